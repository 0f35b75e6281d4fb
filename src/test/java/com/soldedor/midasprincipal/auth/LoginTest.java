package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.newforgotpword.NewForgotPasswordActivity;
import com.soldedor.midasprincipal.auth.newforgotpword.NewPasswordActivity;
import com.soldedor.midasprincipal.auth.newforgotpword.SecurityCodeActivity;
import com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Parent login through the login form (after the staff login refuses the number), forgotten password. */
public class LoginTest extends AppTest {

    static final String STUDENT_LOGIN = "POST /setup/setup/student_api/login";

    /**
     * Falls back to "" for an absent key, so a refused login can be checked by asserting that
     * userId is still "".
     */
    private String pref(Activity a, String key) {
        return SharedPreferencesHelper.getSharedPreferences(a, key, "");
    }

    /**
     * Matches a substring of all text collected from the activity's decor view, so part of a
     * message such as "not registered" is enough.
     */
    private boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    /**
     * Counts only the requests logged at or after index from. For example, with from 10 and a log
     * of 12 entries, one of which holds "student_api/login", it returns 1; from must not exceed
     * the log size or subList throws.
     */
    private int countLoginTries(int from) {
        int n = 0;
        for (String r : server().requests().subList(from, server().requests().size())) if (r.contains("student_api/login")) n++;
        return n;
    }

    @Test
    public void parentLogsInWithMobileAndPasswordOnTheLoginForm() {
        SchoolLoginActivity a = login("9856000001", "parent1");
        Intent landing = awaitNext();
        assertEquals(BeforeLandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("901", pref(a, "userId"));
        assertEquals("9856000001", pref(a, "parentMobile"));
        assertTrue(SharedPreferencesHelper.getisSharedPreferences(a, "isparent", false));
        assertEquals("SS", AppType.getAppType(a));
    }

    @Test
    public void staffWrongPasswordShowsTheStaffReasonAndTriesNoParentLogin() {
        int before = server().requests().size();
        SchoolLoginActivity a = login("9846000002", "teacher9");
        await(() -> shows(a, "Incorrect password"));
        // Lets queued work finish after the message shows, so a parent login sent late would still
        // be counted below.
        settle();
        // A staff number refused for its password stops there, and not one parent login request
        // follows.
        assertEquals(0, countLoginTries(before));
        assertNull(next(a));
    }

    @Test
    public void unknownNumberAndParentWrongPasswordShowTheParentLoginReason() {
        int before = server().requests().size();
        SchoolLoginActivity a = login("9811111111", "whatever1");
        await(() -> shows(a, "not registered"));
        // An unknown number falls through to exactly one parent login try, and the screen shows
        // that try's reason.
        assertEquals(1, countLoginTries(before));

        SchoolLoginActivity b = login("9856000002", "parent9");
        await(() -> shows(b, "Incorrect password"));
        assertNull(next(b));
        assertEquals("", pref(b, "userId"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        // Holds the store's record itself, which lets the assertion at the end see the password
        // the reset writes.
        JsonObject parent = server().store().find("parents", "mobileno", "9856000003");
        try {
            SchoolLoginActivity login = start(SchoolLoginActivity.class);
            ((TextView) login.findViewById(R.id.mobile)).setText("9856000003");
            login.findViewById(R.id.forgot_pw).performClick();
            Activity forgot = follow(next(login));
            // The forgot link opens the reset screen with the number already typed on the login
            // form.
            assertTrue(forgot instanceof NewForgotPasswordActivity);
            assertEquals("9856000003", ((TextView) forgot.findViewById(R.id.mobile)).getText().toString());
            forgot.findViewById(R.id.reset).performClick();

            Activity code = follow(awaitNext());
            assertTrue(code instanceof SecurityCodeActivity);
            List<JsonObject> sms = server().store().where("sms", "to", "9856000003");
            // Keeps only the digits of the latest SMS to this number, which is the code the server
            // sent.
            String sent = sms.get(sms.size() - 1).get("text").getAsString().replaceAll("\\D", "");
            ((TextView) code.findViewById(R.id.securitycode)).setText("000000".equals(sent) ? "111111" : "000000");
            code.findViewById(R.id.reset).performClick();
            await(() -> shows(code, "Invalid security code"));
            ((TextView) code.findViewById(R.id.securitycode)).setText(sent);
            code.findViewById(R.id.reset).performClick();

            Activity pw = follow(awaitNext());
            assertTrue(pw instanceof NewPasswordActivity);
            ((TextView) pw.findViewById(R.id.password)).setText("fresh123");
            ((TextView) pw.findViewById(R.id.cpassword)).setText("fresh12");
            pw.findViewById(R.id.reset).performClick();
            settle();
            // Confirm "fresh12" differs from "fresh123", so the form sets an error on the confirm
            // field and the screen stays.
            assertEquals("Confirm Password did not match.", String.valueOf(((TextView) pw.findViewById(R.id.cpassword)).getError()));
            ((TextView) pw.findViewById(R.id.cpassword)).setText("fresh123");
            // The reset is submitted from the next_menu view once both fields match, and it
            // returns to the login screen.
            tapShown(pw.findViewById(R.id.next_menu));
            assertEquals(SchoolLoginActivity.class.getName(), awaitNext().getComponent().getClassName());
            assertEquals("fresh123", parent.get("password").getAsString());

            login("9856000003", "fresh123");
            assertEquals(BeforeLandingActivity.class.getName(), awaitNext().getComponent().getClassName());
        } finally {
            // Puts back the seeded password whether or not the test passed, so later tests can
            // still log in as this parent.
            parent.addProperty("password", "parent3");
        }
    }

    @Test
    public void forgotPasswordRefusesAnUnregisteredNumber() {
        // Starts the reset screen directly with the "user" extra set to "parent", skipping the
        // login form.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewForgotPasswordActivity.class)
                .putExtra("user", "parent");
        NewForgotPasswordActivity a = start(NewForgotPasswordActivity.class, i);
        ((TextView) a.findViewById(R.id.mobile)).setText("9811111112");
        a.findViewById(R.id.reset).performClick();
        await(() -> shows(a, "not registered"));
        // The refused number leaves the reset screen open.
        assertFalse(a.isFinishing());
    }
}
