/*
 * Exercises the school calendar reached from the teacher hub, with rows seeded in and read back
 * from the test server's event store. The nested shadow, registered for the whole class through
 * @Config, lets a photo picked as a file be decoded into the form's preview. inDays and dayCell
 * turn the current date into the strings and grid cells the tests expect.
 * openEventOnNextMonths15th and pickPhoto chain the shared steps: seed an event, open it from the
 * grid, attach a photo by faking the picker's result. Tests then save, edit or delete and poll the
 * store until the server has applied the change.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.calander.AddEventActivity;
import com.soldedor.midasprincipal.teacherapp.calander.TeacherCalendarActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import android.graphics.ImageDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school calendar from the hub; management adds (with a photo), edits and deletes an event; a plain teacher can't. */
@Config(shadows = CalendarTest.FileImageDecoder.class)
public class CalendarTest extends TeacherAppBase {

    /**
     * Robolectric decodes images from streams but leaves SDK 35's file-descriptor decoder (the one
     * ImageView.setImageURI uses for a file:// photo) unshadowed; decode that one from the stream.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Replaces the descriptor-based native factory for every ImageDecoder made while these
         * tests run.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            // Wraps the descriptor in a stream and passes a 16 KiB (16 × 1024 = 16384 bytes)
            // scratch buffer to the stream decoder the base shadow provides; the length argument
            // is not used.
            return ShadowImageDecoder.nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
        }
    }

    /**
     * Shifts today by d days through Calendar.add, which rolls months and years, and formats with
     * an English locale so month names don't depend on the machine's locale; inDays(0, "MMMM -
     * yyyy") gives the current month name and year as the grid header shows it.
     */
    static String inDays(int d, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, d);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(c.getTime());
    }

    /** The day cell showing the number, in the calendar grid. */
    static View dayCell(View v, String day) {
        // Returns the TextView's parent, the cell that is tapped, rather than the bare number.
        if (v instanceof TextView && day.equals(String.valueOf(((TextView) v).getText()))) return (View) v.getParent();
        // Depth-first search in child order; the first text equal to the day wins, and null comes
        // back when no view shows it.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = dayCell(((ViewGroup) v).getChildAt(i), day);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void calendarShowsTheMonthsEvents() {
        // A suffix from 0 to 999 makes it unlikely that the title search hits an event left by
        // another run.
        String title = "Sports week " + System.nanoTime() % 1000;
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("description", "All classes.");
        row.addProperty("datead", inDays(0, "yyyy-MM-dd"));
        row.addProperty("datebs", "");
        row.addProperty("type", "event");
        row.addProperty("image", "");
        row.addProperty("userid", "501");
        // Dated today, so the event falls in the month the calendar opens on.
        server().store().insert("events", "eventid", row);
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity cal = tap(hub, R.id.tile_calendar);
        assertTrue(cal instanceof TeacherCalendarActivity);
        android.support.v7.widget.RecyclerView rv = cal.findViewById(R.id.attListView);
        // The event list fills after a server reply, so the search waits for at least one row.
        await(() -> rv.getAdapter().getItemCount() > 0);
        assertNotNull(row(rv, title));
        // The header shows the current month in the same English "MMMM - yyyy" form that inDays
        // builds.
        assertShows(cal, inDays(0, "MMMM - yyyy"));
    }

    @Test
    public void managementAddsAnEventWithAPhotoThenEditsAndDeletesIt() throws Exception {
        TeacherLandingActivity hub = hub(PRINCIPAL, PRINCIPAL_PW);
        Activity cal = tap(hub, R.id.tile_calendar);
        // Moves the grid to next month, which is why the saved date asserted below falls in the
        // following month.
        cal.findViewById(R.id.right_cal).performClick();
        // Fails here with a clear message when no cell shows 15.
        View day = dayCell(cal.findViewById(R.id.compactcalendar_view), "15");
        assertNotNull(day);
        Activity add = tap(day);
        assertTrue(add instanceof AddEventActivity);
        String title = "Science fair " + System.nanoTime() % 1000;
        ((EditText) add.findViewById(R.id.event_title)).setText(title);
        ((EditText) add.findViewById(R.id.event_desc)).setText("Projects in the hall.");

        pickPhoto(add, "fair");
        settle();   // a person's next tap comes frames later (ButterKnife ignores taps until then)
        // The preview is only shown once the fake picker's file has been decoded through
        // FileImageDecoder.
        assertTrue(add.findViewById(R.id.img_preview).isShown());

        add.findViewById(R.id.save_btn).performClick();
        // A timeout is rethrown with the latest toast and the last request sent, so a failed save
        // shows why.
        try {
            await(() -> find("events", "title", title) != null);
        } catch (AssertionError timedOut) {
            throw new AssertionError("not saved; toast '" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "', requests " + last(server().requests()));
        }
        await(add::isFinishing);   // the reply is in: the server has filled the whole row, not just its title
        JsonObject e = find("events", "title", title);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Next month comes from adding one month to today; from December it rolls into January of
        // the next year, and the day is always the 15th tapped above.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(next.getTime()) + "-15", str(e, "datead"));
        // A non-empty image field shows the photo went up with the form.
        assertFalse("photo stored", str(e, "image").isEmpty());

        // the same day again opens the saved event for editing
        Activity edit = tap(dayCell(cal.findViewById(R.id.compactcalendar_view), "15"));
        assertEquals(title, ((EditText) edit.findViewById(R.id.event_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.event_desc)).setText("Moved to the ground.");
        edit.findViewById(R.id.save_btn).performClick();
        await(() -> "Moved to the ground.".equals(str(find("events", "title", title), "description")));

        Activity again = tap(dayCell(cal.findViewById(R.id.compactcalendar_view), "15"));
        again.findViewById(R.id.delete_btn).performClick();
        dialogButton("Yes");
        // Deleting only sets isactive to "N", so the row can still be found by title.
        await(() -> "N".equals(str(find("events", "title", title), "isactive")));
    }

    /** Management opens the event stored on next month's 15th from the calendar grid. */
    Activity openEventOnNextMonths15th(String title) {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("description", "All classes.");
        row.addProperty("datead", new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(next.getTime()) + "-15");
        row.addProperty("datebs", "");
        row.addProperty("type", "event");
        row.addProperty("image", "");
        row.addProperty("isactive", "Y");
        row.addProperty("userid", "501");
        server().store().insert("events", "eventid", row);
        TeacherLandingActivity hub = hub(PRINCIPAL, PRINCIPAL_PW);
        Activity cal = tap(hub, R.id.tile_calendar);
        cal.findViewById(R.id.right_cal).performClick();
        android.support.v7.widget.RecyclerView rv = cal.findViewById(R.id.attListView);
        // Waits for the month's events so the tapped day already holds the seeded event; the title
        // check below confirms it.
        await(() -> rv.getAdapter().getItemCount() > 0);
        Activity edit = tap(dayCell(cal.findViewById(R.id.compactcalendar_view), "15"));
        assertEquals(title, ((EditText) edit.findViewById(R.id.event_title)).getText().toString());
        return edit;
    }

    @Test
    public void aDeleteThatFailedOfflineDoesNotDeleteTheNextSave() {
        String title = "Parents day " + System.nanoTime() % 1000;
        Activity edit = openEventOnNextMonths15th(title);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The online network state is kept so it can be restored after the offline step.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        edit.findViewById(R.id.delete_btn).performClick();
        dialogButton("Yes");
        // Offline, the delete must leave the stored row active straight after the confirmation.
        assertEquals("Y", str(find("events", "title", title), "isactive"));

        // back online, the user only edits the description
        shadowOf(cm).setActiveNetworkInfo(online);
        ((EditText) edit.findViewById(R.id.event_desc)).setText("Moved to Saturday.");
        settle();
        edit.findViewById(R.id.save_btn).performClick();
        await(edit::isFinishing);
        // After the offline delete, a plain save must keep the event active and store only the new
        // description.
        assertEquals("Y", str(find("events", "title", title), "isactive"));
        assertEquals("Moved to Saturday.", str(find("events", "title", title), "description"));
    }

    /** Taps the event's photo button and picks a small photo, named from the prefix, in the picker. */
    void pickPhoto(Activity a, String prefix) throws Exception {
        // The storage and camera permissions are granted before the upload tap so permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(R.id.upload_img).performClick();
        // The form must have started the picker for a result; without one there is nothing to
        // reply to.
        ShadowActivity.IntentForResult pickIntent = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no photo picker", pickIntent);
        // A real 4×4 JPEG at quality 90 is written so the preview has an actual image file to
        // decode.
        File photo = File.createTempFile(prefix, ".jpg");
        try (FileOutputStream o = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // Hands back a one-item "SELECTED_PHOTOS" list of paths, as the picker's result to the
        // form.
        shadowOf(a).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
    }

    @Test
    public void aPhotoRemovedBeforeSavingIsNotUploaded() throws Exception {
        String title = "Art show " + System.nanoTime() % 1000;
        Activity edit = openEventOnNextMonths15th(title);
        // a photo is picked, then removed again
        pickPhoto(edit, "art");
        settle();
        // Removing the photo must hide the preview and drop the picked file from the form.
        edit.findViewById(R.id.img_delete).performClick();
        settle();
        assertFalse(edit.findViewById(R.id.img_preview).isShown());

        edit.findViewById(R.id.save_btn).performClick();
        await(edit::isFinishing);
        // The seeded event had an empty image, and it must stay empty because the removed photo
        // was never uploaded.
        assertEquals("", str(find("events", "title", title), "image"));
    }

    @Test
    public void plainTeacherCannotAddAndTheServerRefusesThem() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity cal = tap(hub, R.id.tile_calendar);
        cal.findViewById(R.id.right_cal).performClick();
        drain();
        // Next month's 15th is tapped as a plain teacher, as management does above.
        dayCell(cal.findViewById(R.id.compactcalendar_view), "15").performClick();
        settle();
        // No activity started means the grid offered the teacher no add form.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the form sent anyway (e.g. a stale screen) is refused by the server
        Activity add = start(AddEventActivity.class, intent(AddEventActivity.class)
                .putExtra("selected_date", inDays(3, "yyyy-MM-dd")).putExtra("event_title", "").putExtra("event_desc", "")
                .putExtra("event_id", "").putExtra("isactive", "Y").putExtra("event_type", "event").putExtra("image", "")
                .putExtra("year", 2083).putExtra("month", 9).putExtra("day", 2));
        ((EditText) add.findViewById(R.id.event_title)).setText("Teacher party");
        ((EditText) add.findViewById(R.id.event_desc)).setText("In the hall.");
        // The form is filled and sent as management would, so only the server's rule can stop it.
        add.findViewById(R.id.save_btn).performClick();
        // The refusal may come as a toast or as text on the screen; either one is accepted.
        await(() -> "Only the school management can change the calendar.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || shows(add, "Only the school management"));
        // The refused request must leave no event with that title in the store.
        assertNull(find("events", "title", "Teacher party"));
    }
}
