/*
 * Checks the school-parent home after a real parent login: the first child's name and class, the
 * tab titles, and what each tab loads from the test server. Several tests first add a row dated
 * today with add(), which the base class removes after the test. They then select a tab by its
 * title and wait for its content. The last test opens the child list from the header and picks the
 * other child. It then checks the ids stored in preferences, hands the list's result back to the
 * home, and sees that child's marks.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.childlist.ChildList;
import com.soldedor.midasprincipal.schoolapp.SchoolLandingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** School-parent home with its tabs and what they show, switching the active child. */
public class ParentHomeTest extends ParentTestBase {

    SchoolLandingActivity home() {
        Activity a = loginParent();
        // Fails with the actual class name if login lands anywhere but SchoolLandingActivity.
        assertTrue(a.getClass().getName(), a instanceof SchoolLandingActivity);
        return (SchoolLandingActivity) a;
    }

    /**
     * Matches the title exactly and selects the first such tab; an unknown title fails instead of
     * leaving the previous tab active.
     */
    void tab(Activity home, String title) {
        TabLayout tabs = home.findViewById(R.id.teacher_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void parentLoginOpensSchoolHomeWithChildAndTabs() {
        SchoolLandingActivity home = home();
        assertShows(home, "Aarav Thapa");
        assertShows(home, "Class : Class 1");
        for (String t : new String[]{"Attendance", "Homework", "Marks", "School Calendar", "Exam Routine"}) assertShows(home, t);
        // The student_api login path must have been called, matched by suffix against every
        // request the server logged.
        assertTrue(requested("setup/setup/student_api/login"));
    }

    @Test
    public void classRoutineTabShowsTheChildsClass() {
        SchoolLandingActivity home = home();
        tab(home, "Class Routine");
        awaitShows(home, "Sita Gurung");
        for (String t : new String[]{"Class 1 A", "Sunday", "English", "10:00 AM"}) assertShows(home, t);
    }

    @Test
    public void attendanceTabShowsTheMonthsTotals() {
        // One present mark today for student 701 in class 11 section 21; the assertions of 1
        // present, 0 absent and 100% rely on it being the month's only row.
        add("attendance", "attendanceid", "4901", "datead", today(), "date", "", "classid", "11", "sectionid", "21",
                "studentid", "701", "status", "P");
        SchoolLandingActivity home = home();
        tab(home, "Attendance");
        awaitShows(home, "1 days present.");
        assertShows(home, "0 days absent.");
        assertShows(home, "100%");
    }

    @Test
    public void marksTabShowsTheChildsMarks() {
        SchoolLandingActivity home = home();
        tab(home, "Marks");
        awaitShows(home, "Mathematics");
        assertShows(home, "92");
        assertShows(home, "English");
    }

    @Test
    public void examRoutineTabShowsTheRoutine() {
        SchoolLandingActivity home = home();
        tab(home, "Exam Routine");
        awaitShows(home, "2024-08-21");
        assertShows(home, "Mathematics");
    }

    @Test
    public void homeworkTabShowsTodaysHomework() {
        // Homework for class 11 section 21 whose assign, entry and due dates are all today, so it
        // falls on the tab's day.
        add("homework", "homeworkid", "4902", "classid", "11", "sectionid", "21", "subjectid", "33", "userid", "504",
                "title", "Subtraction", "description", "Exercise 3.1 all questions.", "assigndate", today(), "datead", today(),
                "duedate", today(), "file", "");
        SchoolLandingActivity home = home();
        tab(home, "Homework");
        awaitShows(home, "Exercise 3.1 all questions.");
    }

    @Test
    public void calendarTabShowsThisMonthsEvents() {
        add("events", "eventid", "4903", "title", "Sports Week", "description", "Games for all classes.", "datead", today(),
                "datebs", "", "type", "event", "image", "", "userid", "501");
        SchoolLandingActivity home = home();
        tab(home, "School Calendar");
        awaitShows(home, "Sports Week");
    }

    @Test
    public void switchingTheChildShowsAndUsesTheOtherChild() {
        SchoolLandingActivity home = home();
        home.findViewById(R.id.studentdetail).performClick();
        // The header starts the child list for a result, so its intent is taken from the shadow's
        // started-for-result queue and reused below to deliver the result.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        ChildList list = (ChildList) follow(pick);
        awaitShows(list, "Prisha Thapa");
        RecyclerView rv = list.findViewById(R.id.mlistView);
        int prisha = -1;
        // Only the first two rows are searched, which are the parent's two children.
        for (int i = 0; i < 2; i++) if (texts(row(rv, i)).toString().contains("Prisha")) prisha = i;
        row(rv, prisha).performClick();
        // Picking a child finishes the list and writes the other child's ids to preferences before
        // any result reaches the home.
        assertTrue(list.isFinishing());
        assertEquals("702", pref("tempuserid"));
        assertEquals("802", pref("tempchildid"));
        // Robolectric does not pass results between activities by itself, so the list's result
        // code and intent are handed to the home by hand.
        shadowOf(home).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertShows(home, "Prisha Thapa");
        tab(home, "Marks");
        awaitShows(home, "Science");
        assertShows(home, "88");
    }
}
