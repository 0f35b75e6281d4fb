/*
 * Robolectric tests drive the teacher app's marks and exam-routine screens and check the results
 * in the rows the test server stores, which they read back through rows(). The helpers store the
 * class, section and subject choice as preferences. They walk from a hub tile through the exam
 * list to the activity that opens next, and they look up one stored mark by student, subject and
 * exam ids. Some tests reach the marks screen through the picker. Others set exam_id and exam_name
 * themselves and start MarksActivity directly.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.examRoutine.ExamRoutineActivity;
import com.soldedor.midasprincipal.teacherapp.marks.MarksActivity;
import com.soldedor.midasprincipal.teacherapp.marks.MarksFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Class marks with full/pass marks, one student's marks, the exam routine — all from the hub's exam picker. */
public class MarksTest extends TeacherAppBase {

    /**
     * Stores the class, section and subject names with their ids; the later markconfig check looks
     * for classid 11 and subjectid 31, which come from here.
     */
    void classOneEnglish() {
        pref("class", "Class 1"); pref("class_id", "11"); pref("section", "A"); pref("section_id", "21");
        pref("subject", "English"); pref("subject_id", "31");
    }

    /**
     * Taps the hub tile, waits until the exam name is listed, lets pending work finish and then
     * picks it; the activity the pick starts is returned.
     */
    Activity throughExamPicker(TeacherLandingActivity hub, int tile, String exam) {
        Activity picker = tap(hub, tile);
        ListView l = picker.findViewById(R.id.searchList);
        awaitList(l, exam);
        drain();
        pick(l, exam);
        return follow(awaitNext());
    }

    /**
     * Scans every stored marks row and returns the first whose student, subject and exam ids all
     * match, or null when none does.
     */
    JsonObject mark(String studentid, String subjectid, String examid) {
        for (JsonObject m : rows("marks"))
            if (str(m, "studentid").equals(studentid) && str(m, "subjectid").equals(subjectid) && str(m, "examtypeid").equals(examid)) return m;
        return null;
    }

    @Test
    public void classMarksSetFullMarksAndOneStudentsMarks() {
        loginStaff(TEACHER, TEACHER_PW);
        classOneEnglish();
        TeacherLandingActivity hub = start(TeacherLandingActivity.class);
        Activity marks = throughExamPicker(hub, R.id.tile_marks, "Second Terminal");
        assertTrue(marks instanceof MarksActivity);
        // Choosing the exam in the picker leaves its id in the preferences, here 2 for the exam
        // picked.
        assertEquals("2", pref("exam_id"));
        awaitShows(marks, "Aarav Thapa");

        // Tapping the marks field opens a dialog with theory full marks (et_tfm) and pass marks
        // (et_tpm), here 50 and 20.
        marks.findViewById(R.id.marks_field).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_tfm)).setText("50");
        ((EditText) d.findViewById(R.id.et_tpm)).setText("20");
        d.findViewById(R.id.dialogButtonOK).performClick();
        // Returns false until a markconfig row exists for this class, subject and exam, then
        // checks that it holds the new full and pass marks.
        await(() -> {
            for (JsonObject c : rows("markconfig"))
                if (str(c, "classid").equals("11") && str(c, "subjectid").equals("31") && str(c, "examtypeid").equals("2"))
                    return "50".equals(str(c, "theoryfm")) && "20".equals(str(c, "theorypm"));
            return false;
        });

        RecyclerView rv = marks.findViewById(R.id.attListView);
        // Tapping the student's row opens a separate activity whose fragments each show one
        // student.
        FragmentActivity slider = (FragmentActivity) tap(row(rv, "Aarav Thapa"));
        // A one-element array lets the lambda below hand back the fragment it found.
        MarksFragment[] f = new MarksFragment[1];
        await(() -> {
            frame();
            // The fragment manager may hold several fragments at once, so the one whose view shows
            // the chosen student is taken.
            for (Fragment x : all(slider.getSupportFragmentManager().getFragments()))
                if (x instanceof MarksFragment && x.getView() != null && shows(x.getView(), "Aarav Thapa")) f[0] = (MarksFragment) x;
            return f[0] != null;
        });
        View v = f[0].getView();
        ((EditText) v.findViewById(R.id.theory)).setText("60");   // above the full marks
        tapShown(v.findViewById(R.id.save_btn));
        // Sixty is more than the full marks of 50, so the refusal may come as a toast or as text
        // on screen.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("more than full marks") || shows(slider, "more than full marks"));
        // A refused save must leave no mark row for this student, subject and exam.
        assertEquals(null, mark("701", "31", "2"));
        ((EditText) v.findViewById(R.id.theory)).setText("44");
        tapShown(v.findViewById(R.id.save_btn));
        await(() -> mark("701", "31", "2") != null);
        // Forty-four is within the full marks of 50, so the save goes through and the stored
        // obtained value equals the entered text.
        assertEquals("44", str(mark("701", "31", "2"), "obtained"));
    }

    @Test
    public void passMarksAboveFullMarksAreRefused() {
        loginStaff(TEACHER, TEACHER_PW);
        classOneEnglish();
        // Sets the exam choice directly instead of going through the picker.
        pref("exam_id", "3"); pref("exam_name", "Final Examination");
        MarksActivity marks = start(MarksActivity.class);
        awaitShows(marks, "Aarav Thapa");
        marks.findViewById(R.id.marks_field).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_tfm)).setText("50");
        ((EditText) d.findViewById(R.id.et_tpm)).setText("80");
        // Pass marks of 80 above full marks of 50 must be refused.
        d.findViewById(R.id.dialogButtonOK).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Pass marks can not be more than full marks")
                || shows(marks, "Pass marks can not be more than full marks"));
    }

    /** The subject's full and pass marks show above the class list, where a tap edits them. */
    @Test
    public void fullAndPassMarksShowAboveTheClassList() {
        loginStaff(TEACHER, TEACHER_PW);
        classOneEnglish();
        pref("exam_id", "3"); pref("exam_name", "Final Examination");
        MarksActivity marks = start(MarksActivity.class);
        awaitShows(marks, "Aarav Thapa");
        assertShows(marks, "Theory F.M.:");
        // tapShown taps the field only when it is on screen, so this also checks that it is
        // visible.
        tapShown(marks.findViewById(R.id.marks_field));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.et_tfm).isShown());
    }

    @Test
    public void examRoutineOfTheChosenExamPerClass() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        // The exam-routine tile uses the same exam picker as the marks tile.
        Activity routine = throughExamPicker(hub, R.id.tile_examroutine, "First Terminal");
        assertTrue(routine instanceof ExamRoutineActivity);
        awaitShows(routine, "First Terminal");
        // seed: Class 1, First Terminal, English on 2024-08-20 10:00 AM
        awaitShows(routine, "2024-08-20");
        assertShows(routine, "English");
    }
}
