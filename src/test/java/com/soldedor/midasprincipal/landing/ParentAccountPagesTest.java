/*
 * Covers parent and student pages outside the children list: the profile's help tab, buying for a
 * child, KYC entered from the home card, progress charts, a student's school pick after login, and
 * the landing tiles. Parent tests log in and move through the drawer via drawer(), which runs the
 * main looper briefly before following the next started screen. elearningHome() switches the app
 * type to "P" and reruns the router so either a parent or a student lands on LandingActivity.
 * Store rows are edited before or after login so that the server's replies carry the state under
 * test, and results are checked both in the store and in saved preferences.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.childlist.ChildList;
import com.soldedor.midasprincipal.myhomework.HomeworkListActivity;
import com.soldedor.midasprincipal.profile.ProfileActivity;
import com.soldedor.midasprincipal.profile.SubChildSelectActivity;
import com.soldedor.midasprincipal.profile.addchild.AddSchoolListActivity;
import com.soldedor.midasprincipal.profile.kyc.ParentKYCActivity;
import com.soldedor.midasprincipal.profile.performance.ProgressActivity;
import com.soldedor.midasprincipal.profile.performance.analysis.PerformanceTab;
import com.soldedor.midasprincipal.profile.performance.secondTab.BarChartTab;
import com.soldedor.midasprincipal.subjectpackage.ActivitySubjectPackage;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Titles;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile's Help page, buying for a child (child pick → purchase screen), KYC from
 * the home's reminder card (and its address gate), learning progress, the school pick a
 * student is sent to after login, and the student's "My Homework" tile.
 */
public class ParentAccountPagesTest extends ParentTestBase {

    /** The e-learning flavour's home for whoever is logged in (the router opens it). */
    LandingActivity elearningHome(Activity any) {
        // The given activity only serves as the context for storing app type "P"; the router then
        // starts with the "skip" extra, and whatever it opens next must be LandingActivity.
        AppType.setAppType(any, "P");
        start(BeforeLandingActivity.class, new Intent(RuntimeEnvironment.getApplication(), BeforeLandingActivity.class).putExtra("skip", ""));
        Activity next = follow(awaitNext());
        assertTrue(next.getClass().getName(), next instanceof LandingActivity);
        return (LandingActivity) next;
    }

    /**
     * Fires a drawer menu item and returns the screen it starts.
     */
    Activity drawer(Activity home, int item) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        // Advances the main looper clock by 300 ms so work the menu action posts for later runs
        // before the started screen is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return follow(awaitNext());
    }

    @Test
    public void helpTabOfTheProfileShowsTheParentsHelpPage() {
        ProfileActivity p = (ProfileActivity) drawer(loginParent(), R.id.nav_profile);
        ((ViewPager) p.findViewById(R.id.profile_viewpager)).setCurrentItem(2);
        settle();
        WebView[] web = new WebView[1];
        await(() -> {
            for (android.support.v4.app.Fragment f : p.getSupportFragmentManager().getFragments())
                if (f instanceof com.soldedor.midasprincipal.profile.HelpFragment && f.getView() != null)
                    web[0] = f.getView().findViewById(R.id.myWebView);
            // The wait ends only once the help fragment's WebView exists and has loaded a URL.
            return web[0] != null && shadowOf(web[0]).getLastLoadedUrl() != null;
        });
        String url = shadowOf(web[0]).getLastLoadedUrl();
        // The page must come from the fake server's base URL and name help.
        assertTrue(url, url.startsWith(server().baseUrl()) && url.contains("help"));
    }

    @Test
    public void buyingForAChildPicksTheChildThenOpensThePurchaseScreen() {
        LandingActivity home = elearningHome(loginParent());
        SubChildSelectActivity pick = (SubChildSelectActivity) drawer(home, R.id.nav_pur);
        RecyclerView rv = pick.findViewById(R.id.child_list);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Row order is not fixed, so Prisha's row is found by its text.
        int prisha = texts(row(rv, 0)).toString().contains("Prisha") ? 0 : 1;
        row(rv, prisha).findViewById(R.id.button_child).performClick();
        Intent buy = awaitNext();
        assertEquals(ActivitySubjectPackage.class.getName(), buy.getComponent().getClassName());
        // Picking a child saves its id (802, Prisha) and class name to preferences before the
        // purchase screen opens.
        assertEquals("802", pref("tempchildid"));
        assertEquals("Class 5", pref("coursetempclassName"));
    }

    ParentKYCActivity kycFromTheCard() {
        // Set on the parent row before login so that the login reply carries the message, which is
        // saved as the KYCMessage preference and shown on the home card.
        store().find("parents", "userid", "901").addProperty("kycmessage", "Please complete your KYC details.");
        Activity home = loginParent();
        assertEquals("Please complete your KYC details.", pref("KYCMessage"));
        awaitShows(home, "Please complete your KYC details.");
        // The reminder card opens the KYC form.
        home.findViewById(R.id.cv_location).performClick();
        return (ParentKYCActivity) follow(awaitNext());
    }

    @Test
    public void kycIsSavedFromTheHomesReminder() {
        // An address row for child 801 lets the form fill district, VDC and ward; without it, as
        // in the next test, saving stops at the VDC check.
        store().insert("studentvdc", obj("studentuserid", "801", "districtid", "27", "vdcid", "2701", "wardno", "6"));
        ParentKYCActivity kyc = kycFromTheCard();
        assertShows(kyc, "Hari");
        kyc.findViewById(R.id.nxtbtn).performClick();
        // If the form never finishes, the failure repeats the latest toast, the screen's texts and
        // the requests the server received.
        try {
            await(kyc::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + ", " + texts(kyc.getWindow().getDecorView())
                    + ", requests " + server().requests());
        }
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());
        JsonObject row = store().find("kyc", "userid", "901");
        assertEquals("801", str(row, "childid"));
        // Saving clears the parent's reminder message.
        assertEquals("", str(store().find("parents", "userid", "901"), "kycmessage"));
    }

    @Test
    public void kycWithoutAnAddressAsksForTheVdc() {
        ParentKYCActivity kyc = kycFromTheCard();
        ((android.widget.EditText) kyc.findViewById(R.id.ward_no)).setText("6");
        kyc.findViewById(R.id.nxtbtn).performClick();
        settle();
        assertEquals("Please Select VDC", ShadowToast.getTextOfLatestToast());
        assertFalse(kyc.isFinishing());
        // No KYC row is written when the VDC is missing.
        assertEquals(null, store().find("kyc", "userid", "901"));
    }

    @Test
    public void progressShowsTheChildsSubjects() {
        // Aarav answered a Mathematics question this morning, five minutes after opening the quiz
        add("attempts", "userid", "801", "questionid", "1", "chapterid", "401", "iscorrect", "Y", "time", today() + " 08:00:00:000", "duration", "300000");
        ProgressActivity progress = (ProgressActivity) drawer(loginParent(), R.id.nav_progress);
        awaitShows(progress, "Mathematics");
        assertTrue(requested("elearning/progress/getOverallProgress"));
        tapSubjectTab(progress, PerformanceTab.tabs, R.id.viewpager, "English");
        ProgressActivity.profile_page.setCurrentItem(1);   // the week's chart: minutes per day
        // getValue() runs 1 to 7 from Monday to Sunday, so the index is 2 for Monday and 1 for
        // Sunday (7 % 7 + 1). The chart must show 5.0 minutes, the attempt's 300000 ms duration,
        // on today's label.
        String day = Titles.getDays()[LocalDate.now().getDayOfWeek().getValue() % 7 + 1];
        await(() -> progress.findViewById(R.id.graphview) != null
                && ((LineChart) progress.findViewById(R.id.graphview)).getTextLines().contains(day + ": 5.0 min"));
        tapSubjectTab(progress, BarChartTab.tabs, R.id.viewpagerb, "English");
        // Each of the two tabs has its own child card, so Prisha is picked on both pages, the
        // bar-chart page first and then page 0.
        pickPrisha(progress, BarChartTab.profile_layout);
        ProgressActivity.profile_page.setCurrentItem(0);
        pickPrisha(progress, PerformanceTab.profile_layout);
    }

    /** The tab's child card picks Prisha, whose class has no subjects: the tab shows that, none of Aarav's subjects. */
    void pickPrisha(ProgressActivity progress, View card) {
        tapShown(card);
        Intent pick = awaitNext();
        assertEquals(ChildList.class.getName(), pick.getComponent().getClassName());
        ChildList list = (ChildList) follow(pick);
        RecyclerView rv = list.findViewById(R.id.mlistView);
        row(rv, texts(row(rv, 0)).toString().contains("Prisha") ? 0 : 1).performClick();
        shadowOf(progress).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The card's parent view is taken as the page whose texts are checked.
        View page = (View) card.getParent();
        await(() -> texts(page).contains("No subject to show progress for."));
        String shown = texts(page).toString();
        assertTrue(shown, shown.contains("Prisha Thapa") && !shown.contains("Mathematics") && !shown.contains("English"));
    }

    /** A subject tab shows its name under its picture; tapped as shown, it opens its page. */
    void tapSubjectTab(Activity a, TabLayout tabs, int pager, String subject) {
        settle();
        // Tab 0 is left out; tab 1 must be the English tab, and tapping it must move the matching
        // pager to page 1.
        TabLayout.Tab tab = tabs.getTabAt(1);
        View name = tab.getCustomView().findViewById(R.id.title);
        assertEquals(subject, ((TextView) name).getText().toString());
        assertShown(name);
        tapShown(tab.view);
        assertEquals(1, ((ViewPager) a.findViewById(pager)).getCurrentItem());
    }

    @Test
    public void studentWithoutASchoolPicksItAfterLogin() throws Exception {
        store().find("students", "userid", "801").addProperty("updateschool", "Y");
        elearningHome(studentLogin());
        Intent i = awaitNext();
        // Up to three other started intents are skipped until the school list appears, and it must
        // have been started with callFrom "login".
        for (int n = 0; n < 3 && !i.getComponent().getClassName().equals(AddSchoolListActivity.class.getName()); n++) i = awaitNext();
        assertEquals("login", i.getStringExtra("callFrom"));
        AddSchoolListActivity schools = (AddSchoolListActivity) follow(i);
        RecyclerView rv = schools.findViewById(R.id.mlistView);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        int own = -1;
        // The last row naming the school wins.
        for (int k = 0; k < rv.getAdapter().getItemCount(); k++) if (texts(row(rv, k)).toString().contains("Gandaki Boarding School")) own = k;
        row(rv, own).performClick();
        // Picking the school sends the student back to LandingActivity.
        Intent back = awaitNext();
        assertEquals(LandingActivity.class.getName(), back.getComponent().getClassName());
        // The choice clears updateschool in both the store and the preferences.
        assertEquals("N", str(store().find("students", "userid", "801"), "updateschool"));
        assertEquals("102", str(store().find("students", "userid", "801"), "orgid"));
        assertEquals("N", pref("updateschool"));
        assertEquals("Gandaki Boarding School", pref("orgName"));   // the details the reply carries
    }

    @Test
    public void theSchoolsUpdatePageOpensBeforeATilesJob() throws Exception {
        store().find("students", "userid", "801").addProperty("orgid", "102");   // Gandaki Boarding School has an update page
        Intent update = tapTile(elearningHome(studentLogin()), "Practice Exams");
        assertEquals(com.soldedor.midasprincipal.auth.updates.UpdatePage.class.getName(), update.getComponent().getClassName());
        follow(update);
        await(() -> requested("pages/eclass/updates"));
    }

    @Test
    public void studentsMyHomeworkTileOpensTheirHomework() throws Exception {
        LandingActivity home = elearningHome(studentLogin());
        RecyclerView tiles = home.findViewById(R.id.rv_new_listings);
        await(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        int mine = -1;
        for (int k = 0; k < tiles.getAdapter().getItemCount(); k++) if (texts(row(tiles, k)).toString().contains("My Homework")) mine = k;
        row(tiles, mine).performClick();
        assertEquals(HomeworkListActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    Intent tapTile(LandingActivity home, String title) {
        RecyclerView tiles = home.findViewById(R.id.rv_new_listings);
        await(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        int at = -1;
        for (int k = 0; k < tiles.getAdapter().getItemCount(); k++) if (texts(row(tiles, k)).toString().contains(title)) at = k;
        // Fails with the tile title rather than tapping position -1.
        assertTrue("no tile " + title, at >= 0);
        row(tiles, at).performClick();
        return awaitNext();
    }

    @Test
    public void aParentsLockedTileShowsTheFeatureInfoAStudentGoesToTheSubjects() throws Exception {
        Intent parent = tapTile(elearningHome(loginParent()), "Practice Exams");
        assertEquals(com.soldedor.midasprincipal.landing.FeaturesInfoActivity.class.getName(), parent.getComponent().getClassName());
        // A parent's locked tile opens the feature info with type "PE", while a student's tap on
        // the same tile opens the active subjects.
        assertEquals("PE", parent.getStringExtra("type"));
        Intent student = tapTile(elearningHome(studentLogin()), "Practice Exams");
        assertEquals(com.soldedor.midasprincipal.eclass.subject.activesubject.ActiveSubjceActivity.class.getName(), student.getComponent().getClassName());
    }

    @Test
    public void aParentWithoutChildrenIsToldToAddOne() {
        Activity home = loginParent();
        // The parent's students are unlinked after login, so only the children tab's own load sees
        // an empty list.
        for (JsonObject s : store().rows("students")) if ("901".equals(str(s, "parentid"))) s.addProperty("parentid", "");
        ProfileActivity p = (ProfileActivity) drawer(home, R.id.nav_profile);
        ((ViewPager) p.findViewById(R.id.profile_viewpager)).setCurrentItem(1);
        awaitShows(p, "No child added yet. Add your child with the + button.");
    }

    /**
     * Same as the helper in ChildAccountTest: "" for a null object, an absent field or a JSON
     * null.
     */
    static String str(JsonObject o, String f) {
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? "" : o.get(f).getAsString();
    }

    /**
     * Builds a JSON object from alternating keys and values, as in ChildAccountTest.
     */
    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
