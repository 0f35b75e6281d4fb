/*
 * Exercises several staff screens against the fake server's store. These are the Directory tile
 * (students per class with the class code, and a teacher tab), a student's profile, the My School
 * join-by-code and subject registration flow, and the e-class usage drill-down. Tests change the
 * store before or between screens and then check what the screens render or what the store holds
 * afterwards. The changes include deleting teacher-class rows, inserting class codes or usage
 * rows, and writing a kept class list to preferences. Some checks read preferences the screens
 * wrote, such as the joined school's org id.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.eclassUsage.EcUsageDetailActivity;
import com.soldedor.midasprincipal.teacherapp.eclassUsage.EcUsageStudentActivity;
import com.soldedor.midasprincipal.teacherapp.myschool.SchoolNameFragment;
import com.soldedor.midasprincipal.teacherapp.myschool.addsubject.AddSubjectFragment;
import com.soldedor.midasprincipal.teacherapp.studentprofile.StudentProfileActivity;
import com.soldedor.midasprincipal.teacherapp.studentprofile.attendance.StudentAttendance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Students by class (and a class code made) and the teacher list, a student's profile, joining a school by code, e-class usage. */
public class DirectoryTest extends TeacherAppBase {

    @Test
    public void studentsOfMyClassesThenAStudentsProfileAndTheTeachers() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity dir = tap(hub, R.id.tile_directory);
        awaitShows(dir, "Aarav Thapa");
        RecyclerView rv = null;
        // Several fragments may carry an attListView. The loop keeps the one whose view shows the
        // student, and the last such fragment if more than one does.
        for (android.support.v4.app.Fragment f : all(((android.support.v4.app.FragmentActivity) dir).getSupportFragmentManager().getFragments()))
            if (f.getView() != null && f.getView().findViewById(R.id.attListView) != null && shows(f.getView(), "Aarav Thapa"))
                rv = f.getView().findViewById(R.id.attListView);
        // row finds the list item holding the name, and tapping that item must open the student's
        // profile screen.
        Activity profile = tap(row(rv, "Aarav Thapa"));
        assertTrue(profile instanceof StudentProfileActivity);
        awaitShows(profile, "Hari Thapa");        // guardian, from the profile request

        // Tab index 1 switches the directory to the teacher list.
        TabLayout tabs = dir.findViewById(R.id.hospital_tab);
        tabs.getTabAt(1).select();
        awaitShows(dir, "Bikash Poudel");
    }

    /** A student's profile left while it loads, then come back to, shows the details and attendance. */
    @Test
    public void aStudentsProfileLeftWhileLoadingShowsItOnReturn() {
        loginStaff(TEACHER, TEACHER_PW);
        Intent in = intent(StudentProfileActivity.class).putExtra("sname", "Aarav Thapa").putExtra("sroll", "1")
                .putExtra("student_id", "701").putExtra("simage", server().store().baseUrl() + "files/default_user.png");
        ActivityController<StudentProfileActivity> c;
        // Setup and the stop both run while this thread holds the store's lock, so the screen is
        // already stopped before the profile requests are answered. The restart comes only after
        // the lock is released.
        synchronized (server().store()) {   // the server has not answered yet
            c = Robolectric.buildActivity(StudentProfileActivity.class, in).setup();
            c.pause().stop();                // the teacher switches to another app
        }
        c.restart().resume();                // and comes back
        awaitShows(c.get(), "Hari Thapa");   // guardian, from the details request
        // The attendance list lives in the profile's StudentAttendance fragment, not in the
        // activity's own layout.
        RecyclerView att = fragment(c.get(), StudentAttendance.class).getView().findViewById(R.id.attListView);
        // The wait requires at least two items, and the row lookup that follows stands as the
        // check that the 2081-04-01 entry is listed.
        await(() -> att.getAdapter().getItemCount() > 1);
        row(att, "2081-04-01");
    }

    /** The directory opened again shows what changed since: a class code the management made meanwhile. */
    @Test
    public void theDirectoryOpenedAgainShowsTheClassListAsChanged() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity dir = tap(hub, R.id.tile_directory);
        // "N/A" is what the strip shows while the class has no code.
        awaitShows(dir, "Class Code:N/A");
        // Leaving the directory before the insert means the second tap builds a new screen that
        // must fetch again.
        dir.onBackPressed();
        JsonObject code = new JsonObject();
        code.addProperty("classid", "11");
        code.addProperty("sectionid", "21");
        // Class 11 with section 21 is Class 1 A, the class the directory opens on, so the new code
        // belongs on the strip shown first.
        code.addProperty("code", "class1a7");
        server().store().insert("classcodes", code);
        Activity again = tap(hub, R.id.tile_directory);
        // Passing proves the reopened directory is not showing the class list it fetched before
        // the insert.
        awaitShows(again, "Class Code:class1a7");
        awaitShows(again, "Aarav Thapa");
    }

    /** A teacher with no class is told so, with no empty class strip beside the reason. */
    @Test
    public void aTeacherWithoutAClassIsToldSo() {
        // Removing every teacherclasses row of user 502 leaves the teacher with no class at all.
        server().store().delete("teacherclasses", "userid", "502");
        Activity dir = tap(hub(TEACHER, TEACHER_PW), R.id.tile_directory);
        awaitShows(dir, "No class is assigned to you.");
        // isShown also returns false when a parent is hidden, so this covers the whole strip as
        // well as the arrow itself.
        assertFalse("class strip beside the reason", dir.findViewById(R.id.right_arrow).isShown());
    }

    /** A teacher with a single class has no next class to move to. */
    @Test
    public void aTeacherWithOneClassGetsNoNextArrow() {
        // Only the Class 5 rows (classid 15) are removed, which leaves Class 1 as the teacher's
        // single class.
        server().store().delete("teacherclasses", t -> "502".equals(str(t, "userid")) && "15".equals(str(t, "classid")));
        Activity dir = tap(hub(TEACHER, TEACHER_PW), R.id.tile_directory);
        awaitShows(dir, "Aarav Thapa");
        assertTrue("class strip", dir.findViewById(R.id.title_book).isShown());
        assertFalse("next arrow", dir.findViewById(R.id.right_arrow).isShown());
        assertFalse("previous arrow", dir.findViewById(R.id.left_arrow).isShown());
    }

    /** The directory's class list kept from a day the teacher had no class opens, then shows the classes now assigned. */
    @Test
    public void aKeptEmptyClassListOpensTheDirectory() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        // The kept reply reports success with an empty response list and date "0". The directory
        // must still reach the classes assigned now rather than stop at this empty list.
        pref(com.soldedor.midasprincipal.util.SharedValue.TeacherClassList,
                "{\"type\":\"success\",\"message\":\"Classes\",\"date\":\"0\",\"response\":[]}");
        Activity dir = tap(hub, R.id.tile_directory);
        awaitShows(dir, "Aarav Thapa");
    }

    @Test
    public void aClassWithoutACodeGetsOneCreated() {
        // The principal account is used here, and its first class has no code yet.
        TeacherLandingActivity hub = hub(PRINCIPAL, PRINCIPAL_PW);
        Activity dir = tap(hub, R.id.tile_directory);
        awaitShows(dir, "Class Code:N/A");
        dir.findViewById(R.id.classcode).performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.days)).setText("30");
        d.findViewById(R.id.dialogButtonOK).performClick();
        // Waiting for a non-empty table assumes it begins empty in this test, so row 0 is the code
        // just created.
        await(() -> !rows("classcodes").isEmpty());
        JsonObject code = rows("classcodes").get(0);
        // The created code must belong to class 11 and section 21, the class on screen.
        assertEquals("11/21", str(code, "classid") + "/" + str(code, "sectionid"));
        // The expected label uses whatever code the server generated, read back from the stored
        // row.
        awaitShows(dir, "Class Code:" + str(code, "code"));
    }

    @Test
    public void joiningASchoolByCodeShowsTheSchool() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        // My School opens inside the hub rather than as a new activity, so all later view lookups
        // go through hub, and settle lets the fragment attach first.
        hub.findViewById(R.id.tile_myschool).performClick();
        settle();
        ((EditText) hub.findViewById(R.id.schoolcode)).setText("NOPE99");
        hub.findViewById(R.id.submit).performClick();
        // An unknown code must produce this message and leave the form open for another try.
        awaitShows(hub, "No school has the code NOPE99.");
        ((EditText) hub.findViewById(R.id.schoolcode)).setText("JPS101");
        hub.findViewById(R.id.submit).performClick();
        awaitShows(hub, "Shree Janapriya Secondary School");
        // A successful join stores the school's org id in preferences and the code on the user's
        // row.
        assertEquals("101", pref("Schoolcode_orgid"));
        assertEquals("JPS101", str(find("users", "userid", "502"), "schoolcode"));
        // After joining, the same hub lists the subjects already registered.
        RecyclerView subjects = hub.findViewById(R.id.attListView);   // the subjects already registered
        await(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() > 0);
        row(subjects, "English");

        // joined now: "My School" goes on from the school's step to the school and its subjects
        hub.findViewById(R.id.tile_myschool).performClick();
        settle();
        fragment(hub, SchoolNameFragment.class).getView().findViewById(R.id.setclass).performClick();
        settle();
        // assertShows checks at once, because settle has already run the fragment change.
        assertShows(fragment(hub, AddSubjectFragment.class).getActivity(), "Shree Janapriya Secondary School");
    }

    /** Subjects the teacher already teaches are refused; the screen stays for another pick, which is saved. */
    @Test
    public void aRefusedSubjectPickStaysOnTheSubjectsToPickAgain() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        hub.findViewById(R.id.tile_myschool).performClick();
        settle();
        ((EditText) hub.findViewById(R.id.schoolcode)).setText("JPS101");
        hub.findViewById(R.id.submit).performClick();
        awaitShows(hub, "Shree Janapriya Secondary School");
        // The add-subject button opens the class list as a separate activity.
        Activity classes = tap(fragment(hub, AddSubjectFragment.class).getView().findViewById(R.id.add_subject_btn));
        awaitShows(classes, "Class 1 (A)");
        Activity subjects = tap(row(classes.findViewById(R.id.mlistView), "Class 1 (A)"));
        awaitShows(subjects, "Nepali");
        RecyclerView rv = subjects.findViewById(R.id.mlistView);
        // The teacher already teaches English in Class 1 A, so ticking English alone must be
        // refused.
        row(rv, "English").findViewById(R.id.check_subject).performClick();   // taught already
        subjects.findViewById(R.id.next_btn).performClick();
        await(() -> "Select subjects you have not added yet.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A refusal must keep the subject screen open rather than finish it.
        assertFalse("left the subjects", subjects.isFinishing());

        // Tapping English a second time unticks it, which leaves only Nepali ticked.
        row(rv, "English").findViewById(R.id.check_subject).performClick();
        row(rv, "Nepali").findViewById(R.id.check_subject).performClick();
        subjects.findViewById(R.id.next_btn).performClick();
        await(subjects::isFinishing);
        // Saving is confirmed by a new teacherclasses row in the store, not just by the screen
        // closing.
        assertFalse(server().store().filter("teacherclasses", t -> "502".equals(str(t, "userid")) && "32".equals(str(t, "subjectid"))).isEmpty());
    }

    /** A school code accepted while the app is in the background opens the school once the teacher is back. */
    @Test
    public void aSchoolCodeAcceptedInTheBackgroundOpensTheSchoolOnReturn() {
        Activity landing = loginStaff(TEACHER, TEACHER_PW);
        android.view.Menu menu = ((android.support.design.widget.NavigationView) landing.findViewById(R.id.nav_view)).getMenu();
        drain();
        for (int i = 0; i < menu.size(); i++)
            if ("My School".contentEquals(menu.getItem(i).getTitle())) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        org.robolectric.android.controller.ActivityController<TeacherLandingActivity> screen =
                org.robolectric.Robolectric.buildActivity(TeacherLandingActivity.class, awaitNext()).setup();
        TeacherLandingActivity hub = screen.get();
        hub.findViewById(R.id.tile_myschool).performClick();
        settle();
        ((EditText) hub.findViewById(R.id.schoolcode)).setText("JPS101");
        hub.findViewById(R.id.submit).performClick();
        // The join's reply is still pending while the screen pauses, saves its state and stops.
        // The result is therefore handled after the state was saved, when the screen is not in
        // front.
        screen.pause().saveInstanceState(new android.os.Bundle()).stop();   // the teacher switched apps
        // The org id in preferences shows that the reply was handled while the screen was stopped.
        await(() -> "101".equals(pref("Schoolcode_orgid")));
        settle();
        screen.start().resume();
        awaitShows(hub, "Shree Janapriya Secondary School");
        // On return the school is shown and the add-subject fragment must actually be attached.
        assertTrue(fragment(hub, AddSubjectFragment.class).isAdded());
    }

    @Test
    public void eclassUsagePerClassThenPerStudent() {
        // A usage row for student 701 (Aarav Thapa, as in the profile test) is dated today. The
        // detail screen's final check looks for its videolesson value, 4.
        JsonObject use = new JsonObject();
        use.addProperty("studentid", "701");
        use.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
        use.addProperty("homework", "3");
        use.addProperty("videolesson", "4");
        server().store().insert("eclassuse", use);
        TeacherLandingActivity hub = hub(PRINCIPAL, PRINCIPAL_PW);
        Activity usage = tap(hub, R.id.tile_eclassusage);
        awaitShows(usage, "Class 1");
        // The drill-down goes from the class list, to that class's students, to one student's
        // detail.
        Activity students = tap(row(usage.findViewById(R.id.recyclerview), "Class 1"));
        assertTrue(students instanceof EcUsageStudentActivity);
        awaitShows(students, "Aarav Thapa");
        Activity detail = tap(row(students.findViewById(R.id.recyclerview), "Aarav Thapa"));
        assertTrue(detail instanceof EcUsageDetailActivity);
        assertShows(detail, "Aarav Thapa");
        assertShows(detail, "4");
    }
}
