/*
 * Drives the parent's children screens end to end against a fake server and its data store,
 * starting each test from a parent login and the second tab of the profile pager. The helpers
 * build on each other: children() opens the tab and waits for its two seeded rows, openChild()
 * taps a row into ChildProfile, and addChildScreen() and classCode() open follow-up screens.
 * Screens started for a result never return on their own, so every test looks up the started
 * intent with startedForResult() and hands the finished screen's result back through the caller's
 * shadow, either inline or via returnTo(). Assertions read the store directly through str(), and
 * the static delete flag of Childlist is reset after each test.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.classlist.ClassListActivity;
import com.soldedor.midasprincipal.profile.ChildProfile;
import com.soldedor.midasprincipal.profile.Childlist;
import com.soldedor.midasprincipal.profile.ClassCodeActivity;
import com.soldedor.midasprincipal.profile.ProfileActivity;
import com.soldedor.midasprincipal.profile.addchild.AddChildActivity;
import com.soldedor.midasprincipal.profile.addchild.AddLocationActivity;
import com.soldedor.midasprincipal.profile.addchild.AddSchoolListActivity;
import com.soldedor.midasprincipal.util.customView.IconView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parent's children from Profile → children tab: add a child by student code or by name +
 * school, remove one; a child's profile, edit, photo, password request; change the class
 * code (and a wrong code); pick the school from the profile.
 */
public class ChildAccountTest extends ParentTestBase {

    /**
     * Set by children() and used as the screen that started AddChildActivity when its result is
     * delivered.
     */
    ProfileActivity profile;
    /**
     * The intent for AddChildActivity that addChildScreen() found, kept so the test can deliver
     * the add screen's result back to profile.
     */
    Intent addIntent;

    /**
     * Logs in as the parent, opens Profile from the drawer and switches the pager to tab 1, the
     * children list, returning its fragment once both seeded children are listed.
     */
    Childlist children() {
        Activity home = loginParent();
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        profile = (ProfileActivity) follow(awaitNext());
        ((ViewPager) profile.findViewById(R.id.profile_viewpager)).setCurrentItem(1);
        // A one-element array lets the polling lambda store the fragment it finds, since a lambda
        // cannot assign a local variable.
        Childlist[] f = new Childlist[1];
        await(() -> {
            // The fragment only counts once its view exists, because the RecyclerView is looked up
            // from that view right after.
            for (Fragment x : profile.getSupportFragmentManager().getFragments())
                if (x instanceof Childlist && x.getView() != null) f[0] = (Childlist) x;
            return f[0] != null;
        });
        RecyclerView rv = f[0].getView().findViewById(R.id.mlistView);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        settle();   // the tab loads the list on start and on resume: both replies are in
        // Row order is not assumed, so both rows' texts are joined and searched for Prisha, and
        // that joined text doubles as the failure message.
        assertTrue(texts(row(rv, 0)).toString() + texts(row(rv, 1)), (texts(row(rv, 0)).toString() + texts(row(rv, 1))).contains("Prisha Thapa"));
        return f[0];
    }

    /**
     * Returns the first row whose texts contain the given string, so a partial name such as
     * "Prisha" matches; fails the test rather than returning -1 when no row matches.
     */
    int rowOf(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (texts(row(rv, i)).toString().contains(text)) return i;
        throw new AssertionError("no row " + text);
    }

    /**
     * Opens the children tab, taps the named child's row and waits until the child profile shows
     * "jps1001" before returning it.
     */
    ChildProfile openChild(String name) {
        Childlist list = children();
        RecyclerView rv = list.getView().findViewById(R.id.mlistView);
        row(rv, rowOf(rv, name)).performClick();
        ChildProfile p = (ChildProfile) follow(awaitNext());
        awaitShows(p, "jps1001");
        return p;
    }

    /** Taps the add button of the children tab and returns the add-child screen. */
    AddChildActivity addChildScreen(Childlist list) {
        tap(list.getView().findViewById(R.id.more_fab));
        tap(list.getView().findViewById(R.id.add_new_child));
        // Records the intent so the add screen's result can later be handed to profile.
        addIntent = startedForResult(profile, AddChildActivity.class);
        AddChildActivity add = (AddChildActivity) follow(addIntent);
        // The class spinner gets its adapter from a load after start, and the form is not used
        // until then.
        await(() -> ((android.widget.Spinner) add.findViewById(R.id.classlist)).getAdapter() != null);
        return add;
    }

    /** The activity a screen started for a result (earlier starts of other screens skipped). */
    Intent startedForResult(Activity a, Class<?> cls) {
        // Each call to getNextStartedActivityForResult consumes one recorded start, so up to ten
        // earlier starts for other screens are skipped. With cls null it matches only an intent
        // with no component, such as the implicit photo pick.
        for (int i = 0; i < 10; i++) {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            if (r != null && (cls == null ? r.intent.getComponent() == null : r.intent.getComponent() != null
                    && r.intent.getComponent().getClassName().equals(cls.getName()))) return r.intent;
        }
        throw new AssertionError("nothing started for " + cls);
    }

    /** A tap, then the main looper runs so the next debounced tap is taken. */
    void tap(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the started screen finishes, then passes its result code and data to the caller,
     * because the shadowed caller only sees a result when receiveResult is called.
     */
    void returnTo(Activity caller, Intent started, Activity done) {
        await(done::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    @Test
    public void addChildByStudentCode() {
        // A student with an empty parentid, so the code lookup can find Bibek and linking him is
        // observable.
        store().insert("students", obj("studentid", "4950", "userid", "4960", "studentcode", "jps4950", "firstname", "Bibek",
                "lastname", "Thapa", "classid", "15", "sectionid", "23", "rollno", "9", "parentid", "", "username", "bibek4950"));
        Childlist list = children();
        AddChildActivity add = addChildScreen(list);
        ((EditText) add.findViewById(R.id.student_code)).setText("JPS4950");
        // The code is typed in upper case while the store holds "jps4950", so filling in the name
        // here requires the lookup to match regardless of case.
        await(() -> "Bibek".equals(((TextView) add.findViewById(R.id.student_name)).getText().toString()));
        assertShows(add, "Shree Janapriya Secondary School");
        add.findViewById(R.id.continue_register).performClick();
        await(add::isFinishing);
        // The link is written to the store before the result is delivered, so the parent id 901 is
        // checked first.
        assertEquals("901", store().find("students", "studentid", "4950").get("parentid").getAsString());
        // Only after the result reaches profile does the list reload, growing from the two seeded
        // children to three with Bibek last.
        shadowOf(profile).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView rv = list.getView().findViewById(R.id.mlistView);
        await(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(rv, 2)).toString().contains("Bibek Thapa"));
    }

    /** Add school -> Kaski -> Fewa English School, back on the add-child form. */
    private void chooseFewaEnglishSchool(AddChildActivity add) {
        // Three screens are chained: the add form starts the location list, which starts the
        // school list, each for a result.
        add.findViewById(R.id.add_school).performClick();
        Intent toLocation = startedForResult(add, AddLocationActivity.class);
        AddLocationActivity location = (AddLocationActivity) follow(toLocation);
        ListView districts = location.findViewById(R.id.searchList);
        await(() -> districts.getAdapter() != null && districts.getAdapter().getCount() > 0);
        int kaski = -1;
        // A district matches by the item's string or by the rendered row's texts, and the last
        // matching position wins.
        for (int i = 0; i < districts.getAdapter().getCount(); i++)
            if (String.valueOf(districts.getAdapter().getItem(i)).contains("Kaski")
                    || texts(districts.getAdapter().getView(i, null, districts)).toString().contains("Kaski")) kaski = i;
        assertTrue(kaski >= 0);
        // Position and id are both passed as the found index.
        districts.performItemClick(districts.getAdapter().getView(kaski, null, districts), kaski, kaski);
        Intent toSchools = startedForResult(location, AddSchoolListActivity.class);
        AddSchoolListActivity schools = (AddSchoolListActivity) follow(toSchools);
        RecyclerView rv = schools.findViewById(R.id.mlistView);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        row(rv, rowOf(rv, "Fewa English School")).performClick();
        // Results are delivered innermost first: the school list's pick reaches the location
        // screen, whose own finish then carries the school back to the add form.
        returnTo(location, toSchools, schools);
        returnTo(add, toLocation, location);
    }

    @Test
    public void addChildByNameAndSchool() {
        Childlist list = children();
        AddChildActivity add = addChildScreen(list);
        ((EditText) add.findViewById(R.id.student_name)).setText("Sabin");
        ((EditText) add.findViewById(R.id.student_lname)).setText("Thapa");
        chooseFewaEnglishSchool(add);
        assertShows(add, "Fewa English School");
        add.findViewById(R.id.continue_register).performClick();
        await(add::isFinishing);
        JsonObject s = null;
        // The new student is found by first name, since its id is given out by the server; s stays
        // null if none matches, and str() then yields "".
        for (JsonObject x : rows("students")) if ("Sabin".equals(str(x, "firstname"))) s = x;
        assertEquals("901", str(s, "parentid"));
        // The chosen school's id and name are stored on the new student row along with the parent
        // link.
        assertEquals("103", str(s, "orgid"));
        assertEquals("Fewa English School", str(s, "orgname"));
    }

    @Test
    public void addChildByNameAfterAShortenedCodeAddsTheNamedChild() {
        store().insert("students", obj("studentid", "4950", "userid", "4960", "studentcode", "jps4950", "firstname", "Bibek",
                "lastname", "Thapa", "classid", "15", "sectionid", "23", "rollno", "9", "parentid", "", "username", "bibek4950"));
        Childlist list = children();
        AddChildActivity add = addChildScreen(list);
        EditText code = add.findViewById(R.id.student_code);
        code.setText("JPS4950");
        await(() -> "Bibek".equals(((TextView) add.findViewById(R.id.student_name)).getText().toString()));
        code.setText("JPS49");   // the code shortened again: the form is emptied and unlocked
        ((EditText) add.findViewById(R.id.student_name)).setText("Sabin");
        ((EditText) add.findViewById(R.id.student_lname)).setText("Thapa");
        chooseFewaEnglishSchool(add);
        add.findViewById(R.id.continue_register).performClick();
        await(add::isFinishing);
        JsonObject s = null;
        for (JsonObject x : rows("students")) if ("Sabin".equals(str(x, "firstname"))) s = x;
        assertEquals("901", str(s, "parentid"));
        assertEquals("", str(store().find("students", "studentid", "4950"), "parentid"));   // the looked-up student stays unlinked
    }

    @Test
    public void addChildNeedsASchool() {
        Childlist list = children();
        AddChildActivity add = addChildScreen(list);
        ((EditText) add.findViewById(R.id.student_name)).setText("Sabin");
        ((EditText) add.findViewById(R.id.student_lname)).setText("Thapa");
        // Uses tap() so the main looper runs and the validation message gets shown.
        tap(add.findViewById(R.id.continue_register));
        awaitShows(add, "Please select school.");
        assertFalse(add.isFinishing());
    }

    @Test
    public void removeAChild() {
        Childlist list = children();
        tap(list.getView().findViewById(R.id.more_fab));
        // The menu's delete item puts the list into delete mode, which gives each row a delete
        // button.
        tap(list.getView().findViewById(R.id.delete_child));
        RecyclerView rv = list.getView().findViewById(R.id.mlistView);
        // Prisha's row belongs to user 802, as the next checks show.
        row(rv, rowOf(rv, "Prisha")).findViewById(R.id.delete_btn).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The unlink is a cleared parentid, and the list then reloads down to the remaining child.
        await(() -> "".equals(str(store().find("students", "userid", "802"), "parentid")));
        await(() -> rv.getAdapter().getItemCount() == 1);
        // Only the chosen child is unlinked: user 801 keeps parent 901.
        assertEquals("901", str(store().find("students", "userid", "801"), "parentid"));
        tap(list.getView().findViewById(R.id.cancel_btn));   // leaves delete mode
        assertFalse(Childlist.delete);
    }

    @Test
    public void childProfileEditPhotoAndPassword() throws Exception {
        ChildProfile p = openChild("Aarav");
        assertShows(p, "Aarav Thapa");
        assertShows(p, "aarav1001");
        assertShows(p, "Class 1");

        // The edit icon of the email field opens a dialog, which is fetched as the latest one
        // shown.
        tapShown(((IconView) p.findViewById(R.id.email)).edit);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_Email)).setText("aarav@example.np");
        d.findViewById(R.id.dialogButtonOK).performClick();
        await(() -> "aarav@example.np".equals(str(store().find("students", "userid", "801"), "email")));
        awaitShows(p, "aarav@example.np");

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Fixed image bytes that the content resolver returns for the photo Uri, so the upload has
        // real data to read.
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));
        tapShown(p.findViewById(R.id.edit_image));
        // The photo pick is an implicit intent, so it is matched with a null class and checked for
        // ACTION_PICK.
        Intent pick = startedForResult(p, null);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A successful pick carrying the Uri registered above; the upload then fills the student's
        // image field.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        await(() -> !str(store().find("students", "userid", "801"), "image").isEmpty());

        assertShows(p, "Request Password");
        tapShown(p.findViewById(R.id.request_pword));
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The password is generated anew, so the test reads it back from the store and looks for
        // an SMS row to the child's number whose text contains it.
        await(() -> {
            String pw = str(store().find("students", "userid", "801"), "password");
            for (JsonObject m : rows("sms")) if (str(m, "to").equals("9856000001") && str(m, "text").contains(pw)) return true;
            return false;
        });
        assertFalse("student1".equals(str(store().find("students", "userid", "801"), "password")));
        // A second dialog, distinct from the confirmation, reports where the password was sent.
        await(() -> {
            android.app.Dialog done = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return done != ask && texts(done.getWindow().getDecorView()).toString().contains("is sent to 9856000001");
        });
    }

    /**
     * Opens the class-code screen from the child profile, checks the current code "jps-c1", taps
     * changecode and submits the given code, returning without waiting for the outcome. The
     * started intent is written into started[0] so the caller can deliver this screen's result to
     * the profile.
     */
    ClassCodeActivity classCode(ChildProfile p, Intent[] started, String code) {
        tapShown(((IconView) p.findViewById(R.id.classcode)).edit);
        started[0] = startedForResult(p, ClassCodeActivity.class);
        ClassCodeActivity c = (ClassCodeActivity) follow(started[0]);
        assertShows(c, "jps-c1");
        tap(c.findViewById(R.id.changecode));
        ((EditText) c.findViewById(R.id.classcode)).setText(code);
        c.findViewById(R.id.submit).performClick();
        return c;
    }

    @Test
    public void changeTheClassCodeMovesTheChild() {
        ChildProfile p = openChild("Aarav");
        Intent[] started = new Intent[1];
        ClassCodeActivity c = classCode(p, started, "jps-c5");
        await(c::isFinishing);
        JsonObject s = store().find("students", "userid", "801");
        // Submitting "jps-c5" moves the child to class 15 and stores the new code.
        assertEquals("15", str(s, "classid"));
        assertEquals("jps-c5", str(s, "classcode"));
        // The profile only shows "Class 5" once the class-code screen's result is handed back to
        // it.
        shadowOf(p).receiveResult(started[0], shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertShows(p, "Class 5");
    }

    @Test
    public void aWrongClassCodeIsRefused() {
        ChildProfile p = openChild("Aarav");
        ClassCodeActivity c = classCode(p, new Intent[1], "nosuch-1");
        awaitShows(c, "Invalid class code");
        assertFalse(c.isFinishing());
        // A refused code leaves the student's class at its seeded value 11.
        assertEquals("11", str(store().find("students", "userid", "801"), "classid"));
    }

    @Test
    public void pickTheChildsSchoolFromTheProfile() {
        ChildProfile p = openChild("Aarav");
        tapShown(((IconView) p.findViewById(R.id.schoolname)).edit);
        Intent started = startedForResult(p, AddSchoolListActivity.class);
        AddSchoolListActivity schools = (AddSchoolListActivity) follow(started);
        RecyclerView rv = schools.findViewById(R.id.mlistView);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        row(rv, rowOf(rv, "Gandaki Boarding School")).performClick();
        // Delivering the school list's result makes the profile send the update; orgid 102 and the
        // name then come from the chosen school.
        returnTo(p, started, schools);
        await(() -> "102".equals(str(store().find("students", "userid", "801"), "orgid")));
        assertEquals("Gandaki Boarding School", str(store().find("students", "userid", "801"), "orgname"));
        await(() -> "Profile updated.".equals(ShadowToast.getTextOfLatestToast()));
        assertShows(p, "Gandaki Boarding School");   // the profile the server sent back
    }

    @Test
    public void pickTheChildsGradeFromTheProfile() {
        ChildProfile p = openChild("Aarav");
        tapShown(((IconView) p.findViewById(R.id.classname)).edit);
        Intent started = startedForResult(p, ClassListActivity.class);
        ClassListActivity classes = (ClassListActivity) follow(started);
        ListView list = classes.findViewById(R.id.searchList);
        // Three classes are listed before filtering and one after the query "10".
        await(() -> list.getChildCount() == 3);
        ((SearchView) classes.findViewById(R.id.searchView)).setQuery("10", false);
        await(() -> list.getChildCount() == 1);
        assertEquals("[Grade 10 eClass]", texts(list).toString());
        assertShown(list.getChildAt(0));   // a tap on the row
        // Position and id 0: the filtered list's only row.
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnTo(p, started, classes);
        await(() -> "10".equals(str(store().find("students", "userid", "801"), "classid")));
        await(() -> "Profile updated.".equals(ShadowToast.getTextOfLatestToast()));
        assertShows(p, "Grade 10 eClass");   // the profile the server sent back
    }

    /**
     * Delete mode is a static flag the children tab clears when it is detached; the screens of a
     * test are never closed here, so it is cleared as leaving the screen would.
     */
    @org.junit.After
    public void leaveTheChildrenTab() {
        // Runs after every test, so one test leaving delete mode on does not change the next
        // test's list.
        Childlist.delete = false;
    }

    static String str(JsonObject o, String f) {
        // Returns "" for a null object, an absent field or a JSON null, so assertions compare
        // against "" instead of handling null; a store lookup that finds no row therefore reads as
        // "".
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? "" : o.get(f).getAsString();
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        // Takes alternating keys and values: obj("a","1","b","2") gives {"a":"1","b":"2"}; an odd
        // count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
