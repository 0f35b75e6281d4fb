/*
 * Drives a logged-in parent through the e-learning home and the school screens it leads to. It
 * also checks how the school-parent home reacts when the server's parent record changes or
 * disappears. Each test starts a screen, follows the intent that screen starts with
 * follow(awaitNext()), and asserts on visible text, recorded requests or preferences. Two tests
 * edit the store's parents table in place and restore it in a finally block, so later tests see
 * the original rows.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity;
import com.soldedor.midasprincipal.event.CalanderActivity;
import com.soldedor.midasprincipal.marks.MarksActivity;
import com.soldedor.midasprincipal.schoolapp.SchoolLandingActivity;
import com.soldedor.midasprincipal.schoolhome.SchoolHomeActivity;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;
import com.soldedor.midasprincipal.util.AppType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * E-learning home (tiles, checkUpdates refresh and forced logout), school-activities grid
 * (the "MS" tile) and its screens, the refresh of the school-parent home.
 */
public class SchoolActivitiesTest extends ParentTestBase {

    /** The same parent on the e-learning flavour of the app: the router opens the e-learning home. */
    LandingActivity elearningHome() {
        // The app type is stored before the router starts, so the route it picks follows the
        // e-learning flavour.
        Activity home = loginParent();
        AppType.setAppType(home, "P");
        Activity router = start(BeforeLandingActivity.class, new Intent(RuntimeEnvironment.getApplication(), BeforeLandingActivity.class).putExtra("skip", ""));
        Activity next = follow(awaitNext());
        // The class name is the failure message, so a wrong route names the screen that opened
        // instead.
        assertTrue(next.getClass().getName(), next instanceof LandingActivity);
        return (LandingActivity) next;
    }

    /**
     * Returns the adapter position of the first row whose collected texts contain the given text.
     * It first waits for at least one item, because rows arrive after loading. If no row matches,
     * it throws an AssertionError naming the text.
     */
    int rowWith(RecyclerView rv, String text) {
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(row(rv, i)).toString().contains(text)) return i;
        }
        throw new AssertionError("no row with " + text);
    }

    @Test
    public void elearningHomeShowsTilesAndSchoolActivitiesOpenTheChildsMarks() {
        LandingActivity home = elearningHome();
        awaitShows(home, "School Activities");
        // The request log proves the home asked checkUpdates on load, not only that the tiles were
        // drawn.
        assertTrue(requested("setup/setup/student_api/checkUpdates"));
        RecyclerView tiles = home.findViewById(R.id.rv_new_listings);
        row(tiles, rowWith(tiles, "School Activities")).performClick();
        // The cast fails the test if the tile opens any screen other than the school-activities
        // grid.
        SchoolHomeActivity grid = (SchoolHomeActivity) follow(awaitNext());
        grid.findViewById(R.id.mark_btn).performClick();
        MarksActivity marks = (MarksActivity) follow(awaitNext());
        awaitShows(marks, "Mathematics");
        // Mathematics is awaited first, so the marks list has loaded before the score 92 is
        // checked.
        assertShows(marks, "92");
    }

    @Test
    public void schoolCalendarKeepsEventsAndShowsThisMonth() {
        // An event dated today() is added before login, so the calendar has something to show for
        // the current month.
        add("events", "eventid", "4904", "title", "Science Fair", "description", "Projects of classes 4 to 10.", "datead", today(),
                "datebs", "", "type", "event", "image", "", "userid", "501");
        LandingActivity home = elearningHome();
        RecyclerView tiles = home.findViewById(R.id.rv_new_listings);
        row(tiles, rowWith(tiles, "School Activities")).performClick();
        SchoolHomeActivity grid = (SchoolHomeActivity) follow(awaitNext());
        grid.findViewById(R.id.school_calendar).performClick();
        CalanderActivity cal = (CalanderActivity) follow(awaitNext());
        awaitShows(cal, "Science Fair");
    }

    @Test
    public void changedDetailsAreTakenOnTheNextVisitOfTheHome() {
        Activity home = loginParent();
        // The parent row is the live object in the store, so the server sees these edits on the
        // next request. The first name is saved so it can be put back in finally.
        JsonObject parent = store().find("parents", "userid", "901");
        String first = parent.get("firstname").getAsString();
        try {
            parent.addProperty("firstname", "Hari Prasad");
            // With changed set to 1, starting the home again should refresh the stored fullName
            // from the edited record.
            parent.addProperty("changed", "1");
            start(SchoolLandingActivity.class);
            // The expected value is the new first name followed by the record's surname.
            await(() -> pref("fullName").equals("Hari Prasad Thapa"));
        } finally {
            // This runs even when the wait times out, so other tests see parent 901 unchanged.
            parent.addProperty("firstname", first);
            parent.remove("changed");
        }
    }

    @Test
    public void anAccountRemovedOnTheServerIsLoggedOut() {
        loginAs("9856000003", "parent3");
        JsonObject parent = store().find("parents", "userid", "903");
        // The table is changed while holding the store's lock, as other threads can read the store
        // during the test.
        synchronized (store()) {
            store().table("parents").remove(parent);
        }
        try {
            start(SchoolLandingActivity.class);
            Intent next = awaitNext();
            // A missing account must lead to the school login, with the stored user id cleared to
            // an empty string.
            assertEquals(SchoolLoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("", pref("userId"));
        } finally {
            // The removed row is added back under the same lock, so later tests can still log in
            // as parent 903.
            synchronized (store()) {
                store().table("parents").add(parent);
            }
        }
    }
}
