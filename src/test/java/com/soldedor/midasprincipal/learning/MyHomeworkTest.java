/*
 * Covers homework from both sides: the teacher lists it, views its question set, assigns it, reads
 * the report and gives it again, and the student pages through the list and opens submitted
 * answers. Teacher tests switch preferences with asTeacher after the inherited student setup. The
 * student test and the reassign test insert "mhwassign" rows directly, and every check reads rows
 * back from the store. Table changes are undone by LearningTest's restore.
 */
package com.soldedor.midasprincipal.learning;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.myhomework.HomeworkListActivity;
import com.soldedor.midasprincipal.myhomework.SubmittedHomeworkActivity;
import com.soldedor.midasprincipal.myhomework.teacher.assign.AssignStudentActivity;
import com.soldedor.midasprincipal.myhomework.teacher.homeworklanding.TeacherMyHwActivity;
import com.soldedor.midasprincipal.myhomework.teacher.homeworkreport.MyHWReportActivity;
import com.soldedor.midasprincipal.myhomework.teacher.viewquestionset.QuestionSaveActivity;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * "My homework": the teacher (Sita Gurung, user 502, in the teacher e-learning app "T") lists her
 * homework from the landing's "My Homework" tile, views its question set, assigns it to students
 * and reads the report; the student sees it and its submitted answers.
 */
public class MyHomeworkTest extends LearningTest {

    /**
     * Same teacher identity as HomeworkQuestionTest uses; it must run before any screen is
     * started.
     */
    void asTeacher() {
        appType("T");
        pref("userId", "502");
        pref("tempchildid", "");
        pref("fullName", "Sita Gurung");
    }

    @Test
    public void teacherListsViewsAssignsAndReadsTheReport() {
        asTeacher();
        Activity mine = tile("My Homework");
        assertTrue(mine instanceof TeacherMyHwActivity);
        // The first RecyclerView on the screen is taken as the homework list.
        RecyclerView list = (RecyclerView) find(mine.getWindow().getDecorView(), RecyclerView.class);
        Activity set = open(list, "Numbers practice");
        assertTrue(set instanceof QuestionSaveActivity);
        // The question set counts as loaded once its web views were given the first question's
        // text.
        await(() -> web(set.getWindow().getDecorView()).contains("Which number is the largest?"));

        set.findViewById(R.id.assign_btn).performClick();
        Activity assign = follow(awaitNext());
        assertTrue(assign instanceof AssignStudentActivity);
        RecyclerView students = (RecyclerView) find(assign.getWindow().getDecorView(), RecyclerView.class);
        ((CompoundButton) row(students, "Aarav").findViewById(R.id.selected)).setChecked(true);
        // Clicking create here opens the dates dialog; its from date is read before continuing so
        // it can be compared with the stored start date.
        assign.findViewById(R.id.createbtn).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        String from = ((TextView) dates.findViewById(R.id.from_date)).getText().toString();
        dates.findViewById(R.id.cntn).performClick();
        // Waits for the assignment row for student 801, which the continue click sends.
        await(() -> store().find("mhwassign", "userid", "801") != null);
        JsonObject a = store().find("mhwassign", "userid", "801");
        assertEquals("701", str(a, "homeworkmasterid"));
        assertEquals(from, str(a, "startdate"));   // the start date the dialog shows is the one sent

        Activity again = tile("My Homework");
        RecyclerView l2 = (RecyclerView) find(again.getWindow().getDecorView(), RecyclerView.class);
        // The report is opened through the row's objbtn rather than by tapping the row itself.
        row(l2, "Numbers practice").findViewById(R.id.objbtn).performClick();
        Activity report = follow(awaitNext());
        assertTrue(report instanceof MyHWReportActivity);
        RecyclerView rows = (RecyclerView) find(report.getWindow().getDecorView(), RecyclerView.class);
        // row fails the test when no report row shows the name, so this line is the assertion.
        row(rows, "Aarav Thapa");
    }

    @Test
    public void studentSeesHomeworkPageByPageAndSubmittedAnswers() {
        // One submitted row plus the 11 assigned rows below makes 12 rows for the same homework,
        // which is enough for the list to need a second page.
        store().insert("mhwassign", "studenthomeworkmasterid", obj("homeworkmasterid", "701", "userid", "801",
                "startdate", "2081-04-10", "enddate", "2099-12-30", "status", "submitted", "score", "2/2",
                "objsubmitteddate", "2081-04-12", "answers", "[]"));
        for (int i = 0; i < 11; i++)
            store().insert("mhwassign", "studenthomeworkmasterid", obj("homeworkmasterid", "701", "userid", "801",
                    "startdate", "2081-04-10", "enddate", "2099-12-30", "status", "assigned"));
        Activity list = tile("My Homework");
        assertTrue(list instanceof HomeworkListActivity);
        RecyclerView rows = (RecyclerView) find(list.getWindow().getDecorView(), RecyclerView.class);
        // the first page, then the second once the end of the list is reached: each of the 12 once
        row(rows, "Numbers practice");
        // Each poll scrolls far past the end so the list asks for its next page, and polling stops
        // once all 12 rows are there.
        await(() -> {
            rows.scrollBy(0, 100000);   // the user scrolls to the end of the list
            return rows.getAdapter().getItemCount() == 12;
        });
        settle();
        assertEquals(12, rows.getAdapter().getItemCount());   // past the end nothing more, no loading row
        // open taps the first row showing the title, and the test expects that row to be the
        // submitted one, since it must open SubmittedHomeworkActivity.
        Activity answers = open(rows, "Numbers practice");
        assertTrue(answers instanceof SubmittedHomeworkActivity);
        await(() -> web(answers.getWindow().getDecorView()).contains("Score: 2/2"));
    }

    @Test
    public void teacherGivesASubmittedHomeworkAgain() {
        asTeacher();
        // The assertions below read a after the reassign, so they depend on a being the same
        // object the store changes.
        JsonObject a = store().insert("mhwassign", "studenthomeworkmasterid", obj("homeworkmasterid", "701", "userid", "801",
                "startdate", "2081-04-10", "enddate", "2099-12-30", "status", "submitted", "score", "1/2",
                "objsubmitteddate", "2081-04-12", "answers", "[]"));
        // as the homework list's report button starts it
        Activity report = start(MyHWReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyHWReportActivity.class)
                .putExtra("id", "701").putExtra("homeworkmasterid", "701").putExtra("count", 1));
        // The extras mirror the ones the list's report button sends: homework 701 and a count of
        // 1.
        RecyclerView rows = (RecyclerView) find(report.getWindow().getDecorView(), RecyclerView.class);
        // The redo button is on the student's report row.
        row(rows, "Aarav Thapa").findViewById(R.id.redo).performClick();
        await(() -> "Homework reassigned".equals(ShadowToast.getTextOfLatestToast()));
        // Reassigning puts the status back to "assigned" and empties both score and answers, which
        // str reports as "" whether the fields were removed or nulled.
        assertEquals("assigned", str(a, "status"));
        assertTrue(str(a, "score").isEmpty() && str(a, "answers").isEmpty());
    }
}
