/*
 * Walks a student through the e-class screens reached from the Quizzes & Exercises tile: the
 * subject list, the class picker, the chapters and their activity menu, each quiz and reading
 * activity, and the subscription checks that block or redirect access. Quiz tests read answers
 * back from the app's track preferences. Where a later request carries the answers, they are also
 * read from the store's attempts table. Activity screens are reached through openActivity, which
 * builds the chapter menu once per test and reuses it. Gate tests change store rows or preferences
 * first, then check the dialog text and the screen each button opens.
 */
package com.soldedor.midasprincipal.learning;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.download.chapter.DownloadChapterActivity;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterActivity;
import com.soldedor.midasprincipal.eclass.classlist.ClassListActivity;
import com.soldedor.midasprincipal.eclass.eclassterms.EclassTermsActivity;
import com.soldedor.midasprincipal.eclass.fillintheblank.FillBlankActivity;
import com.soldedor.midasprincipal.eclass.keypoint.KeyPointActivity;
import com.soldedor.midasprincipal.eclass.multiplechoice.MultipleChoiceActivity;
import com.soldedor.midasprincipal.eclass.questionandanswer.QuestionAnswerActivity;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.eclass.reference.WebReferenceActivity;
import com.soldedor.midasprincipal.eclass.reference.list.ReferenceListActivity;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectList;
import com.soldedor.midasprincipal.eclass.subject.activesubject.ActiveSubjceActivity;
import com.soldedor.midasprincipal.eclass.summary.SummeryActivity;
import com.soldedor.midasprincipal.eclass.topic.EclassTopicActivity;
import com.soldedor.midasprincipal.eclass.truefalse.TrueFalseActivity;
import com.soldedor.midasprincipal.eclass.video.videolist.VideoListActivity;
import com.soldedor.midasprincipal.subjectpackage.ActivitySubjectPackage;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.videoplayer.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E-class jobs of a student, from the landing's "Quizzes & Exercises" tile:
 * subjects, the subscription gate, chapters, the chapter's activity menu and each activity.
 */
public class EclassTest extends LearningTest {

    /**
     * Label of the landing tile that opens the quiz subject list.
     */
    static final String QE = "Quizzes & Exercises";

    // ------------------------------------------------------------------ jobs

    @Test
    public void activeSubjectsOfTheModeAndChapters() {
        Activity subjects = tile(QE);
        assertTrue(subjects instanceof ActiveSubjceActivity);
        // Opening the tile stores the mode code QE in tempSel.
        assertEquals("QE", pref("tempSel"));
        row(list(subjects), "Mathematics");
        row(list(subjects), "English");
        // The subject list comes from the getSubject request.
        assertTrue(server().requests().toString().contains("school/studentApp/getSubject"));

        Activity chapters = open(list(subjects), "Mathematics");
        assertTrue(chapters instanceof EclassChapterActivity);
        row(list(chapters), "1. Numbers");
        row(list(chapters), "2. Shapes");
        // Opening Mathematics stores its subject id, 33, in tempSubject.
        assertEquals("33", pref("tempSubject"));
    }

    @Test
    public void pickAnotherClassAndItsSubjects() {
        Activity subjects = tile(QE);
        row(list(subjects), "Mathematics");
        // nxtbtn leaves the student's own class for the class picker.
        subjects.findViewById(R.id.nxtbtn).performClick();
        Activity classes = follow(awaitNext());
        assertTrue(classes instanceof ClassListActivity);
        Activity list = open(list(classes), "Class 1");
        assertTrue(list instanceof EclassSubjectList);
        row(list(list), "English");
        // A subject picked from another class still opens its chapter list.
        assertTrue(open(list(list), "Mathematics") instanceof EclassChapterActivity);
    }

    @Test
    public void chapterActivityMenu() {
        QuizesActivity menu = chapterMenu();
        // row() fails on a missing title, so the loop checks all nine menu entries.
        for (String s : new String[]{"Fill in the blanks", "Multiple choice", "True or false", "Question and answer", "Key points",
                "Summary", "References", "Tutorial videos", "Topic progress"})
            row(list(menu), s);
    }

    @Test
    public void fillInTheBlankQuiz() {
        Activity quiz = openActivity("Fill in the blanks");
        assertTrue(quiz instanceof FillBlankActivity);
        View page = page(quiz);
        GridView tiles = (GridView) page.findViewById(R.id.optionslist);
        // The answer seven is split into two tiles, so the grid is complete at a count of two.
        await(() -> tiles.getAdapter() != null && tiles.getAdapter().getCount() == 2);
        assertTrue(shows(page, "Five") && shows(page, "plus"));
        // The hint stays hidden until the blank is answered.
        assertEquals(View.GONE, page.findViewById(R.id.hint_content).getVisibility());
        // Tapping se and then ven fills the slots in order and spells seven.
        tap(tiles, "se");
        tap(tiles, "ven");
        assertTrue(shows(page, "seven"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.hint_content).getVisibility());
        // After a right answer, the explanation is loaded into the hint WebView.
        assertTrue(web(page).contains("5 + 2 = 7, written seven."));
        // The newest fillinblankTrack entry records question 601 as answered right.
        JsonObject attempt = lastAttempt("fillinblankTrack");
        assertEquals("601", str(attempt, "questionid"));
        assertEquals("Y", str(attempt, "iscorrect"));
    }

    // a blank of three tiles, answered, then two tiles taken out and one put back: the gap left is no answer yet
    @Test
    public void fillInTheBlankWithAGapIsNotChecked() {
        // The hint of question 601 is split into three tiles, s, ev and en, so the option grid
        // holds three instead of two.
        store().find("equestions", "questionid", "601").getAsJsonArray("answer").get(0).getAsJsonObject().addProperty("hint", "s,ev,en");
        Activity quiz = openActivity("Fill in the blanks");
        View page = page(quiz);
        GridView tiles = (GridView) page.findViewById(R.id.optionslist);
        GridView slots = (GridView) page.findViewById(R.id.answerlist);
        await(() -> tiles.getAdapter() != null && tiles.getAdapter().getCount() == 3);
        tap(tiles, "s");
        tap(tiles, "ev");
        tap(tiles, "en");
        // Filling all three slots in order spells seven and is recorded once as right.
        assertEquals("Y", str(lastAttempt("fillinblankTrack"), "iscorrect"));
        // Taking s and ev out of the slots and then putting s back leaves one slot empty.
        tap(slots, "s");
        tap(slots, "ev");
        tap(tiles, "s");
        // With a gap, no new check runs, so the track still holds only the first attempt.
        assertEquals(1, attempts("fillinblankTrack").size());
    }

    @Test
    public void multipleChoiceQuizRightAndWrong() {
        pref("fillinblankTrack", "[{\"questionid\":\"601\",\"iscorrect\":\"N\"}]");   // kept from an earlier fill-in quiz
        Activity quiz = openActivity("Multiple choice");
        assertTrue(quiz instanceof MultipleChoiceActivity);
        View page = page(quiz);
        await(() -> web(page).contains("Which number is the largest?"));
        RecyclerView options = (RecyclerView) page.findViewById(R.id.mlistView);
        // option finds the answer row by its text; here 90, the largest.
        View right = option(options, "90");
        assertEquals(View.GONE, page.findViewById(R.id.hint_content).getVisibility());
        right.performClick();
        settle();
        // The chosen row shows its check mark and the explanation appears.
        assertEquals(View.VISIBLE, option(options, "90").findViewById(R.id.ic_check).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.hint_content).getVisibility());
        assertEquals("Y", str(lastAttempt("mcqTrack"), "iscorrect"));

        // Moving the pager to the second page loads the next question.
        slider(quiz).viewpager.setCurrentItem(1);
        View second = page(quiz);
        await(() -> web(second).contains("What comes after 9?"));
        RecyclerView secondOptions = (RecyclerView) second.findViewById(R.id.mlistView);
        // 8 is a wrong answer to "What comes after 9?", so it is kept with N.
        option(secondOptions, "8").performClick();
        settle();
        // both answers are kept, and only they go with the next question's request
        List<String> kept = new ArrayList<>();
        for (JsonObject a : attempts("mcqTrack")) kept.add(str(a, "questionid") + " " + str(a, "iscorrect"));
        // The entries follow the order of answering: 611 right, then 612 wrong. The earlier
        // fill-in entry is not in mcqTrack.
        assertEquals(Arrays.asList("611 Y", "612 N"), kept);
        // The check mark shows on the chosen row even when the answer is wrong.
        assertEquals(View.VISIBLE, option(secondOptions, "8").findViewById(R.id.ic_check).getVisibility());
    }

    @Test
    public void trueFalseQuiz() {
        Activity quiz = openActivity("True or false");
        assertTrue(quiz instanceof TrueFalseActivity);
        View page = page(quiz);
        // The question may appear either in a WebView or as plain text, so either counts.
        await(() -> web(page).contains("Ten is an even number.") || shows(page, "Ten is an even number."));
        page.findViewById(R.id.true_btn).performClick();
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.true_img).getVisibility());
        JsonObject a = lastAttempt("truefalseTrack");
        assertEquals("621", str(a, "questionid"));
        assertEquals("Y", str(a, "iscorrect"));

        // a later question's request carries the answer: the server keeps it, the menu counts it
        slider(quiz).viewpager.setCurrentItem(1);
        // The server stores the answer only after the next page's request carries it, so the wait
        // polls attempts for question 621.
        await(() -> store().find("attempts", "questionid", "621") != null);
        assertEquals("Y", str(store().find("attempts", "questionid", "621"), "iscorrect"));
        // The attempt is saved under user 801.
        assertEquals("801", str(store().find("attempts", "questionid", "621"), "userid"));
        // A new menu is opened so that its counts load after the server has the attempt.
        QuizesActivity menu = chapterMenu();
        // The True or false row counts the one kept answer.
        await(() -> texts(row(list(menu), "True or false")).contains("1"));
    }

    // a second quiz screen opened while the first is still alive: each keeps paging its own questions
    @Test
    public void twoQuizScreensKeepTheirOwnQuestions() {
        Activity mcq = openActivity("Multiple choice");
        await(() -> web(page(mcq)).contains("Which number is the largest?"));
        // The true/false quiz opens while the multiple-choice screen is still alive, and must not
        // replace its questions.
        Activity tf = openActivity("True or false");
        await(() -> web(page(tf)).contains("Ten is an even number.") || shows(page(tf), "Ten is an even number."));
        // Page 2 of the first screen must still come from the multiple-choice set.
        slider(mcq).viewpager.setCurrentItem(2);
        await(() -> web(page(mcq)).contains("Which number is even?"));
    }

    @Test
    public void questionAndAnswerWithSpeech() {
        Activity quiz = openActivity("Question and answer");
        assertTrue(quiz instanceof QuestionAnswerActivity);
        View page = page(quiz);
        await(() -> web(page).contains("What is a number?") || shows(page, "What is a number?"));
        // The slider's hint button reveals the answer of the current question.
        slider(quiz).hint.performClick();
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.answer_content).getVisibility());
        assertTrue(web(page).contains("A number tells how many things there are.")
                || shows(page, "A number tells how many things there are."));
        // The current fragment's TextToSpeech field t1 is read through the field helper to see
        // what was spoken.
        TextToSpeech tts = (TextToSpeech) field(slider(quiz).getSelectedFragment(slider(quiz).viewpager.getCurrentItem()), "t1");
        assertNotNull(tts);
        // The answer text itself is the last thing read aloud.
        assertEquals("A number tells how many things there are.", shadowOf(tts).getLastSpokenText());
        // Viewing the answer records question 631 in questionAnswerTrack.
        assertTrue(pref("questionAnswerTrack").contains("631"));
    }

    @Test
    public void keyPointsAndSummary() {
        Activity keys = openActivity("Key points");
        assertTrue(keys instanceof KeyPointActivity);
        View page = page(keys);
        RecyclerView points = (RecyclerView) page.findViewById(R.id.mlistView);
        // Key points load as list rows, and the first row's WebView holds the first point.
        await(() -> points.getAdapter() != null && points.getAdapter().getItemCount() > 0);
        assertTrue(web(rowAt(points, 0)).contains("Numbers tell how many."));

        Activity summary = openActivity("Summary");
        assertTrue(summary instanceof SummeryActivity);
        // The summary is not a list; its text is in a WebView somewhere in the window.
        await(() -> web(summary.getWindow().getDecorView()).contains("We learnt to count from 1 to 100."));
    }

    @Test
    public void referencesOpenTheWebPage() {
        Activity refs = openActivity("References");
        assertTrue(refs instanceof ReferenceListActivity);
        Activity web = open(list(refs), "Counting games");
        assertTrue(web instanceof WebReferenceActivity);
        // The reference opens in an in-app WebView whose last loaded URL ends with the reference's
        // path.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl().endsWith("pages/learning/counting"));
    }

    @Test
    public void tutorialVideoListPlaysAVideo() {
        Activity videos = openActivity("Tutorial videos");
        assertTrue(videos instanceof VideoListActivity);
        // Picking a video starts VideoPlayerActivity, with the file's address in the url extra.
        row(list(videos), "Counting to ten").performClick();
        Intent play = awaitNext();
        assertTrue(play.getStringExtra("url").endsWith("files/learning/counting.mp4"));
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void topicProgressChart() {
        // The local true/false track starts empty, and the percentage below comes from the one
        // attempt added to the store.
        pref("truefalseTrack", "[]");
        Activity topics = openActivity("Topic progress");
        assertTrue(topics instanceof EclassTopicActivity);
        row((RecyclerView) topics.findViewById(R.id.mlistView), "Counting");
        // One right TF answer for chapter 401 by user 801 is inserted straight into the store.
        store().insert("attempts", obj("userid", "801", "questionid", "621", "chapterid", "401", "quiztype", "TF", "iscorrect", "Y"));
        // The topic screen is opened again so that it loads progress after the insert.
        Activity again = openActivity("Topic progress");
        awaitShows(again, "6.25%");   // one of the chapter's 16 questions answered right
        awaitShows(tile(QE), "6.25%");   // the Mathematics row: its subject has no other questions
    }

    @Test
    public void termsPageOfASubject() {
        // deepCopy gives a separate row, so subject 31 is left untouched. The copy becomes subject
        // 32, Nepali, with subjecttype 1.
        JsonObject nepali = store().find("esubjects", "subjectid", "31").deepCopy();
        nepali.addProperty("subjectid", "32");
        nepali.addProperty("subjectname", "Nepali");
        nepali.addProperty("subjecttype", "1");
        store().insert("esubjects", nepali);
        Activity subjects = tile(QE);
        // Nepali opens its terms page instead of going straight to the chapters.
        Activity terms = open(list(subjects), "Nepali");
        assertTrue(terms instanceof EclassTermsActivity);
        // skip goes on to the chapters and passes the subject id in the Subjectid extra.
        terms.findViewById(R.id.skip_btn).performClick();
        Intent next = awaitNext();
        assertOpens(EclassChapterActivity.class, next);
        assertEquals("32", next.getStringExtra("Subjectid"));
        // unlock leads to the package screen instead.
        terms.findViewById(R.id.unlock_btn).performClick();
        assertOpens(ActivitySubjectPackage.class, awaitNext());
    }

    // ------------------------------------------------------------------ gates

    @Test
    public void expiredSubscriptionOffersOnlyPurchase() {
        Activity subjects = tile(QE);
        // The tap shows the expiry dialog instead of starting the chapter list.
        row(list(subjects), "English").performClick();
        View dialog = subjects.getWindow().getDecorView().findViewById(R.id.cntn);
        assertNotNull("no dialog", dialog);
        assertShows(subjects, "Your English subscription has expired.");
        assertShows(subjects, "PURCHASE NOW");
        // A null from next() means the tap started no screen.
        assertTrue(next(subjects) == null);
        // cntn is the dialog's purchase button.
        dialog.performClick();
        Intent buy = awaitNext();
        assertOpens(ActivitySubjectPackage.class, buy);
        // The package screen receives English's subject id, 31.
        assertEquals("31", buy.getStringExtra("Subjectid"));
        awaitShows(follow(buy), "Class 1 full course");   // no class picked: the student's own
    }

    @Test
    public void everySubscriptionExpiredOffersThePurchase() {
        pref("userId", "803");   // Sujan: his voucher's subscriptions have all expired
        pref("tempchildid", "803");
        Activity subjects = tile(QE);
        TextView buy = (TextView) subjects.findViewById(R.id.purchase);
        // The wait ends once the app has stored substatus 7, so the button's state checked below
        // is settled.
        await(() -> pref("substatus").equals("7"));
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals("Purchase a package", buy.getText().toString());
        buy.performClick();
        Intent packages = awaitNext();
        assertOpens(ActivitySubjectPackage.class, packages);
        awaitShows(follow(packages), "Class 1 full course");
    }

    @Test
    public void nearExpiryLetsTheTrialContinue() {
        // The English subscription for Animated Video Lessons is near its end, so the dialog
        // offers to go on.
        Activity subjects = tile("Animated Video Lessons");
        row(list(subjects), "English").performClick();
        assertShows(subjects, "Your trial ends soon.");
        // In this dialog cancel is the CONTINUE TRIAL button, and it leads on to the download
        // chapters.
        TextView cont = (TextView) subjects.getWindow().getDecorView().findViewById(R.id.cancel);
        assertEquals("CONTINUE TRIAL", cont.getText().toString());
        cont.performClick();
        assertOpens(DownloadChapterActivity.class, awaitNext());
    }

    @Test
    public void noSubscriptionForTheModeGoesToPurchase() {
        // With homeworkhelppermission at 0, tapping a subject skips any dialog and opens the
        // package screen.
        pref("homeworkhelppermission", "0");
        Activity subjects = tile("Homework Help");
        row(list(subjects), "English").performClick();
        assertOpens(ActivitySubjectPackage.class, awaitNext());
    }

    @Test
    public void lockedChapterShowsPurchaseDialog() {
        Activity subjects = tile(QE);
        Activity chapters = open(list(subjects), "Mathematics");
        View shapes = row(list(chapters), "Shapes");
        // The Shapes chapter carries a lock icon.
        assertShown(shapes.findViewById(R.id.lock_icon));
        shapes.performClick();
        assertShows(chapters, "Shapes is locked. Purchase the course to open it.");
        assertTrue(next(chapters) == null);
        // The dialog's cntn button leads to the purchase screen.
        chapters.getWindow().getDecorView().findViewById(R.id.cntn).performClick();
        assertOpens(ActivitySubjectPackage.class, awaitNext());
    }

    @Test
    public void unpaidSubjectShowsThePurchaseButton() {
        // The student's QE subscription for subject 31 gets a new expirydate, so English opens its
        // chapters instead of the expiry dialog.
        for (JsonObject s : store().where("subscriptions", "studentuserid", "801"))
            if (str(s, "subjectid").equals("31") && str(s, "subscriptiontype").equals("QE")) s.addProperty("expirydate", "4102444800000");
        Activity subjects = tile(QE);
        Activity chapters = open(list(subjects), "English");
        // Waiting for the Alphabet row makes sure the chapter list has loaded before the button is
        // checked.
        row(list(chapters), "Alphabet");
        TextView buy = (TextView) chapters.findViewById(R.id.purchase_btn);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals("Buy the full course to open every chapter.", buy.getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    QuizesActivity chapterMenu() {
        // Each call starts again from the tile, so it opens a new chain of screens.
        Activity subjects = tile(QE);
        Activity chapters = open(list(subjects), "Mathematics");
        return (QuizesActivity) open(list(chapters), "Numbers");
    }

    /**
     * Opens one activity of the Numbers chapter. The chapter menu is built only on first use in a
     * test, and later calls reuse it, so the menu screen must stay alive between calls.
     */
    Activity openActivity(String title) {
        if (menu == null) menu = chapterMenu();
        return open(list(menu), title);
    }

    /**
     * JUnit makes a new instance for each test, so this cached menu starts null in every test.
     */
    QuizesActivity menu;

    View page(Activity quiz) {
        // Delegates to the shared helper, passing this test, to get the quiz screen's current
        // page.
        return pageOf(this, quiz);
    }

    /**
     * Taps the first adapter item equal to the text: it builds that item's view with getView,
     * clicks it through the grid, then settles so the app's response runs. Items are compared with
     * equals, so the adapter's items must be the strings themselves. Fails if no item matches.
     */
    void tap(GridView grid, String text) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (text.equals(grid.getAdapter().getItem(i))) {
                View v = grid.getAdapter().getView(i, null, grid);
                grid.performItemClick(v, i, i);
                settle();
                return;
            }
        throw new AssertionError("no tile " + text);
    }

    /**
     * Returns the newest entry of a track preference, failing with the preference name when the
     * track holds no attempts.
     */
    static JsonObject lastAttempt(String trackPref) {
        List<JsonObject> a = attempts(trackPref);
        assertFalse(trackPref + " is empty", a.isEmpty());
        return a.get(a.size() - 1);
    }

}
