/*
 * Drives the practice-exam flow from the landing's subject list into the Mathematics practice
 * list, then through chapter choice and a 50-mark choice to the question set, its answer sheet and
 * the printable sheet. Each step taps a button, follows the next started screen and checks its
 * class before going on, so the screens must come up in this order. The new exam is checked in its
 * rendered web content and in the stored "practiceexams" row of user 801. A second test checks
 * that moving on with no chapter checked is refused with a toast and opens nothing.
 */
package com.soldedor.midasprincipal.learning;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.practiceexam.AnswerSheetActivity;
import com.soldedor.midasprincipal.practiceexam.PracticeExamSheetDownloaderActivity;
import com.soldedor.midasprincipal.practiceexam.PracticeExamWebActivity;
import com.soldedor.midasprincipal.practiceexam.addnew.AddPracticeActivity;
import com.soldedor.midasprincipal.practiceexam.chapterlist.PracticeChapterActivity;
import com.soldedor.midasprincipal.practiceexam.list.PracticeListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Practice exam from the landing's "Practice Exams QA" tile: list, chapters and marks, the
 * question set, its answer sheet and the printable sheet; plus the chapter rule.
 */
public class PracticeExamTest extends LearningTest {

    @Test
    public void createAPracticeExamSeeItsAnswersAndPrintIt() {
        Activity subjects = tile("Practice Exams QA");
        Activity list = open(list(subjects), "Mathematics");
        assertTrue(list instanceof PracticeListActivity);
        // Waits until the server's request log mentions getPracticeList, so the list has loaded
        // before the add button is tapped.
        await(() -> server().requests().toString().contains("getPracticeList"));
        list.findViewById(R.id.add_new_btn).performClick();
        Activity chapters = follow(awaitNext());
        assertTrue(chapters instanceof PracticeChapterActivity);
        ((CheckBox) row(list(chapters), "Numbers").findViewById(R.id.check_chapter)).setChecked(true);
        chapters.findViewById(R.id.next_btn).performClick();
        Activity marks = follow(awaitNext());
        assertTrue(marks instanceof AddPracticeActivity);
        ((RadioButton) marks.findViewById(R.id.fifty)).setChecked(true);
        marks.findViewById(R.id.next_btn).performClick();
        Activity exam = follow(awaitNext());
        assertTrue(exam instanceof PracticeExamWebActivity);
        // The page fills in asynchronously, so this waits for the heading; it carries the 50 marks
        // picked with the fifty radio button.
        await(() -> web(exam.getWindow().getDecorView()).contains("Practice exam (50 marks)"));
        assertTrue(web(exam.getWindow().getDecorView()).contains("Which number is the largest?"));
        // The exam must also be saved for user 801, with marks "50" as a string, matching the
        // marks screen.
        JsonObject stored = store().find("practiceexams", "userid", "801");
        assertNotNull(stored);
        assertEquals("50", str(stored, "marks"));

        exam.findViewById(R.id.viewans).performClick();
        Activity answers = follow(awaitNext());
        assertTrue(answers instanceof AnswerSheetActivity);
        await(() -> web(answers.getWindow().getDecorView()).contains("Answer sheet"));
        assertTrue(web(answers.getWindow().getDecorView()).contains("90"));

        // The print menu opens a dialog, not a screen; its school name and address fields feed the
        // printable sheet, whose HTML must hold both the school name and the question.
        exam.findViewById(R.id.next_menu).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_sellercode)).setText("Shree Janapriya Secondary School");
        ((EditText) form.findViewById(R.id.et_address)).setText("Pokhara");
        form.findViewById(R.id.btn_sellercode).performClick();
        Activity sheet = follow(awaitNext());
        assertTrue(sheet instanceof PracticeExamSheetDownloaderActivity);
        String html = web(sheet.getWindow().getDecorView());
        assertTrue(html.contains("Shree Janapriya Secondary School") && html.contains("Which number is the largest?"));
        ((PracticeExamSheetDownloaderActivity) sheet).savePic();

        // Reopens the list from the landing tile and looks up a row showing "50", so the exam just
        // created is expected there.
        Activity again = open(list(tile("Practice Exams QA")), "Mathematics");
        row(list(again), "50");
    }

    @Test
    public void aChapterMustBeChosen() {
        Activity subjects = tile("Practice Exams QA");
        Activity list = open(list(subjects), "Mathematics");
        list.findViewById(R.id.add_new_btn).performClick();
        Activity chapters = follow(awaitNext());
        // The Numbers row is only looked up, never checked, so the list has loaded but no chapter
        // is chosen.
        row(list(chapters), "Numbers");
        chapters.findViewById(R.id.next_btn).performClick();
        assertEquals("Please select chapter", ShadowToast.getTextOfLatestToast());
        // A null next screen means the refused tap started nothing.
        assertTrue(next(chapters) == null);
    }
}
