/*
 * Drives the teacher side of question creation and checks what ends up in the store's "equestions"
 * table. Each test first calls asTeacher, which overwrites the student preferences that
 * LearningTest sets before every test. The MCQ test walks the whole chain of screens from the
 * landing tile. The true/false and empty-question tests skip ahead: creator starts the type
 * chooser directly with the extras the chapter list would send. After a submit, a test polls the
 * store for the new row, compares its fields, and then assertPreviews checks that the next started
 * screen is the preview for that row.
 */
package com.soldedor.midasprincipal.learning;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.landing.classdialog.TeacherClassSelectDialog;
import com.soldedor.midasprincipal.myhomework.teacher.MHWChapterActivity;
import com.soldedor.midasprincipal.myhomework.teacher.MHWSubjectActivity;
import com.soldedor.midasprincipal.myhomework.teacher.homeworklanding.TeacherMyHwActivity;
import com.soldedor.midasprincipal.myhomework.teacher.questioncreation.McqCreationActivity;
import com.soldedor.midasprincipal.myhomework.teacher.questioncreation.QuestionTypeSelectionActivity;
import com.soldedor.midasprincipal.myhomework.teacher.questioncreation.TruesFalseCreationActivity;
import com.soldedor.midasprincipal.myhomework.teacher.questionview.QuestionViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher (Sita Gurung, user 502, teacher e-learning app "T") creates a
 * multiple-choice question from "My Homework" → create → class → subject → chapter → type, and a
 * true/false one; after each save she sees a preview of the saved question.
 */
public class HomeworkQuestionTest extends LearningTest {

    void asTeacher() {
        appType("T");
        pref("userId", "502");
        pref("tempchildid", "");
        pref("fullName", "Sita Gurung");
    }

    /**
     * Returns the first RecyclerView found in a depth-first walk of the window's view tree, so it
     * only fits screens with a single list; it yields null when the screen has none.
     */
    static RecyclerView rv(Activity a) {
        return (RecyclerView) find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    /**
     * The cast fails with a ClassCastException if the id points at anything other than an
     * EditText.
     */
    static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    /** The preview the save opens shows the saved question. */
    void assertPreviews(JsonObject q, String type) {
        // The preview must be the next started screen, carrying the store's questionid as "id" and
        // the given type, "mcq" or "tf"; the text check then waits until the preview's web views
        // were given the question.
        Intent next = awaitNext();
        assertEquals(QuestionViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(q, "questionid"), next.getStringExtra("id"));
        assertEquals(type, next.getStringExtra("type"));
        Activity preview = follow(next);
        // The question is looked for in the HTML handed to web views, not in plain text views.
        await(() -> web(preview.getWindow().getDecorView()).contains(str(q, "question")));
    }

    @Test
    public void teacherCreatesAnMcqAndPreviewsIt() {
        asTeacher();
        Activity mine = tile("My Homework");
        assertTrue(mine instanceof TeacherMyHwActivity);
        mine.findViewById(R.id.createbtn).performClick();
        Activity classes = follow(awaitNext());
        assertTrue(classes instanceof TeacherClassSelectDialog);
        // The class row is chosen by tapping its inner button_child view, not the row itself.
        row(rv(classes), "Class 1").findViewById(R.id.button_child).performClick();
        Activity subjects = follow(awaitNext());
        assertTrue(subjects instanceof MHWSubjectActivity);
        Activity chapters = open(rv(subjects), "Mathematics");
        assertTrue(chapters instanceof MHWChapterActivity);
        Activity types = open(rv(chapters), "Numbers");
        assertTrue(types instanceof QuestionTypeSelectionActivity);
        types.findViewById(R.id.cv_mcq).performClick();
        Activity mcq = follow(awaitNext());
        assertTrue(mcq instanceof McqCreationActivity);

        type(mcq.findViewById(R.id.et_ques), "Which is the smallest?");
        type(mcq.findViewById(R.id.et_reason), "Two is less than five.");
        // Only one add is clicked, yet rows 0 and 1 are filled below, so the test relies on at
        // least two option rows existing after this single add.
        mcq.findViewById(R.id.btn_add).performClick();
        RecyclerView options = (RecyclerView) mcq.findViewById(R.id.rv_ques);
        type(rowAt(options, 0).findViewById(R.id.et_mcq_option), "5");
        type(rowAt(options, 1).findViewById(R.id.et_mcq_option), "2");
        ((CheckBox) rowAt(options, 1).findViewById(R.id.cb_correct)).setChecked(true);
        // Option "2" in row 1 is the checked one, which the assertions on answer index 1 below
        // depend on.
        mcq.findViewById(R.id.submit).performClick();

        // The lookup is repeated on the next line because the lambda cannot hand its result out.
        await(() -> store().find("equestions", "question", "Which is the smallest?") != null);
        JsonObject q = store().find("equestions", "question", "Which is the smallest?");
        assertEquals("MCQ", str(q, "quiztype"));
        // The chapter was picked by tapping "Numbers", so this ties that row to chapter 401, the
        // same id creator passes by hand.
        assertEquals("401", str(q, "chapterid"));
        // Answer index 1 is the second option row, filled with "2" and checked, so its iscorrect
        // is expected as "Y".
        assertEquals("2", str(q.getAsJsonArray("answer").get(1).getAsJsonObject(), "option"));
        assertEquals("Y", str(q.getAsJsonArray("answer").get(1).getAsJsonObject(), "iscorrect"));
        assertPreviews(q, "mcq");
    }

    /** Started as the chapter list starts it. */
    Activity creator(int button) {
        // Keys are spelled as written, including the capital S in "Subjectid"; classid 11 and
        // chapterid 401 match the values the MCQ walk reaches.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionTypeSelectionActivity.class)
                .putExtra("classid", "11").putExtra("Subjectid", "33").putExtra("chapterid", "401");
        // Starts the chooser, taps the given card, and returns whichever screen that tap starts.
        start(QuestionTypeSelectionActivity.class, i).findViewById(button).performClick();
        return follow(awaitNext());
    }

    @Test
    public void teacherCreatesATrueFalseQuestionAndPreviewsIt() {
        asTeacher();
        Activity tf = creator(R.id.cv_tf);
        assertTrue(tf instanceof TruesFalseCreationActivity);
        type(tf.findViewById(R.id.et_ques), "Two is an odd number.");
        type(tf.findViewById(R.id.et_reason), "Two splits into two ones.");
        ((RadioButton) tf.findViewById(R.id.rb_false)).setChecked(true);
        // The true/false screen submits through tv_submit, not the MCQ screen's submit id.
        tf.findViewById(R.id.tv_submit).performClick();

        await(() -> store().find("equestions", "question", "Two is an odd number.") != null);
        JsonObject q = store().find("equestions", "question", "Two is an odd number.");
        assertEquals("TF", str(q, "quiztype"));
        // rb_false was checked, so the stored answer is "n".
        assertEquals("n", str(q, "answer"));
        assertPreviews(q, "tf");
    }

    @Test
    public void anEmptyQuestionIsNotSent() {
        asTeacher();
        Activity mcq = creator(R.id.cv_mcq);
        // Only the reason is filled and the question is left empty, which is the case under test.
        type(mcq.findViewById(R.id.et_reason), "A reason");
        // The row count is taken before submitting because the table may already hold rows.
        int before = store().rows("equestions").size();
        mcq.findViewById(R.id.submit).performClick();
        // The toast is read only after pending work has been run.
        settle();
        assertEquals("Please enter your question", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store().rows("equestions").size());
        // Besides the toast and the unchanged count, no screen may be started.
        assertNull(shadowOf(mcq).getNextStartedActivity());
    }
}
