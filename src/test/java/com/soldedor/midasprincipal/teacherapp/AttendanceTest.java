/*
 * Drives the teacher app's attendance screens against the test server's store and checks the rows
 * they write there. Each test logs in as staff and opens a screen, either directly with the extras
 * a section list would pass or by tapping through hub, tabs and lists. It then marks or reads
 * student 701 and polls the store's attendance table through attendance() until the expected row
 * appears. The summary test first inserts its own row for the current date, since the export
 * counts only the landing's period.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.attendance.AttendanceActivity;
import com.soldedor.midasprincipal.teacherapp.attendance.SingleAttendanceActivity;
import com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail.MultipleAttDetailActivity;
import com.soldedor.midasprincipal.teacherapp.attendance.studentlisting.AttendanceStudentListing;
import com.soldedor.midasprincipal.util.AttendanceButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance of a section on a date (from the landing's section list), day-by-day attendance
 * of the class picked from the "My School" hub, a section's summary for the landing's period exported to CSV.
 */
public class AttendanceTest extends TeacherAppBase {

    /**
     * Scans the store's attendance rows in order and returns the first that matches both the
     * student id and the dash-separated AD date, or null when none does, so it also serves as a
     * polling condition.
     */
    JsonObject attendance(String studentid, String datead) {
        for (JsonObject a : rows("attendance"))
            if (str(a, "studentid").equals(studentid) && str(a, "datead").equals(datead)) return a;
        return null;
    }

    @Test
    public void sectionAttendanceOnADateIsMarkedAndSaved() {
        loginStaff(TEACHER, TEACHER_PW);
        // what the landing's section list passes (SectionAdapter)
        Activity a = start(SingleAttendanceActivity.class, intent(SingleAttendanceActivity.class)
                .putExtra("title", "Class 1").putExtra("date", "2024-07-25").putExtra("section_id", "21").putExtra("classid", "11"));
        awaitShows(a, "Aarav Thapa");
        RecyclerView rv = a.findViewById(R.id.attListView);
        ((AttendanceButton) row(rv, "Aarav Thapa").findViewById(R.id.att_btn)).abtn.performClick();
        android.view.View save = a.findViewById(R.id.save_btn);
        // getGlobalVisibleRect returns false when no part of the view lies inside the window, so
        // this fails if the layout pushes Save off screen.
        assertTrue("Save is below the window", save.getGlobalVisibleRect(new android.graphics.Rect()));
        tapShown(save);
        // Saving goes to the server asynchronously, so the row is polled for rather than read at
        // once.
        await(() -> attendance("701", "2024-07-25") != null);
        assertEquals("A", str(attendance("701", "2024-07-25"), "status"));

        // reopened, the day shows what was saved
        Activity again = start(SingleAttendanceActivity.class, a.getIntent());
        awaitShows(again, "Aarav Thapa");
        AttendanceButton b = row(again.findViewById(R.id.attListView), "Aarav Thapa").findViewById(R.id.att_btn);
        assertTrue(b.abtn.isSelected());
    }

    @Test
    public void classPickedOnTheHubGetsAttendanceDayByDay() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity search = tap(hub, R.id.tile_attendance);
        ListView list = search.findViewById(R.id.searchList);
        awaitList(list, "Class 1");
        drain();
        pick(list, "Class 1");
        AttendanceActivity att = (AttendanceActivity) follow(awaitNext());
        assertShows(att, "Class: Class 1");
        // Waits until the activity's static date list has more than one entry; its last entry is
        // then taken as the current day.
        await(() -> AttendanceActivity.CONTENT.size() > 1);
        String today = AttendanceActivity.CONTENT.get(AttendanceActivity.CONTENT.size() - 1).getDatead();
        // The pager builds pages asynchronously, so this waits for the page whose "datead"
        // argument is that day and whose view shows the student.
        await(() -> {
            for (AttendanceStudentListing f : listings(att))
                if (today.equals(f.getArguments().getString("datead")) && shows(f.getView(), "Aarav Thapa")) return true;
            return false;
        });
        AttendanceStudentListing page = null;
        // If several fragments carry the same date, the loop keeps the last one found.
        for (AttendanceStudentListing f : listings(att))
            if (today.equals(f.getArguments().getString("datead"))) page = f;
        RecyclerView rv = page.getView().findViewById(R.id.attListView);
        ((AttendanceButton) row(rv, "Aarav Thapa").findViewById(R.id.att_btn)).pbtn.performClick();
        page.getView().findViewById(R.id.save_btn).performClick();
        // The listing's date uses slashes and the stored row uses dashes, so a day such as
        // "2024/07/25" is looked up as "2024-07-25".
        String ad = today.replace('/', '-');
        await(() -> attendance("701", ad) != null);
        assertEquals("P", str(attendance("701", ad), "status"));
        // The section comes from the class picked on the hub, not from an extra, so this checks
        // the screen resolved it to section 21.
        assertEquals("21", str(attendance("701", ad), "sectionid"));
    }

    java.util.List<AttendanceStudentListing> listings(AttendanceActivity a) {
        java.util.List<AttendanceStudentListing> out = new java.util.ArrayList<>();
        // Only fragments with a created view are kept, because the caller reads their views
        // straight away.
        for (android.support.v4.app.Fragment f : all(a.getSupportFragmentManager().getFragments()))
            if (f instanceof AttendanceStudentListing && f.getView() != null) out.add((AttendanceStudentListing) f);
        return out;
    }

    @Test
    public void daySummaryFromTheLandingCountsThatDayAndExportsCsv() throws Exception {
        // today Aarav is marked present; the seed's days (July 2024) are outside the landing's day
        server().store().insert("attendance", "attendanceid", com.google.gson.JsonParser.parseString("{\"datead\": \""
                + java.time.LocalDate.now() + "\", \"classid\": \"11\", \"sectionid\": \"21\", \"studentid\": \"701\", \"status\": \"P\"}").getAsJsonObject());
        Activity landing = loginStaff(PRINCIPAL, PRINCIPAL_PW);
        android.support.design.widget.TabLayout tabs = landing.findViewById(R.id.teacher_tabs);
        // Tab text is a CharSequence, so contentEquals compares it with the tab name.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Attendance".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        // The attendance tab builds its list after selection, so the lookup waits for the view and
        // at least one row.
        await(() -> landing.findViewById(R.id.rv_att) != null && ((RecyclerView) landing.findViewById(R.id.rv_att)).getAdapter().getItemCount() > 0);
        RecyclerView classes = landing.findViewById(R.id.rv_att);
        Activity sections = tap(row(classes, "Class 1"));
        RecyclerView list = sections.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Activity a = tap(row(list, "A"));
        assertTrue(a instanceof MultipleAttDetailActivity);
        // With only the inserted row in the period, the summary must read one present day out of
        // one.
        awaitShows(a, "1 out of 1 days present");

        // Write permission is granted before the export so the CSV file can be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(a).clickMenuItem(R.id.action_export);
        dialogButton("Yes");
        await(() -> a.getWindow().getDecorView().getRootView() != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_location) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        String path = String.valueOf(((android.widget.TextView) done.findViewById(R.id.tv_location)).getText());
        // The label text has a prefix before the path, so everything before the first slash is
        // dropped; "Saved: /a/b.csv" becomes "/a/b.csv".
        File csv = new File(path.substring(path.indexOf('/')));
        assertTrue(path, csv.exists());
        String text = new String(Files.readAllBytes(csv.toPath()));
        // The student's CSV row must carry the counts from that single present day, and the file
        // must contain the header text.
        assertTrue(text, text.contains("\"Aarav Thapa\",\"1\",\"1\",\"0\",\"0\"") && text.contains("Number of present days"));
        drain();
        done.findViewById(R.id.btn_open).performClick();
        Intent browse = awaitNext();
        // The open button must hand the folder to the file browser activity.
        assertEquals("com.aditya.filebrowser.FileBrowser", browse.getComponent().getClassName());
    }

    @Test
    public void emptyDayIsRefusedAndUnknownClassShowsTheReason() {
        loginStaff(TEACHER, TEACHER_PW);
        Activity a = start(SingleAttendanceActivity.class, intent(SingleAttendanceActivity.class)
                .putExtra("title", "Class 1").putExtra("date", "2024-07-26").putExtra("section_id", "21").putExtra("classid", "11"));
        awaitShows(a, "Aarav Thapa");
        // The row count before saving lets the assertion below prove that the refused save wrote
        // nothing.
        int before = rows("attendance").size();
        a.findViewById(R.id.save_btn).performClick();   // nobody marked
        await(() -> "Mark the attendance of at least one student.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, rows("attendance").size());

        // Section 99 and class 99 have no students in the store, so the screen must show its
        // empty-class message instead of a list.
        Activity none = start(SingleAttendanceActivity.class, intent(SingleAttendanceActivity.class)
                .putExtra("title", "x").putExtra("date", "2024-07-26").putExtra("section_id", "99").putExtra("classid", "99"));
        awaitShows(none, "No students in this class.");
    }
}
