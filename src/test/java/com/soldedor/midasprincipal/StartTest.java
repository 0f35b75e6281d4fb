/*
 * Covers app launch and staff login through the AppTest helpers, which start real activities
 * against the test server. They check where the splash screen routes with and without a stored
 * user id. They check that a good staff login stores the user id and opens the landing, and that a
 * wrong password or an empty mobile number keeps the user on the login screen.
 */
package com.soldedor.midasprincipal;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Launch and route, staff login. */
public class StartTest extends AppTest {

    @Test
    public void launchRoutesToLoginThenStaffLoginReachesLanding() {
        // With no stored userId, the splash screen routes to the login screen.
        start(SplashActivity.class);
        Intent login = awaitNext();
        assertEquals(SchoolLoginActivity.class.getName(), login.getComponent().getClassName());

        Activity landing = loginStaff("9846000001", "principal1");
        assertTrue(landing instanceof BeforeLandingActivity);
        // A successful login stores the user id from the server's reply under the key userId.
        assertEquals("501", SharedPreferencesHelper.getSharedPreferences(landing, "userId", ""));
        assertShows(landing, "Class Routine");
    }

    @Test
    public void launchWhenLoggedInGoesStraightToLanding() {
        // Storing a userId before launch makes the splash screen skip the login screen.
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), "userId", "501");
        start(SplashActivity.class);
        assertEquals(BeforeLandingActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        SchoolLoginActivity a = login("9846000001", "wrongpass");
        // Waits until the server's refusal message, which mentions the password, appears among the
        // visible texts.
        await(() -> texts(a.getWindow().getDecorView()).toString().contains("password"));
        // No screen was started, so the user stays on the login screen.
        assertNull(next(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyMobileIsRefusedByTheFormBeforeAnyRequest() {
        // Counting requests first limits the check below to requests made by this login attempt.
        int before = server().requests().size();
        SchoolLoginActivity a = login("", "principal1");
        // Gives any request the tap might have sent time to reach the server before the list is
        // checked.
        settle();
        TextInputLayout mobno = a.findViewById(R.id.mobno);
        assertEquals("Invalid mobile number", String.valueOf(mobno.getError()));
        for (String r : server().requests().subList(before, server().requests().size())) {
            assertFalse(r, r.contains("login"));
        }
    }
}
