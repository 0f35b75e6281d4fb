package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.MobileNoPageActivity;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.NameInputActivity;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.NewSignUpConditionActivity;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.NewSignUpMobileActivity;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.SuccessPage;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.location.LocationActivity;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.school.SchoolListActivity;
import com.soldedor.midasprincipal.auth.teachersignup.securitychekc.AskConfirmationActivity;
import com.soldedor.midasprincipal.auth.teachersignup.securitychekc.SecurityCheckActivity;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Teacher self-registration (with the terms step it leads to), teacher security check. */
public class TeacherRegisterTest extends AppTest {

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
            // The request list is cut to its last four entries at most, starting at 0 when fewer
            // exist.
            throw new AssertionError("no next screen from " + a.getClass().getSimpleName() + ", which shows "
                    + texts(a.getWindow().getDecorView()) + "; last requests " + r.subList(Math.max(0, r.size() - 4), r.size()));
        }
    }

    @Test
    public void teacherRegistersInAChosenSchoolAndAcceptsTheTerms() {
        SchoolLoginActivity login = start(SchoolLoginActivity.class);
        login.findViewById(R.id.signup_teacher).performClick();
        Activity mobile = follow(next(login));
        assertTrue(mobile instanceof MobileNoPageActivity);
        type(mobile, R.id.mobile, "9812000401");
        mobile.findViewById(R.id.continue_register).performClick();

        Activity name = follow(awaitNext());
        assertTrue(name instanceof NameInputActivity);
        type(name, R.id.fname, "Kamala");
        type(name, R.id.lname, "Thapa");
        type(name, R.id.email, "kamala@");
        // "kamala@" lacks a domain, so the form shows "Invalid Email" and stays on the name
        // screen.
        name.findViewById(R.id.continue_register).performClick();
        settle();
        assertTrue(shows(name, "Invalid Email"));
        type(name, R.id.email, "kamala@example.np");
        name.findViewById(R.id.continue_register).performClick();

        Activity district = follow(awaitNext());
        assertTrue(district instanceof LocationActivity);
        ListView districts = district.findViewById(R.id.searchList);
        // Waits for at least two districts, because position 1 is clicked next.
        await(() -> districts.getCount() > 1);
        districts.performItemClick(null, 1, 1);   // Kaski

        Activity schools = follow(next(district));
        assertTrue(schools instanceof SchoolListActivity);
        RecyclerView list = schools.findViewById(R.id.mlistView);
        await(() -> list.getChildCount() > 1);
        // Stays null unless a laid-out row holds the school name, and the next assertion catches
        // that.
        View gandaki = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains("Gandaki Boarding School")) gandaki = list.getChildAt(i);
        }
        assertNotNull(gandaki);
        gandaki.performClick();

        Activity confirm = follow(next(schools));
        assertTrue(confirm instanceof NewSignUpMobileActivity);
        // The confirm screen repeats the chosen district before continuing.
        assertTrue(shows(confirm, "Kaski"));
        confirm.findViewById(R.id.continue_register).performClick();

        Activity condition = follow(awaitNext());
        assertTrue(condition instanceof NewSignUpConditionActivity);
        settle();
        type(condition, R.id.pasword, "kamala12");
        condition.findViewById(R.id.continue_register).performClick();

        Activity success = follow(awaitNext());
        assertTrue(success instanceof SuccessPage);
        assertTrue(shows(success, "Kamala Thapa"));
        JsonObject teacher = server().store().find("users", "mobileno", "9812000401");
        // The new user is stored under the picked school's orgid.
        assertEquals("102", teacher.get("orgid").getAsString());
        assertEquals("kamala@example.np", teacher.get("email").getAsString());
        // The app saves the userid the server assigned as userId.
        assertEquals(teacher.get("userid").getAsString(), SharedPreferencesHelper.getSharedPreferences(success, "userId", ""));

        success.findViewById(R.id.continue_register).performClick();
        // After the success page the landing screen starts, and it opens the terms screen next.
        Activity landing = follow(awaitNext());
        assertTrue(landing instanceof BeforeLandingActivity);
        Activity terms = follow(awaitNext());
        assertTrue(terms instanceof AskConfirmationActivity);
        terms.findViewById(R.id.continue_register).performClick();
        assertEquals(BeforeLandingActivity.class.getName(), awaitNext().getComponent().getClassName());
        // Accepting the terms marks the stored teacher with "y".
        assertEquals("y", teacher.get("terms").getAsString());
    }

    @Test
    public void districtSearchNarrowsTheListAndClosingItShowsEveryDistrictAgain() {
        Activity district = start(LocationActivity.class);
        ListView districts = district.findViewById(R.id.searchList);
        // The full list has four districts; the search narrows it to the one that matches "kas".
        await(() -> districts.getCount() == 4);
        SearchView search = district.findViewById(R.id.searchView);
        search.setQuery("kas", false);
        await(() -> districts.getCount() == 1);
        assertTrue(texts(districts.getAdapter().getView(0, null, districts)).toString().contains("Kaski"));

        // The close button has no app id, so it is looked up by the framework's id name.
        View close = search.findViewById(search.getResources().getIdentifier("android:id/search_close_btn", null, null));
        close.performClick();   // clears the text
        close.performClick();   // closes the search
        settle();
        // With the search closed, every district shows again.
        assertEquals(4, districts.getCount());
    }

    @Test
    public void registeredStaffNumberAsksForThePasswordAndRefusesAWrongOne() {
        Activity mobile = start(MobileNoPageActivity.class);
        type(mobile, R.id.mobile, "8846000002");
        mobile.findViewById(R.id.continue_register).performClick();
        settle();
        // "8846000002" is refused as invalid on the mobile screen, while "9846000002" below is
        // accepted.
        assertTrue(shows(mobile, "Invalid Mobile Number"));

        type(mobile, R.id.mobile, "9846000002");
        mobile.findViewById(R.id.continue_register).performClick();
        Activity condition = follow(awaitNext());
        assertTrue(condition instanceof NewSignUpConditionActivity);
        settle();
        type(condition, R.id.pasword, "teacher9");
        condition.findViewById(R.id.continue_register).performClick();
        // The registered staff number leads to a password check, and a wrong password is refused
        // there.
        await(() -> shows(condition, "Incorrect password"));
    }

    @Test
    public void teacherPassesTheSecurityCheckWithTheCodeSentToTheirMobile() {
        JsonObject anita = server().store().find("users", "mobileno", "9846000004");
        // Turning securitycheck on in the stored user sends the login through the security check
        // screen after landing.
        anita.addProperty("securitycheck", "1");
        try {
            Activity landing = loginStaff("9846000004", "teacher4");
            assertTrue(landing instanceof BeforeLandingActivity);
            Activity check = follow(awaitNext());
            assertTrue(check instanceof SecurityCheckActivity);
            check.findViewById(R.id.sendverification).performClick();
            // The code entry area becomes visible once the code is sent.
            await(() -> check.findViewById(R.id.entercode_container).getVisibility() == View.VISIBLE);
            // Reads the code the server stored for this user and checks that an SMS to the mobile
            // contains it.
            String code = server().store().find("securitycodes", "userid", "504").get("code").getAsString();
            assertTrue(server().store().where("sms", "to", "9846000004").toString().contains(code));

            // A code that always differs from the stored one: "111111" if it is "000000", and
            // "000000" otherwise.
            type(check, R.id.securitycode, code.equals("000000") ? "111111" : "000000");
            check.findViewById(R.id.reset).performClick();
            await(() -> shows(check, "Invalid security code"));

            type(check, R.id.securitycode, code);
            check.findViewById(R.id.reset).performClick();
            assertEquals(BeforeLandingActivity.class.getName(), awaitNext().getComponent().getClassName());
            // Passing the check turns securitycheck off both in the store and in the saved
            // preferences.
            assertEquals("0", anita.get("securitycheck").getAsString());
            assertEquals("0", SharedPreferencesHelper.getSharedPreferences(check, "securitycheck", ""));
        } finally {
            // Switches the check off again even when the test fails, so later staff logins go
            // straight to landing.
            anita.addProperty("securitycheck", "0");
        }
    }
}
