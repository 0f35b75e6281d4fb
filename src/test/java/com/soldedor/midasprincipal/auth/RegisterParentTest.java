package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.countrycodemobileno.CountryCodeMobileNoActivity;
import com.soldedor.midasprincipal.auth.location.LocationActivity;
import com.soldedor.midasprincipal.auth.newparentregister.LocationConfirmActivity;
import com.soldedor.midasprincipal.auth.newparentregister.NameInputActivity;
import com.soldedor.midasprincipal.auth.newparentregister.NewSignUpConditionActivity;
import com.soldedor.midasprincipal.auth.newparentregister.NewStudentCodeDetailActivity;
import com.soldedor.midasprincipal.auth.newparentregister.SuccessPage;
import com.soldedor.midasprincipal.auth.newparentregister.condition.ConditionTwo;
import com.soldedor.midasprincipal.auth.newsignup.SignupSelectionActivity;
import com.soldedor.midasprincipal.auth.school.SchoolListActivity;
import com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity;
import com.soldedor.midasprincipal.auth.studentsignup.ChildDetailActivity;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.voucher.VoucherActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Parent registration by mobile number: child by hand with district and school, or by student code; refusals;
 * and the course path's choice of a student sign-up.
 */
public class RegisterParentTest extends AppTest {

    /**
     * Sets text on a view found by id; the cast fails fast if the id is not a TextView.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Matches by substring against all text collected from the activity's decor view.
     */
    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    /** The next screen a screen starts; on a time-out, what the screen shows and the last requests. */
    Intent nextFrom(Activity a) {
        try {
            return awaitNext();
        } catch (AssertionError e) {
            java.util.List<String> r = server().requests();
            // The request list is cut to its last four entries at most; Math.max keeps the start
            // at 0 when fewer exist, e.g. two requests give subList(0, 2).
            throw new AssertionError("no next screen from " + a.getClass().getSimpleName() + ", which shows "
                    + texts(a.getWindow().getDecorView()) + "; last requests " + r.subList(Math.max(0, r.size() - 4), r.size()));
        }
    }

    /** The registration's first screen as the login screen's "sign up as parent/student" link opens it. */
    Activity mobileStep() {
        SchoolLoginActivity login = start(SchoolLoginActivity.class);
        login.findViewById(R.id.signup_parent).performClick();
        // The sign-up link starts the mobile screen; follow turns that intent into a running
        // activity.
        Activity a = follow(next(login));
        assertTrue(a instanceof CountryCodeMobileNoActivity);
        return a;
    }

    Activity nameStep(String mobile) {
        Activity m = mobileStep();
        type(m, R.id.mobile, mobile);
        m.findViewById(R.id.continue_register).performClick();
        Activity name = follow(nextFrom(m));
        assertTrue(name instanceof NameInputActivity);
        type(name, R.id.fname, "Sita");
        type(name, R.id.lname, "Gurung");
        name.findViewById(R.id.continue_register).performClick();
        Activity child = follow(nextFrom(name));
        assertTrue(child instanceof NewStudentCodeDetailActivity);
        // The class list on the child screen fills after the screen opens, so a caller that picks
        // a class must wait for at least one entry.
        await(() -> ((Spinner) child.findViewById(R.id.classlist)).getCount() > 0);
        return child;
    }

    Activity finishWithPassword(Activity condition, String password) {
        assertTrue(condition instanceof NewSignUpConditionActivity);
        // Lets the password screen finish setting up before the field is typed into.
        settle();
        type(condition, R.id.pasword, password);
        condition.findViewById(R.id.continue_register).performClick();
        return follow(nextFrom(condition));
    }

    @Test
    public void parentRegistersAChildByHandInAChosenDistrictAndSchool() throws Exception {
        Activity child = nameStep("9812000101");
        type(child, R.id.student_name, "Maya");
        type(child, R.id.student_lname, "Gurung");
        ((Spinner) child.findViewById(R.id.classlist)).setSelection(1);
        tapShown(child.findViewById(R.id.continue_register));

        Activity district = follow(nextFrom(child));
        assertTrue(district instanceof LocationActivity);
        ListView districts = district.findViewById(R.id.searchList);
        await(() -> districts.getCount() > 0);
        // Stays -1 unless some district matches, and the assertion below fails in that case.
        int kaski = -1;
        // Matches on the item's toString or, through reflection, on its getName result; with no
        // break, the last matching position wins.
        for (int i = 0; i < districts.getCount(); i++) if (String.valueOf(districts.getItemAtPosition(i)).contains("Kaski") || "Kaski".equals(name(districts.getItemAtPosition(i)))) kaski = i;
        assertTrue(kaski >= 0);
        // The click needs no row view, only the position and id, which here are both the Kaski
        // index.
        districts.performItemClick(null, kaski, kaski);

        Activity schools = follow(next(district));
        assertTrue(schools instanceof SchoolListActivity);
        RecyclerView list = schools.findViewById(R.id.mlistView);
        // The loop below walks the row views that are laid out, not the adapter's items, so it
        // waits until more than one row is attached.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        assertTrue(shows(schools, "Gandaki Boarding School"));
        // Clicks each row whose text holds the school name; there is no break.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains("Gandaki Boarding School")) {
                list.getChildAt(i).performClick();
            }
        }
        Activity confirm = follow(next(schools));
        assertTrue(confirm instanceof LocationConfirmActivity);
        assertTrue(shows(confirm, "Gandaki Boarding School"));
        assertTrue(shows(confirm, "Kaski"));
        confirm.findViewById(R.id.continue_register).performClick();

        Activity success = finishWithPassword(follow(nextFrom(confirm)), "maya1234");
        assertTrue(success instanceof SuccessPage);
        // Checks the server side next: the parent, the registration with the picked school, and
        // the child linked by parentid.
        JsonObject parent = server().store().find("parents", "mobileno", "9812000101");
        assertNotNull(parent);
        assertEquals("Sita", parent.get("firstname").getAsString());
        assertEquals("maya1234", parent.get("password").getAsString());
        JsonObject reg = server().store().find("registrations", "mobileno", "9812000101");
        assertEquals("Gandaki Boarding School", reg.get("orgname").getAsString());
        JsonObject maya = server().store().find("students", "firstname", "Maya");
        assertEquals(parent.get("parentid").getAsString(), maya.get("parentid").getAsString());
        assertEquals("9812000101", SharedPreferencesHelper.getSharedPreferences(success, "parentMobile", ""));
        // the parent's details carry the picked school and its update page
        assertEquals("Gandaki Boarding School", SharedPreferencesHelper.getSharedPreferences(success, "orgName", ""));
        // The saved update address must end with the update page path, and the next request
        // fetches it with the saved authcode.
        assertTrue(SharedPreferencesHelper.getSharedPreferences(success, "updateurl", "").endsWith("pages/eclass/updates"));
        // A blocking OkHttp call straight to the server. It shows that the stored address and
        // authcode really serve a page naming the picked school.
        String update = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(SharedPreferencesHelper.getSharedPreferences(success, "updateurl", "")
                + "?authcode=" + SharedPreferencesHelper.getSharedPreferences(success, "authcode", "")).build()).execute().body().string();
        assertTrue(update, update.contains("Gandaki Boarding School"));

        // Grade 5 eClass has a sign-up offer
        success.findViewById(R.id.continue_register).performClick();
        Activity voucher = follow(nextFrom(success));
        assertTrue(voucher instanceof VoucherActivity);
        assertTrue(shows(voucher, "sign-up offer"));
    }

    /**
     * Returns "" whenever reflection fails, e.g. no getName method, a non-String result or a null
     * item, so the district match falls back to toString.
     */
    private static String name(Object o) {
        try {
            return (String) o.getClass().getMethod("getName").invoke(o);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void parentRegistersTheChildNamedByAStudentCode() {
        // Holds the live student record, so the parentid check and the restore in finally act on
        // the store itself.
        JsonObject nisha = server().store().find("students", "studentcode", "jps1004");
        try {
            Activity child = nameStep("9812000102");
            ((CheckBox) child.findViewById(R.id.check_register)).setChecked(true);
            type(child, R.id.student_code, "jps1009");
            await(() -> shows(child, "Invalid student code"));
            type(child, R.id.student_code, "jps1004");
            // A valid code fills the child's name from the server, so the test waits for the field
            // text.
            await(() -> "Nisha".equals(((TextView) child.findViewById(R.id.student_name)).getText().toString()));
            assertTrue(shows(child, "Shree Janapriya Secondary School"));
            child.findViewById(R.id.continue_register).performClick();

            Activity success = finishWithPassword(follow(nextFrom(child)), "nisha123");
            assertTrue(success instanceof SuccessPage);
            JsonObject parent = server().store().find("parents", "mobileno", "9812000102");
            // Registering by student code moves the seeded student to the new parent.
            assertEquals(parent.get("parentid").getAsString(), nisha.get("parentid").getAsString());
            success.findViewById(R.id.continue_register).performClick();   // Class 1 has no offer
            assertEquals(BeforeLandingActivity.class.getName(), awaitNext().getComponent().getClassName());
        } finally {
            // Writes back the seeded parentid so later tests find the student with its first
            // parent.
            nisha.addProperty("parentid", "903");
        }
    }

    @Test
    public void registeredNumberIsSentToItsPasswordAndAShortPasswordIsRefused() {
        Activity m = mobileStep();
        type(m, R.id.mobile, "981200");
        m.findViewById(R.id.continue_register).performClick();
        // "981200" has only six digits and is refused on the mobile screen.
        await(() -> shows(m, "Invalid mobile number"));

        type(m, R.id.mobile, "9856000002");
        m.findViewById(R.id.continue_register).performClick();
        // A number that already has an account goes straight to the password screen.
        Activity cond = follow(nextFrom(m));
        assertTrue(cond instanceof NewSignUpConditionActivity);
        settle();
        type(cond, R.id.pasword, "parent2");
        // For a registered number the login button signs in with the existing password instead of
        // registering.
        cond.findViewById(R.id.login).performClick();
        Intent landing = awaitNext();
        assertEquals(BeforeLandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("902", SharedPreferencesHelper.getSharedPreferences(cond, "userId", ""));
    }

    @Test
    public void numberTheSchoolHoldsSetsAPasswordAndItsParentSeesTheChild() {
        Activity m = mobileStep();
        type(m, R.id.mobile, "9856000004");
        m.findViewById(R.id.continue_register).performClick();
        Activity cond = follow(nextFrom(m));
        settle();
        // The school-held number shows the ConditionTwo fragment in content_frame.
        assertTrue(((FragmentActivity) cond).getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ConditionTwo);
        type(cond, R.id.pasword, "abc");
        tapShown(cond.findViewById(R.id.continue_register));
        await(() -> shows(cond, "Password must be at least 6 characters."));
        // The refused short password creates no parent record.
        assertNull(server().store().find("parents", "mobileno", "9856000004"));
        assertTrue(finishWithPassword(cond, "mina1234") instanceof SuccessPage);
        // The new parent's first name comes from what the school already holds, since this path
        // types no name.
        assertEquals("Mina", server().store().find("parents", "mobileno", "9856000004").get("firstname").getAsString());

        // Logging in afterwards shows the school's child with its class on the home screen.
        Activity home = loginAs("9856000004", "mina1234");
        await(() -> shows(home, "Suman Rai"));
        assertTrue(shows(home, "Class : Class 10"));
    }

    @Test
    public void newParentWithAShortPasswordIsRefusedByTheForm() {
        Activity child = nameStep("9812000103");
        type(child, R.id.student_name, "Ram");
        type(child, R.id.student_lname, "Gurung");
        child.findViewById(R.id.continue_register).performClick();
        Activity district = follow(nextFrom(child));
        ListView districts = district.findViewById(R.id.searchList);
        await(() -> districts.getCount() > 0);
        // Any district and the first school will do, because this test only checks the password
        // refusal.
        districts.performItemClick(null, 0, 0);
        Activity schools = follow(next(district));
        RecyclerView list = schools.findViewById(R.id.mlistView);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Activity confirm = follow(next(schools));
        confirm.findViewById(R.id.continue_register).performClick();
        Activity cond = follow(nextFrom(confirm));
        settle();
        type(cond, R.id.pasword, "abc");
        cond.findViewById(R.id.continue_register).performClick();
        settle();
        // The refusal is the password field's error, and only settle is needed before reading it.
        assertEquals("Password must be at least 6 characters.", String.valueOf(((TextView) cond.findViewById(R.id.pasword)).getError()));
        // The refused form sends nothing that creates the parent.
        assertNull(server().store().find("parents", "mobileno", "9812000103"));
    }

    @Test
    public void courseSignUpChoosesAStudentAfterTheGradeAndMobile() {
        SchoolLoginActivity login = start(SchoolLoginActivity.class);
        // The course path starts from a separate link and then from cv_newcard on the entry
        // screen.
        login.findViewById(R.id.signup_course).performClick();
        Activity entry = follow(next(login));
        entry.findViewById(R.id.cv_newcard).performClick();
        Activity courses = follow(next(entry));
        RecyclerView grades = courses.findViewById(R.id.rv_courses);
        await(() -> grades.getChildCount() > 1);
        for (int i = 0; i < grades.getChildCount(); i++)
            if (texts(grades.getChildAt(i)).contains("Grade 5 eClass")) grades.getChildAt(i).performClick();
        Activity mobile = follow(next(courses));
        assertTrue(mobile instanceof CountryCodeMobileNoActivity);
        type(mobile, R.id.mobile, "9812000111");
        mobile.findViewById(R.id.continue_register).performClick();

        Activity choice = follow(nextFrom(mobile));
        assertTrue(choice instanceof SignupSelectionActivity);
        assertTrue(shows(choice, "I am a student"));
        choice.findViewById(R.id.student_signup).performClick();
        Activity details = follow(next(choice));
        assertTrue(details instanceof ChildDetailActivity);
        assertTrue(shows(details, "Join e-class as a student"));
        // The grade picked earlier is already stored on the registration row for this mobile.
        assertEquals("5", server().store().find("registrations", "mobileno", "9812000111").get("classid").getAsString());

        // as a parent instead: on the password step no bar shows while the confirm matches so far
        tapShown(choice.findViewById(R.id.parent_signup));
        Activity name = follow(next(choice));
        type(name, R.id.fname, "Sita");
        type(name, R.id.lname, "Gurung");
        tapShown(name.findViewById(R.id.continue_register));
        Activity child = follow(nextFrom(name));
        ((CheckBox) child.findViewById(R.id.check_register)).setChecked(true);
        type(child, R.id.student_code, "jps1004");
        await(() -> "Nisha".equals(((TextView) child.findViewById(R.id.student_name)).getText().toString()));
        child.findViewById(R.id.continue_register).performClick();
        Activity cond = follow(nextFrom(child));
        settle();
        type(cond, R.id.pasword, "secret1");
        type(cond, R.id.cpasword, "sec");
        settle();
        // "sec" is a prefix of "secret1", and while the confirm matches so far no text "OK" shows
        // anywhere in the window.
        assertFalse(texts(cond.getWindow().getDecorView()).contains("OK"));
    }
}
