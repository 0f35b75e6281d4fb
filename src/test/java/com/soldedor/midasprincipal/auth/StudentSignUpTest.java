/*
 * Covers the two student sign-up flows and the quick parent sign-up, each started from its own
 * link on the login screen. The code flow runs inside one activity that swaps fragments in
 * content_frame, so the test waits on the shown fragment's type instead of on a next screen. Each
 * refusal is awaited as shown text, and a corrected value is then submitted again on the same
 * screen. The code test rewrites a seeded student's parentid, username and password, and restores
 * all three in finally because the store is shared with later tests.
 */
package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.newsignup.NewFirstActivity;
import com.soldedor.midasprincipal.auth.newsignup.WebSuccessFragment;
import com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Student sign-up with student code + class code, quick sign-up (student and parent) from the class list. */
public class StudentSignUpTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    /** The next screen a screen starts; on a time-out, what the screen shows and the last requests. */
    Intent nextFrom(Activity a) {
        try {
            return awaitNext();
        } catch (AssertionError e) {
            java.util.List<String> r = server().requests();
            throw new AssertionError("no next screen from " + a.getClass().getSimpleName() + ", which shows "
                    + texts(a.getWindow().getDecorView()) + "; last requests " + r.subList(Math.max(0, r.size() - 4), r.size()));
        }
    }

    /**
     * The fragment currently in content_frame. Each step of the code sign-up swaps this fragment
     * while the activity stays the same.
     */
    Fragment shown(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Opens the login screen, clicks the given link and returns the screen it starts.
     */
    Activity fromLoginLink(int link) {
        SchoolLoginActivity login = start(SchoolLoginActivity.class);
        login.findViewById(link).performClick();
        return follow(next(login));
    }

    @Test
    public void studentSignsUpWithStudentCodeAndClassCode() {
        // Holds the live student record, so the assertions see the username and password the
        // sign-up writes.
        JsonObject rohan = server().store().find("students", "studentcode", "jps1005");
        try {
            Activity first = fromLoginLink(R.id.signup_code);
            assertTrue(first instanceof NewFirstActivity);
            first.findViewById(R.id.signup).performClick();
            Activity signUp = follow(next(first));
            settle();

            type(signUp, R.id.studentcode, "jps1005");
            type(signUp, R.id.classcode, "jps-c1");
            signUp.findViewById(R.id.continue_register).performClick();
            // The student code paired with the wrong class code is refused without leaving the
            // screen.
            await(() -> shows(signUp, "Invalid student code or class code"));

            type(signUp, R.id.classcode, "jps-c8");
            signUp.findViewById(R.id.continue_register).performClick();
            // Also waits for first_name to be findable, since the fragment can be in place before
            // its views are attached.
            await(() -> shown(signUp) instanceof SignupDetailFragment && signUp.findViewById(R.id.first_name) != null);
            assertEquals("Rohan", ((TextView) signUp.findViewById(R.id.first_name)).getText().toString());
            assertEquals("Class 8", ((TextView) signUp.findViewById(R.id.class_name)).getText().toString());
            type(signUp, R.id.dob, "2010-12-01");
            signUp.findViewById(R.id.continue_register).performClick();

            // The parent step reuses the first_name id, so settle lets the new fragment's views
            // replace the previous ones before typing.
            await(() -> shown(signUp) instanceof ParentDetailFragment);
            settle();
            type(signUp, R.id.first_name, "Krishna");
            type(signUp, R.id.last_name, "Bhandari");
            type(signUp, R.id.mobile, "9812000201");
            signUp.findViewById(R.id.continue_register).performClick();

            await(() -> shown(signUp) instanceof UserPasswordFragment);
            settle();
            type(signUp, R.id.user_name, "rohan2024");
            type(signUp, R.id.password, "rohan123");
            type(signUp, R.id.repassword, "rohan123");
            signUp.findViewById(R.id.continue_register).performClick();

            assertEquals(BeforeLandingActivity.class.getName(), awaitNext().getComponent().getClassName());
            assertEquals("rohan2024", rohan.get("username").getAsString());
            assertEquals("rohan123", rohan.get("password").getAsString());
            JsonObject guardian = server().store().find("parents", "mobileno", "9812000201");
            // The guardian created from the typed mobile becomes the student's parent.
            assertEquals(guardian.get("parentid").getAsString(), rohan.get("parentid").getAsString());
            assertEquals("805", SharedPreferencesHelper.getSharedPreferences(signUp, "userId", ""));
        } finally {
            // Writes back all three seeded values so other tests can still log in as this student.
            rohan.addProperty("parentid", "903");
            rohan.addProperty("username", "rohan1005");
            rohan.addProperty("password", "student5");
        }
    }

    @Test
    public void studentQuickSignUpFromTheClassList() {
        Activity signUp = fromLoginLink(R.id.signup_student_quick);
        Spinner classes = signUp.findViewById(R.id.classlist);
        await(() -> classes.getCount() > 0);
        // The message passed to assertTrue is the actual item at position 2, so a mismatch shows
        // what the list holds there.
        assertTrue(String.valueOf(classes.getItemAtPosition(2)), "Class 8".equals(classes.getItemAtPosition(2)));
        classes.setSelection(2);
        type(signUp, R.id.student_name, "Bikash");
        type(signUp, R.id.student_lname, "Rai");
        type(signUp, R.id.parentname, "Dil");
        type(signUp, R.id.parent_lname, "Rai");
        type(signUp, R.id.parentmobile, "9812000301");
        type(signUp, R.id.username, "aarav1001");
        type(signUp, R.id.pasword, "bikash12");
        signUp.findViewById(R.id.continue_register).performClick();
        // "aarav1001" is a username the store already has, so the form is refused and stays on the
        // screen.
        await(() -> shows(signUp, "This username is already taken"));

        type(signUp, R.id.username, "bikash2024");
        signUp.findViewById(R.id.continue_register).performClick();
        // Success is the WebSuccessFragment replacing the form in content_frame.
        await(() -> shown(signUp) instanceof WebSuccessFragment);
        JsonObject bikash = server().store().find("students", "username", "bikash2024");
        // Selecting position 2 stores the class id the server pairs with "Class 8".
        assertEquals("18", bikash.get("classid").getAsString());
        assertEquals("Bikash", bikash.get("firstname").getAsString());
        assertNotNull(server().store().find("parents", "mobileno", "9812000301"));

        // Lets the success fragment finish setting up before its continue button is clicked.
        settle();
        signUp.findViewById(R.id.continue_register).performClick();
        assertEquals(BeforeLandingActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    @Test
    public void parentQuickSignUpFromTheClassListAndItsRefusals() {
        Activity signUp = fromLoginLink(R.id.signup_parent_quick);
        Spinner classes = signUp.findViewById(R.id.classlist);
        await(() -> classes.getCount() > 0);
        type(signUp, R.id.student_name, "Sarita");
        type(signUp, R.id.student_lname, "Magar");
        type(signUp, R.id.parentname, "Hom");
        type(signUp, R.id.parent_lname, "Magar");
        type(signUp, R.id.parentmobile, "9856000001");
        type(signUp, R.id.pasword, "sarita12");
        signUp.findViewById(R.id.continue_register).performClick();
        // A mobile that already belongs to a parent is refused.
        await(() -> shows(signUp, "already registered"));

        type(signUp, R.id.parentmobile, "98120");
        signUp.findViewById(R.id.continue_register).performClick();
        // A five-digit mobile is refused as invalid.
        await(() -> shows(signUp, "Invalid Mobile Number"));

        type(signUp, R.id.parentmobile, "9812000302");
        signUp.findViewById(R.id.continue_register).performClick();
        await(() -> shown(signUp) instanceof WebSuccessFragment);
        JsonObject parent = server().store().find("parents", "mobileno", "9812000302");
        assertEquals("Hom", parent.get("firstname").getAsString());
        JsonObject sarita = server().store().find("students", "firstname", "Sarita");
        assertEquals(parent.get("parentid").getAsString(), sarita.get("parentid").getAsString());
        // The quick parent path saves the isparent flag on the device.
        assertTrue(SharedPreferencesHelper.getisSharedPreferences(signUp, "isparent", false));
    }
}
