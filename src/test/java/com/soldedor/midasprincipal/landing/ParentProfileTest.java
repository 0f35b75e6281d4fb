/*
 * Opens the profile through the home's navigation drawer and checks the parent's name, phone and
 * both children. The change-password tests fill the three fields and press send. A correct old
 * password stores the new one in the server store, and a wrong one is refused with the parent's
 * row unchanged. For a student login, a retype that differs keeps the old password and the screen
 * open. The success test puts the parent's password back in a finally block, since later logins
 * use it.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.profile.ChangePasswordParentActivity;
import com.soldedor.midasprincipal.profile.ChangePasswordStudentActivity;
import com.soldedor.midasprincipal.profile.ProfileActivity;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;
import com.soldedor.midasprincipal.util.AppType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parent's profile with the children tab, change password and its refusal. */
public class ParentProfileTest extends ParentTestBase {

    ProfileActivity profile() {
        Activity home = loginParent();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Fires the menu item's action directly instead of opening the drawer and tapping it.
        nav.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        return (ProfileActivity) follow(awaitNext());
    }

    /**
     * New password and retype get the same value, so only the old password decides the outcome.
     */
    ChangePasswordParentActivity changePassword(String old, String pw) {
        ProfileActivity p = profile();
        awaitShows(p, "Hari Thapa");
        p.findViewById(R.id.change_pword).performClick();
        ChangePasswordParentActivity c = (ChangePasswordParentActivity) follow(awaitNext());
        ((TextView) c.findViewById(R.id.oldpassword)).setText(old);
        ((TextView) c.findViewById(R.id.newpassword)).setText(pw);
        ((TextView) c.findViewById(R.id.repassword)).setText(pw);
        c.findViewById(R.id.btn_send).performClick();
        return c;
    }

    @Test
    public void profileShowsTheParentAndTheChildren() {
        ProfileActivity p = profile();
        awaitShows(p, "Hari Thapa");
        assertShows(p, "9856000001");
        awaitShows(p, "Aarav Thapa");
        awaitShows(p, "Prisha Thapa");
    }

    @Test
    public void changePasswordStoresTheNewPassword() {
        JsonObject parent = store().find("parents", "userid", "901");
        try {
            ChangePasswordParentActivity c = changePassword("parent1", "newsecret1");
            // The password is read only after the screen starts finishing, which it does on
            // success.
            await(c::isFinishing);
            assertEquals("newsecret1", parent.get("password").getAsString());
            assertEquals("Password changed sucessfully.", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the password even when an assertion fails, so later parent logins with
            // parent1 still work.
            parent.addProperty("password", "parent1");
        }
    }

    @Test
    public void studentsMistypedRetypeKeepsThePassword() throws Exception {
        Activity any = studentLogin();
        // Marks the app type as P, then starts the landing router with an empty skip extra.
        AppType.setAppType(any, "P");
        start(BeforeLandingActivity.class, new Intent(RuntimeEnvironment.getApplication(), BeforeLandingActivity.class).putExtra("skip", ""));
        Activity home = follow(awaitNext());
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // Lets 300 ms of main-looper time pass so the profile started from the drawer action is
        // queued before awaitNext looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ProfileActivity p = (ProfileActivity) follow(awaitNext());
        p.findViewById(R.id.change_pword).performClick();
        ChangePasswordStudentActivity c = (ChangePasswordStudentActivity) follow(awaitNext());
        ((TextView) c.findViewById(R.id.oldpassword)).setText("student1");
        ((TextView) c.findViewById(R.id.newpassword)).setText("newsecret1");
        ((TextView) c.findViewById(R.id.repassword)).setText("newsecret2");
        c.findViewById(R.id.btn_send).performClick();
        // No screen change is expected here, so the looper is settled instead of waiting for one.
        settle();
        // Student 801's stored password must still be the old one, and the screen must stay open.
        assertEquals("student1", store().find("students", "userid", "801").get("password").getAsString());
        assertTrue(!c.isFinishing());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        ChangePasswordParentActivity c = changePassword("notmine1", "newsecret1");
        // The refusal shows on the change-password screen itself, which stays open while the
        // stored password stays parent1.
        awaitShows(c, "Old password is incorrect.");
        assertTrue(!c.isFinishing());
        assertEquals("parent1", store().find("parents", "userid", "901").get("password").getAsString());
    }
}
