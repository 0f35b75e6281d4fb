/*
 * Robolectric tests that drive the app's own screens as a logged-in parent and check the results
 * in view text, shared preferences, started intents, the server's store and posted notifications.
 * Most tests begin with parentHome, which logs in through the form, skips the walkthrough and
 * returns the school-parent home. From there, drawer taps a navigation entry and hands back the
 * next started intent for the test to follow. The other helpers gather visible text, read
 * preferences as strings, fetch a page URL over HTTP so its body can be checked, and feed a built
 * JSON message straight to the messaging service.
 */
package com.soldedor.midasprincipal.help;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.HelpActivity;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.SliderActivity;
import com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity;
import com.soldedor.midasprincipal.auth.terms.PrivacyPolicyActivity;
import com.soldedor.midasprincipal.auth.terms.TermsOfUseActivity;
import com.soldedor.midasprincipal.demo.DemoLandingActivity;
import com.soldedor.midasprincipal.homework.HomeworkActivity;
import com.soldedor.midasprincipal.landing.LandingActivity;
import com.soldedor.midasprincipal.landing.PaymentPartnersActivity;
import com.soldedor.midasprincipal.landing.SettingsActivity;
import com.soldedor.midasprincipal.midasfeedback.FeedbackActivity;
import com.soldedor.midasprincipal.schoolapp.SchoolLandingActivity;
import com.soldedor.midasprincipal.subjectpackage.ActivitySubjectPackage;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.gcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own pages for a logged-in parent (Hari Thapa, 9856000001): walkthrough, help
 * (manual and FAQ), feedback, settings, payment partners, demo landing, terms
 * and privacy pages, log out, push messages, location headers.
 */
public class AppPagesTest extends AppTest {

    /**
     * Matches a substring of the string form of all text gathered from the window's root view, so
     * a text anywhere on screen counts and a partial word such as "Tutorials" matches a longer
     * line.
     */
    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    void awaitShows(Activity a, String text) {
        try {
            await(() -> shows(a, text));
        } catch (AssertionError e) {
            // Rethrows a failed wait with the text that was on screen, so a failing test shows
            // what the window held instead of a bare timeout.
            throw new AssertionError("'" + text + "' not in " + texts(a.getWindow().getDecorView()));
        }
    }

    static String pref(String key) {
        // A missing key reads back as the empty default, so cleared values can be checked with
        // assertEquals against "".
        return SharedPreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Taps a link as a user can: shown, with a size and its word. */
    static void tapLink(Activity a, int id) {
        TextView v = a.findViewById(id);
        // Fails early with the view in the message when the link has no text, since a user could
        // not tap a link that shows no word.
        assertTrue("no word: " + v, v.length() > 0);
        tapShown(v);
    }

    /** Parent login through the login form; the walkthrough is skipped; returns the school-parent home. */
    Activity parentHome() {
        login("9856000001", "parent1");
        // The first intent after login is followed without a check; the second must open the
        // walkthrough.
        follow(awaitNext());
        Activity slider = follow(awaitNext());
        assertTrue(slider instanceof SliderActivity);
        // Waits for slide text before skipping, so the skip acts on a walkthrough that has loaded.
        awaitShows(slider, "Tutorials");
        slider.findViewById(R.id.skip).performClick();
        // Skipping starts BeforeLandingActivity, which in turn starts the school-parent home
        // followed next.
        follow(awaitNext());
        Activity home = follow(awaitNext());
        assertTrue(home instanceof SchoolLandingActivity);
        return home;
    }

    /** Taps an entry of the screen's navigation drawer. */
    Intent drawer(Activity a, int item) {
        NavigationView nav = a.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's action as if it were tapped, without the drawer
        // being opened.
        nav.getMenu().performIdentifierAction(item, 0);
        // Advances the main looper 300 ms of simulated time so that delayed work posted by the
        // item runs. The result is null when the item started nothing, as with log out, which
        // opens a dialog instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shadowOf(a).getNextStartedActivity();
    }

    static String fetch(String url) throws Exception {
        // A synchronous call on the test thread; body().string() reads the whole response, so the
        // test sees the same page the WebView was pointed at.
        return new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
    }

    List<String> rowTexts(RecyclerView list) {
        // Waits until the list has an adapter with at least one row, otherwise layout would
        // produce no rows to read.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates item views only when laid out, so the list is measured exactly
        // 1080 px wide and at most 6000 px tall, then laid out at its measured height. Without
        // this, texts would find no rows and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first ImageView found, or null when the tree has none.
     */
    static android.widget.ImageView findImage(View v) {
        if (v instanceof android.widget.ImageView) return (android.widget.ImageView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ImageView f = findImage(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void walkthroughShowsTheServersSlidesOnceThenTheHome() {
        login("9856000001", "parent1");
        follow(awaitNext());
        Activity slider = follow(awaitNext());
        assertTrue(slider instanceof SliderActivity);
        // Text from the server's own slide set; the next test clears that table and expects
        // different, built-in text.
        awaitShows(slider, "Tutorials for every chapter");
        slider.findViewById(R.id.skip).performClick();
        Intent back = next(slider);
        assertEquals(BeforeLandingActivity.class.getName(), back.getComponent().getClassName());
        // Skipping passes the skip extra as "icecream" and records walkthorughcount as "1" in
        // preferences.
        assertEquals("icecream", back.getStringExtra("skip"));
        assertEquals("1", pref("walkthorughcount"));
        follow(back);
        assertEquals(SchoolLandingActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    @Test
    public void walkthroughShowsTheBuiltInSlidesWhenTheServerHasNone() {
        // Clears the walkthrough table under the store's lock and before login, so the app's first
        // slide request already finds no rows.
        synchronized (server().store()) {
            server().store().table("walkthrough").clear();
        }
        login("9856000001", "parent1");
        follow(awaitNext());
        Activity slider = follow(awaitNext());
        assertTrue(slider instanceof SliderActivity);
        awaitShows(slider, "Homework help");
        slider.findViewById(R.id.skip).performClick();
        assertEquals(BeforeLandingActivity.class.getName(), next(slider).getComponent().getClassName());
    }

    @Test
    public void helpShowsTheManualPageAndTheFaqFromTheDrawer() throws Exception {
        Activity home = parentHome();
        Activity help = follow(drawer(home, R.id.nav_help));
        assertTrue(help instanceof HelpActivity);
        WebView page = help.findViewById(R.id.myWebView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The page URL starts with the server's base URL and ends with the parent help path.
        // Fetching it then shows that the server really serves that page.
        assertTrue(url, url.startsWith(server().baseUrl()) && url.endsWith("pages/help-parent"));
        assertTrue(fetch(url).contains("Help Parent"));

        // After the app bar menu tap, the FAQ questions are expected in the attListView list.
        help.findViewById(R.id.app_bar_menu).performClick();
        settle();
        RecyclerView faq = help.findViewById(R.id.attListView);
        assertTrue(rowTexts(faq).toString(), rowTexts(faq).toString().contains("How do I reset my password?"));
    }

    @Test
    public void feedbackIsRefusedWithoutAProblemTypeThenStored() {
        Activity home = parentHome();
        Activity feedback = follow(drawer(home, R.id.nav_feedback));
        assertTrue(feedback instanceof FeedbackActivity);
        ((TextView) feedback.findViewById(R.id.et_feedback_description)).setText("Please add a bus timetable.");
        // This first send has a description but no problem type, so it must be refused with a
        // message.
        feedback.findViewById(R.id.next_menu).performClick();
        awaitShows(feedback, "Please select problem type!");

        ((Spinner) feedback.findViewById(R.id.spinner_title)).setSelection(2);
        // Spinner position 2 is stored as the title "Suggestions"; settle lets the selection take
        // effect before the second send.
        settle();
        feedback.findViewById(R.id.next_menu).performClick();
        await(() -> server().store().find("feedback", "description", "Please add a bus timetable.") != null);
        JsonObject row = server().store().find("feedback", "description", "Please add a bus timetable.");
        assertEquals("Suggestions", row.get("title").getAsString());
        // 901 is the user id the server holds for the parent logged in by parentHome.
        assertEquals("901", row.get("userid").getAsString());
        // the sending spinner may still show when the row is stored: wait for the reply's dialog
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Thank you for your feedback"));
    }

    @Test
    public void logOutClearsTheUserButKeepsThePushTokenAndOpensTheLogin() {
        Activity home = parentHome();
        // A push token set before log out must still be there after it.
        SharedPreferencesHelper.setSharedPreferences(home, "gcmId", "token-1");
        // The log out entry starts no activity by itself; it opens a confirmation dialog first.
        assertNull(drawer(home, R.id.nav_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).toString().contains("logout"));
        confirm.findViewById(R.id.dialogButtonOK).performClick();
        // The login screen is started only after OK is pressed in the dialog.
        assertEquals(SchoolLoginActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals("", pref("userId"));
        assertEquals("", pref("parentMobile"));
        assertEquals("token-1", pref("gcmId"));
    }

    @Test
    public void termsAndPrivacyPagesComeFromTheServer() throws Exception {
        SchoolLoginActivity login = start(SchoolLoginActivity.class);
        // The quick sign-up button opens the sign-up form, whose terms and privacy links are the
        // only way into these pages here.
        login.findViewById(R.id.signup_student_quick).performClick();
        Activity signUp = follow(next(login));
        settle();
        tapLink(signUp, R.id.terms_condition);
        Activity terms = follow(next(signUp));
        assertTrue(terms instanceof TermsOfUseActivity);
        String url = shadowOf((WebView) terms.findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server().baseUrl()) && url.contains("pages/terms"));
        // The terms page body must carry the school name from the server's data.
        assertTrue(fetch(url).contains("Shree Janapriya Secondary School"));

        tapLink(signUp, R.id.privacypolicy);
        Activity privacy = follow(next(signUp));
        assertTrue(privacy instanceof PrivacyPolicyActivity);
        String purl = shadowOf((WebView) privacy.findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertTrue(purl, purl.startsWith(server().baseUrl()) && purl.contains("pages/policy"));
        assertTrue(fetch(purl).contains("Policy"));
    }

    @Test
    public void demoLandingShowsTheCoursesFeaturesAndLeadsToItsPackages() {
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), "coursetempclassName", "Grade 5 eClass");
        // classcat and islive are read by the demo screen to choose its tiles; the tile count is
        // checked below.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DemoLandingActivity.class)
                .putExtra("classcat", "J").putExtra("islive", "n");
        Activity demo = start(DemoLandingActivity.class, i);
        assertTrue(shows(demo, "Grade 5 eClass"));
        RecyclerView tiles = demo.findViewById(R.id.rv_new_listings);
        assertEquals(4, tiles.getAdapter().getItemCount());   // T, QE, PE, MC (no live class)
        // Lays out the tiles so that the view holder at position 0 exists before it is clicked.
        rowTexts(tiles);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ActivitySubjectPackage.class.getName(), next(demo).getComponent().getClassName());
    }

    /** A push message as the Firebase stand-in hands it to the app's messaging service. */
    static void push(String type, String title) {
        // The child object names the student the message is about; the service writes its
        // studentid 701 to tempuserid, as the settings test checks.
        String child = "{\"studentid\":\"701\",\"orgid\":\"101\",\"classname\":\"Class 1\",\"orgname\":\"Shree Janapriya Secondary School\","
                + "\"classid\":\"11\",\"eclassid\":\"1\",\"studentfirstname\":\"Aarav\",\"studentlastname\":\"Thapa\",\"sectionid\":\"21\","
                + "\"userid\":\"801\",\"studentcode\":\"jps1001\",\"classcode\":\"jps-c1\"}";
        // Built by string concatenation, so type and title must not contain quotes or backslashes.
        String msg = "{\"type\":\"" + type + "\",\"data\":{\"title\":\"" + title + "\",\"description\":\"Maths: exercise 3\",\"image\":\"\",\"time\":\"now\",\"child\":" + child + "}}";
        // A new service instance for each call, built through Robolectric so that onCreate has run
        // before the message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", msg)));
    }

    @Test
    public void settingsTurnPushMessagesOffAndOnAndAMessageOpensItsScreen() {
        Activity home = parentHome();
        // tempuserid is set to 702 first, so the later check shows that the push overwrote it with
        // the child's 701.
        SharedPreferencesHelper.setSharedPreferences(home, "tempuserid", "702");
        // Starts the general landing screen directly; its drawer holds the settings entry.
        Activity landing = start(LandingActivity.class);
        Activity settings = follow(drawer(landing, R.id.nav_storage));
        assertTrue(settings instanceof SettingsActivity);
        CompoundButton notify = settings.findViewById(R.id.notification);
        // Notifications are on by default after login.
        assertTrue(notify.isChecked());
        notify.setChecked(false);
        // Unchecking the switch writes "N" to isNotification at once.
        assertEquals("N", pref("isNotification"));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        push("homework", "New homework");
        // With notifications off, the homework push posts nothing under id 4.
        assertNull(shadowOf(nm).getNotification(4));

        notify.setChecked(true);
        push("homework", "New homework");
        Notification n = shadowOf(nm).getNotification(4);
        assertNotNull(n);
        assertEquals("New homework", shadowOf(n).getContentTitle().toString());
        assertEquals("701", pref("tempuserid"));
        // The pending intent can hold several saved intents; the last one is the screen the
        // notification opens.
        Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(HomeworkActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void anEarlierPushStillOpensItsOwnSectionAfterALaterOne() {
        parentHome();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Pushes of two types post under different ids, 3 and 7. Each must keep its own
        // resume_pos, so the later push must not change the extras of the earlier one.
        push("attendance", "Aarav is present today");
        push("event", "Sports day on Friday");
        Intent[] attendance = shadowOf(shadowOf(nm).getNotification(3).contentIntent).getSavedIntents();
        Intent[] event = shadowOf(shadowOf(nm).getNotification(7).contentIntent).getSavedIntents();
        // The attendance notification resumes at position 1 and the event notification at position
        // 5.
        assertEquals(1, attendance[attendance.length - 1].getIntExtra("resume_pos", -1));
        assertEquals(5, event[event.length - 1].getIntExtra("resume_pos", -1));
    }

    @Test
    public void paymentPartnersListTheWaysToPay() {
        Activity home = parentHome();
        Activity landing = start(LandingActivity.class);
        Activity partners = follow(drawer(landing, R.id.nav_paypat));
        assertTrue(partners instanceof PaymentPartnersActivity);
        RecyclerView logos = partners.findViewById(R.id.mlistview);
        // Lays out the rows so that view holders exist for findImage.
        rowTexts(logos);
        assertEquals(8, logos.getAdapter().getItemCount());   // IME, eSewa, Khalti, NPay, Visa, Mastercard, Amex, JCB
        android.widget.ImageView first = findImage(logos.findViewHolderForAdapterPosition(0).itemView);
        // The first partner's image view must have a drawable set.
        assertNotNull(first.getDrawable());
    }

    @Test
    public void theLocationFixGoesOutWithTheNextRequest() {
        Activity home = parentHome();
        Activity landing = start(LandingActivity.class);
        // The fix is sent as the location extra of the app's own "my.action" broadcast, limited to
        // this package.
        Location fix = new Location("gps");
        fix.setLatitude(28.2096);
        fix.setLongitude(83.9856);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("my.action")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("location", fix));
        // Idling lets the receiver run; it stores the latitude as clat.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("28.2096", pref("clat"));

        // No new fix is sent after this, so the feedback request must carry the stored one.
        Activity feedback = follow(drawer(landing, R.id.nav_feedback));
        ((Spinner) feedback.findViewById(R.id.spinner_title)).setSelection(1);
        settle();
        ((TextView) feedback.findViewById(R.id.et_feedback_description)).setText("The map is wrong.");
        feedback.findViewById(R.id.next_menu).performClick();
        await(() -> server().store().find("feedback", "description", "The map is wrong.") != null);
        JsonObject row = server().store().find("feedback", "description", "The map is wrong.");
        // The server stores lat and lng as they came with the request, and they must match the
        // broadcast fix.
        assertEquals("28.2096", row.get("lat").getAsString());
        assertEquals("83.9856", row.get("lng").getAsString());
    }
}
