/*
 * Drives a student's forum screens for one chapter under Robolectric against the test's HTTP
 * server, whose store each test reads or edits to check what reached it. asStudent sets the
 * student prefs and the current subject and chapter; openForum and openQuestion then open the list
 * or a question's answers and wait until they have loaded. Tests act on rows found by their text,
 * follow started intents, hand results back by hand, and check both the screen and the store.
 * Direct form posts through post() act as other users, either to make changes that should reach
 * the open screens live or to check server refusals.
 */
package com.soldedor.midasprincipal.forum;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.forum.addnew.AskForumActivity;
import com.soldedor.midasprincipal.forum.addnew.EditForumActivity;
import com.soldedor.midasprincipal.forum.askedby.AskedBy;
import com.soldedor.midasprincipal.forum.detail.DetailNotificationActivity;
import com.soldedor.midasprincipal.forum.detail.ForumDetailActivity;
import com.soldedor.midasprincipal.forum.searchland.SearchLandActivity;
import com.soldedor.midasprincipal.forum.similarques.ForumSearchChapterActivity;
import com.soldedor.midasprincipal.forum.similarques.SimilarQuestionActivity;
import com.soldedor.midasprincipal.liveclass.RecordedVideoActivity;
import com.soldedor.midasprincipal.profile.teacher.TeacherProfileActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forum jobs of a student (Aarav, user 801, class 1 A) in the chapter "Numbers"
 * (subject 33, paid) against the stand-in server: browse, filter, like, delete, listen; ask with a
 * photo, edit, merge into a similar question; answers; search; the terms page; plus the gates
 * (locked question, unpaid subject, read-only forum), refusals and live answer events.
 */
public class ForumTest extends ForumScreens {

    @Before
    public void asStudent() throws Exception {
        // ButterKnife's click debouncing is static; a click at the end of an earlier test leaves it off
        java.lang.reflect.Field on = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setAccessible lets reflection write the field even if it is not public; the null target
        // works because the field is static.
        on.setAccessible(true);
        on.set(null, true);
        // the live-update port is a JVM-wide setting; a test in another sandbox may have moved it
        System.setProperty("midas.pusher.port", String.valueOf(server().pusherPort()));
        // An activity that is built but never created is enough to supply the Context for AppType.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        AppType.setAppType(any, "SS");
        AppType.resetAppType(any);
        // what the student login stores
        pref("userId", "801");
        pref("tempchildid", "801");
        pref("fullName", "Aarav Thapa");
        pref("childname", "Aarav Thapa");
        pref("orgName", "Shree Janapriya Secondary School");
        pref("className", "Class 1");
        // Class, section and subject prefs are set along with the user, since the forum screens
        // read them in addition to the user ids.
        pref("schoolclassid", "11");
        pref("temsectionid", "21");
        pref("tempclassId", "1");
        pref("forumpermission", "0");
        // This pref is a boolean, so it is written through the helper directly; pref() takes
        // strings only.
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), "isPaidUser", true);
        // what the e-class chapter screen stores before opening the forum
        pref("tempSubject", "33");
        pref("tempChapter", "401");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void browseFilterAndLikeChapterQuestions() {
        ForumActivity a = openForum("401");
        // Each question row carries its asked-on line with the question's date.
        assertTrue(texts(row(list(a), "How do I count by tens up to one hundred?")).toString().contains("Asked on: 2025-06-02"));

        // The me filter reloads the list with only the user's own questions; the scroll during the
        // reload checks the list survives being moved while its data changes.
        a.findViewById(R.id.me_btn).performClick();
        list(a).scrollBy(0, -300);   // the user scrolls while the list reloads
        // Question 1001 is not the user's, so it leaves the filtered list, while "Is zero a
        // number?" stays.
        await(() -> !listShows(list(a), "How do I count by tens") && listShows(list(a), "Is zero a number?"));

        click(a.findViewById(R.id.all_btn));
        await(() -> listShows(list(a), "How do I count by tens"));
        row(list(a), "How do I count by tens").findViewById(R.id.like).performClick();
        // Likes are checked in the store's likedby array of question 1001, by user id.
        await(() -> likers("fquestions", "questionsofstudentsid", "1001").contains("801"));
        // A second click on the same like removes it again, so the like works as a toggle.
        row(list(a), "How do I count by tens").findViewById(R.id.like).performClick();
        await(() -> !likers("fquestions", "questionsofstudentsid", "1001").contains("801"));
    }

    @Test
    public void pullToRefreshAfterTheLastPageShowsNewQuestions() throws Exception {
        ForumActivity a = openForum("401");
        // Scrolling far past the end loads pages until an empty one arrives.
        list(a).scrollBy(0, 10000);   // the user reads to the end: the empty next page ends paging
        // Both activity flags, remaning and pending, must be false before the new question is
        // posted, so the refresh below runs after paging has stopped.
        await(() -> !a.remaning && !a.pending);
        String text = "Is one hundred ten tens " + word() + "?";
        // The new question comes from user 806, so only a refresh from the server can bring it
        // into the open list.
        post("elearning/forum/studentApi/addQuestion", "806", "subjectid", "33", "chapterid", "401", "questiontext", text);

        com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout reload = a.findViewById(R.id.reload);
        // The refresh listener is read by reflection and called directly, since no drag gesture is
        // simulated.
        java.lang.reflect.Field f = reload.getClass().getDeclaredField("mListener");
        f.setAccessible(true);
        // Setting the spinner to refreshing first matches what the pull gesture does, so the test
        // can check it is turned off afterwards.
        reload.setRefreshing(true);   // the user pulls the list down from the top
        ((com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout.OnRefreshListener) f.get(reload))
                .onRefresh(com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.TOP);
        await(() -> listShows(list(a), text));
        // The spinner must stop once the refreshed list is in.
        await(() -> !reload.isRefreshing());
    }

    @Test
    public void likeOfAQuestionRemovedMeanwhileIsUndone() {
        ForumActivity a = openForum("401");
        // The shown like count is recorded before the question is deleted on the server.
        String before = ((TextView) row(list(a), "Is zero a number?").findViewById(R.id.like_txt)).getText().toString();
        server().store().delete("fquestions", "questionsofstudentsid", "1003");   // removed from another device
        row(list(a), "Is zero a number?").findViewById(R.id.like).performClick();
        // The like request must have reached the server, counted by path, before the result is
        // checked.
        await(() -> count(server().requests(), "studentApi/likes") >= 1);
        settle();
        // The server refuses the like for a deleted question, so the count goes back to its
        // earlier text.
        assertEquals(before, ((TextView) row(list(a), "Is zero a number?").findViewById(R.id.like_txt)).getText().toString());
    }

    @Test
    public void ownUnansweredQuestionCountsDownToItsAnswer() {
        String text = "Is ten more than nine " + word() + "?";
        // The question is posted as user 801 through post(), so it is the user's own and still
        // unanswered when the forum opens.
        post("elearning/forum/studentApi/addQuestion", "801", "subjectid", "33", "chapterid", "401", "questiontext", text);
        ForumActivity a = openForum("401");
        TextView timer = row(list(a), text).findViewById(R.id.mtimer);
        // A question posted moments earlier shows a countdown that begins with 23 hours left.
        await(() -> timer.getText().toString().startsWith("You will get answer within 23 hrs"));
    }

    @Test
    public void listenReadsTheQuestionAloud() {
        ForumActivity a = openForum("401");
        row(list(a), "Is zero a number?").findViewById(R.id.speak).performClick();
        // ForumActivity.t1 is a static text-to-speech engine; its shadow reports the last text
        // spoken.
        assertEquals("Is zero a number?", shadowOf(ForumActivity.t1).getLastSpokenText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void askQuestionWithPhotoThenEditAndDeleteIt() throws Exception {
        String text = "Why is eleven " + word() + " odd?";
        ForumActivity a = openForum("401");
        // Position 0 is the ask entry row, which starts AskForumActivity for a result.
        rowAt(list(a), 0).performClick();
        Intent ask = forResult(a);
        assertEquals(AskForumActivity.class.getName(), ask.getComponent().getClassName());
        AskForumActivity f = (AskForumActivity) follow(ask);
        ((EditText) f.findViewById(R.id.post_text)).setText(text);
        // Both permissions are granted up front, so the photo icon goes straight to the picker
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        f.findViewById(R.id.photo_icon).performClick();
        // Native graphics mode lets Bitmap.compress write a real 8 by 8 PNG into the temporary
        // file.
        File photo = File.createTempFile("eleven", ".png");
        try (FileOutputStream o = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The picker's result carries the file path in the SELECTED_PHOTOS list, which the ask
        // screen uploads with the question.
        shadowOf(f).receiveResult(forResult(f), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        shadowOf(f).clickMenuItem(R.id.action_post);
        await(f::isFinishing);
        // The stored question is found by its unique text; its id is needed for the edit and
        // delete checks.
        JsonObject q = await("fquestions", "questiontext", text);
        String id = str(q, "questionsofstudentsid");
        assertEquals("801", str(q, "postedbyuserid"));
        assertEquals("401", str(q, "chapterid"));
        // The uploaded image is stored as a path under /uploads/.
        assertTrue(str(q, "questionimage").contains("/uploads/"));
        // Handing the ask screen's result to the forum shows the new question without waiting.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        assertTrue(listShows(list(a), text));

        // edit through the row's menu
        row(list(a), text).findViewById(R.id.hide_btn).performClick();
        chooseSheet("Edit");
        Intent edit = forResult(a);
        EditForumActivity e = (EditForumActivity) follow(edit);
        ((EditText) e.findViewById(R.id.post_text)).setText(text + " Please help.");
        shadowOf(e).clickMenuItem(R.id.action_post);
        await(e::isFinishing);
        // The edit replaced the stored question text.
        assertEquals(text + " Please help.", str(find("fquestions", "questionsofstudentsid", id), "questiontext"));

        // delete after confirming
        row(list(a), text).findViewById(R.id.hide_btn).performClick();
        chooseSheet("Delete");
        // OK in the confirmation dialog sends the delete; the store and then the list must both
        // drop the question.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        await(() -> find("fquestions", "questionsofstudentsid", id) == null);
        await(() -> !listShows(list(a), text));
    }

    @Test
    public void similarQuestionMergesTheAsker() {
        // User 806 asks a question much like 1001, so the ask screen offers similar questions
        // instead of posting.
        pref("userId", "806");
        pref("tempchildid", "806");
        ForumActivity a = openForum("401");
        rowAt(list(a), 0).performClick();
        AskForumActivity f = (AskForumActivity) follow(forResult(a));
        ((EditText) f.findViewById(R.id.post_text)).setText("Can I count by tens on my fingers?");
        shadowOf(f).clickMenuItem(R.id.action_post);
        // The similar-question screen is started after the server replies, so its intent is
        // awaited, not read at once.
        Intent similar = awaitNext();
        assertEquals(SimilarQuestionActivity.class.getName(), similar.getComponent().getClassName());
        SimilarQuestionActivity s = (SimilarQuestionActivity) follow(similar);
        assertShows(s, "How do I count by tens up to one hundred?");
        row((RecyclerView) s.findViewById(R.id.rv_similar_ques), "How do I count by tens").performClick();
        // The checkbox is left unchecked, and the test then expects the new question to be dropped
        // and its asker merged into 1001.
        assertFalse(s.check_boxs.isChecked());
        s.findViewById(R.id.postque).performClick();
        await(s::isFinishing);
        // Merging adds 806 to the askers of question 1001 and stores no new question with the
        // typed text.
        assertTrue(find("fquestions", "questionsofstudentsid", "1001").getAsJsonArray("askers").toString().contains("806"));
        assertNull(find("fquestions", "questiontext", "Can I count by tens on my fingers?"));
        // The similar screen returns the chosen question as the parcelable forumobj extra.
        assertNotNull(shadowOf(s).getResultIntent().getParcelableExtra("forumobj"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text is measured as drawn, so a cut question shows
    public void answersPostLikeRateEditDeleteAskedByAndTeacherProfile() {
        ForumDetailActivity d = openQuestion("How do I count by tens");
        RecyclerView rv = (RecyclerView) d.findViewById(R.id.attListView);
        // The answers list shows an existing answer before anything is posted.
        await(() -> listShows(rv, "I count my fingers ten times."));

        String answer = "Ten, twenty, thirty " + word();
        ((EditText) d.findViewById(R.id.anstext)).setText(answer);
        click(d.findViewById(R.id.send_btn));
        // The answer is looked up by its unique text; its id is kept for the edit and delete
        // checks.
        JsonObject stored = await("fanswers", "answertext", answer);
        String id = str(stored, "answerstoquestionsid");
        assertEquals("801", str(stored, "answerbyid"));
        await(() -> listShows(rv, answer));

        // like another student's answer
        row(rv, "I count my fingers").findViewById(R.id.like).performClick();
        // Answer 2002 belongs to another student; the like is checked by user id in its likedby
        // array.
        await(() -> likers("fanswers", "answerstoquestionsid", "2002").contains("801"));

        // rate the question
        row(rv, "Rate this").findViewById(R.id.ratethis).performClick();
        // The rating dialog is drawn inside the activity's window, so overlay() finds it through
        // its confirm button.
        View dialog = overlay(d, R.id.rating_yes);
        // settle() lets the dialog lay out, so the text's measured height is real for the check
        // below.
        settle();
        TextView question = dialog.findViewById(R.id.text_rating);
        assertEquals("Aarav Thapa, do you find this answer helpful?", question.getText().toString());
        // The view must be visible and at least as tall as its laid-out text, otherwise part of
        // the question is cut off.
        assertTrue("question cut", question.isShown() && question.getHeight() >= question.getLayout().getHeight());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        tapShown(dialog.findViewById(R.id.rating_yes));
        // The rating is stored against question 1001 under key "801".
        await(() -> find("fquestions", "questionsofstudentsid", "1001").getAsJsonObject("ratings").has("801"));

        // edit then delete the own answer
        row(rv, answer).findViewById(R.id.hide_btn).performClick();
        chooseSheet("Edit");
        // Editing an answer happens in a dialog, not a new screen, and its OK button sends the
        // change.
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.ans_area)).setText(answer + " and forty");
        editor.findViewById(R.id.dialogButtonOK).performClick();
        await(() -> str(find("fanswers", "answerstoquestionsid", id), "answertext").endsWith("and forty"));
        await(() -> listShows(rv, answer + " and forty"));
        row(rv, answer).findViewById(R.id.hide_btn).performClick();
        chooseSheet("Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        // The delete must remove the answer from the store; the list is not checked here.
        await(() -> find("fanswers", "answerstoquestionsid", id) == null);

        // who asked
        row(rv, "How do I count by tens").findViewById(R.id.btnimg).performClick();
        Activity askedBy = follow(next(d));
        assertEquals(AskedBy.class, askedBy.getClass());
        await(() -> shows(askedBy, "Sujan Shrestha"));
        assertTrue(shows(askedBy, "Class 1 A"));

        // the teacher who answered
        row(rv, "Sita Gurung").findViewById(R.id.mimage).performClick();
        Intent t = next(d);
        assertEquals(TeacherProfileActivity.class.getName(), t.getComponent().getClassName());
        Activity profile = follow(t);
        await(() -> shows(profile, "M.Ed. in English"));
    }

    @Test
    public void searchByKeywordAndByChapter() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchLandActivity.class);
        i.putExtra("Subjectid", "33");
        i.putExtra("paidsubject", "true");
        SearchLandActivity land = start(SearchLandActivity.class, i);
        ((SearchView) land.findViewById(R.id.search)).setQuery("zero", true);
        Activity found = follow(next(land));
        assertEquals(ForumSearch.class, found.getClass());
        await(() -> listShows(list(found), "Is zero a number?"));
        assertFalse(listShows(list(found), "How do I count by tens"));

        ForumActivity forum = openForum("401");
        shadowOf(forum).clickMenuItem(R.id.action_search);
        // The search dialog's chapters entry opens the chapter list; picking "Shapes" passes
        // chapter id 402 on.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_chapters).performClick();
        Activity chapters = follow(next(forum));
        assertEquals(ForumSearchChapterActivity.class, chapters.getClass());
        await(() -> listShows(list(chapters), "Shapes"));
        row(list(chapters), "Shapes").performClick();
        Intent byChapter = next(chapters);
        assertEquals("402", byChapter.getStringExtra("chapterid"));
        Activity shapes = follow(byChapter);
        // Chapter 402 has no questions, so its forum shows the empty message.
        await(() -> shows(shapes, "No questions yet"));
    }

    @Test
    public void answerPageComesFromTheServer() {
        AnswerActivity a = start(AnswerActivity.class);
        // The terms page URL is built from the server's base URL, so the WebView loads it from the
        // same server.
        assertEquals(server().baseUrl() + "pages/terms-of-service",
                shadowOf((WebView) a.findViewById(R.id.answer_view)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ gates, refusals, live

    @Test
    public void lockedQuestionOffersThePurchaseScreen() {
        // Subject 31 and chapter 403 are set up so that the question clicked below is locked for
        // this user.
        pref("tempSubject", "31");
        pref("tempChapter", "403");
        ForumActivity a = openForum("403");
        row(list(a), "Which letter comes after K?").performClick();
        View dialog = overlay(a, R.id.cntn);
        assertTrue(texts(dialog).toString().contains("Please purchase this package"));
        // A locked question opens nothing; only the purchase dialog appears.
        assertNull(next(a));
        dialog.findViewById(R.id.cntn).performClick();
        // Continuing from the dialog starts the class that ReturnActivity.getC() returns.
        assertEquals(ReturnActivity.getC().getName(), next(a).getComponent().getClassName());
        // Asking the server directly for the locked question's answers is refused too, with error
        // code "1" in the reply.
        assertTrue(post("elearning/forum/studentApi/getAnswers", "801", "lastdate", " ", "questionsofstudentsid", "1002")
                .contains("\"errorcode\":\"1\""));
    }

    @Test
    public void askingInAnUnpaidSubjectIsRefusedWithPurchase() {
        pref("tempSubject", "31");
        pref("tempChapter", "403");
        AskForumActivity f = start(AskForumActivity.class);
        ((EditText) f.findViewById(R.id.post_text)).setText("What sound does Q make?");
        shadowOf(f).clickMenuItem(R.id.action_post);
        // The refusal comes back from the server, so the alert is awaited until its message holds
        // the purchase text.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("Please purchase this package"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The refused question is not stored.
        assertNull(find("fquestions", "questiontext", "What sound does Q make?"));
        // The positive button leads to the same class as the locked-question dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ReturnActivity.getC().getName(), next(f).getComponent().getClassName());
    }

    @Test
    public void emptyAnswerAndOthersPostsAreRefused() {
        ForumDetailActivity d = openQuestion("How do I count by tens");
        ((EditText) d.findViewById(R.id.anstext)).setText("   ");
        click(d.findViewById(R.id.send_btn));
        assertEquals("Answer should not be empty.", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = (RecyclerView) d.findViewById(R.id.attListView);
        await(() -> listShows(rv, "I count my fingers"));
        // Answer 2002 belongs to another user, so its hide button is not shown.
        assertTrue(row(rv, "I count my fingers").findViewById(R.id.hide_btn).getVisibility() != View.VISIBLE);
        // The server refuses the same delete made directly as user 801, so hiding the button is
        // not the only guard.
        assertTrue(post("elearning/forum/studentApi/deleteAnswer", "801", "answerstoquestionsid", "2002", "questionsofstudentsid", "1001")
                .contains("You can only delete your own answer."));

        ForumActivity a = openForum("401");
        assertTrue(row(list(a), "How do I count by tens").findViewById(R.id.hide_btn).getVisibility() != View.VISIBLE);
        assertTrue(post("elearning/forum/studentApi/deleteQuestion", "801", "questionsofstudentsid", "1001")
                .contains("You can only delete your own question."));
        // Question 1001 is still stored after the refused delete.
        assertNotNull(find("fquestions", "questionsofstudentsid", "1001"));
    }

    @Test
    public void readOnlyForumHidesAskAndAnswer() {
        // With forum permission 6 the forum must offer no ask entry and no answer box.
        pref("forumpermission", "6");
        ForumActivity a = openForum("401");
        for (int p = 0; p < list(a).getAdapter().getItemCount(); p++)
            assertNull(rowAt(list(a), p).findViewById(R.id.askquestion));
        assertTrue(row(list(a), "Is zero a number?").findViewById(R.id.hide_btn).getVisibility() != View.VISIBLE);
        ForumDetailActivity d = openQuestion("How do I count by tens");
        assertEquals(View.GONE, d.findViewById(R.id.anstext).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.send_btn).getVisibility());
    }

    @Test
    public void liveAnswerArrivesOnTheOpenQuestion() {
        ForumDetailActivity d = openQuestion("How do I count by tens");
        // The live client must have joined new_answer before user 804 answers, or the event could
        // be missed.
        await(() -> subscribed(d, "new_answer"));
        String answer = "Use a number line " + word();
        post("elearning/forum/studentApi/addAnswer", "804", "questionsofstudentsid", "1001", "answertext", answer, "isparent", "false");
        RecyclerView rv = (RecyclerView) d.findViewById(R.id.attListView);
        await(() -> listShows(rv, answer));
        // The live event also shows this toast on the open question.
        assertEquals("Your question has been answered.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answeredQuestionNotificationOpensIt() {
        ForumActivity a = openForum("401");
        // The forum must be subscribed to ques_update before the answer is posted, so the
        // notification is raised.
        await(() -> subscribed(a, "ques_update"));
        String answer = "Zero is a number " + word();
        // User 502 answers question 1003, which belongs to the student, so the notification is
        // raised for them.
        post("elearning/forum/studentApi/addAnswer", "502", "questionsofstudentsid", "1003", "answertext", answer, "isparent", "false");
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals("Your question has been answered.", ShadowToast.getTextOfLatestToast());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification's pending intent carries the question id as the qid extra.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("1003", open.getStringExtra("qid"));
        Activity d = follow(open);
        assertEquals(DetailNotificationActivity.class, d.getClass());
        RecyclerView rv = (RecyclerView) d.findViewById(R.id.attListView);
        // The notification screen loads the question and its teacher answer from the server.
        await(() -> listShows(rv, "Is zero a number?") && listShows(rv, "Sita Gurung"));
    }

    @Test
    public void questionScreensStopTheirTickersWhenLeft() {
        ForumActivity a = openForum("401");
        // Clicking the question only captures the intent for its answers screen, used to build one
        // below.
        row(list(a), "How do I count by tens").performClick();
        Intent answers = next(a);
        // Timer threads already running before these screens are built are recorded, so only new
        // ones are checked.
        Set<Thread> before = timers();
        // These three screens are left with back, so they finish before they are destroyed.
        List<ActivityController<? extends Activity>> left = Arrays.asList(
                Robolectric.buildActivity(ForumActivity.class, a.getIntent()).setup(),
                Robolectric.buildActivity(ForumSearch.class).setup(),
                Robolectric.buildActivity(RecordedVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        RecordedVideoActivity.class).putExtra("title", "Numbers").putExtra("chapterid", "401")).setup());
        // These two answers screens are destroyed without finishing, as happens on rotation.
        List<ActivityController<? extends Activity>> rotated = Arrays.asList(
                Robolectric.buildActivity(ForumDetailActivity.class, answers).setup(),
                Robolectric.buildActivity(DetailNotificationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        DetailNotificationActivity.class).putExtra("qid", "1003")).setup());
        // The notification screen's list is awaited so that all five screens have started their
        // timers before threads are counted.
        await(() -> listShows((RecyclerView) rotated.get(1).get().findViewById(R.id.attListView), "Is zero a number?"));
        Set<Thread> ticking = timers();
        ticking.removeAll(before);
        // The five screens built here add exactly five new timer threads.
        assertEquals(5, ticking.size());
        for (ActivityController<? extends Activity> c : left) {
            c.get().onBackPressed();   // back: the screen finishes and is destroyed
            c.pause().stop().destroy();
        }
        for (ActivityController<? extends Activity> c : rotated)
            c.pause().stop().destroy();   // the answers screens are destroyed without finishing, as on rotation
        // Leaving every screen must end all five threads, whether or not it finished first.
        await(() -> ticking.stream().noneMatch(Thread::isAlive));
    }

    static Set<Thread> timers() {
        Set<Thread> t = new HashSet<>();
        // java.util.Timer names its threads "Timer-" followed by a number unless given another
        // name, so the prefix picks them out.
        for (Thread th : Thread.getAllStackTraces().keySet()) if (th.getName().startsWith("Timer-")) t.add(th);
        return t;
    }

    // ------------------------------------------------------------------ helpers

    ForumActivity openForum(String chapterid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ForumActivity.class);
        // The chapter id selects the questions; the other extras set the recent order and a paid
        // subject.
        i.putExtra("title", "Numbers");
        i.putExtra("chapterid", chapterid);
        i.putExtra("searchtype", "recent");
        i.putExtra("paidsubject", "true");
        ForumActivity a = start(ForumActivity.class, i);
        // Loading ends either with more than the ask entry row or with the error message shown, so
        // a chapter without questions still returns.
        await(() -> list(a).getAdapter().getItemCount() > 1 || a.findViewById(R.id.error_msg).getVisibility() == View.VISIBLE);
        return a;
    }

    ForumDetailActivity openQuestion(String text) {
        // The question is always opened from chapter 401 and found by its text.
        ForumActivity a = openForum("401");
        row(list(a), text).performClick();
        ForumDetailActivity d = (ForumDetailActivity) follow(next(a));
        await(() -> shows(d, text));
        return d;
    }





    /** The screen's live-update client has joined the channel. */
    static boolean subscribed(Activity a, String channel) {
        try {
            // getDeclaredField sees only fields declared on the activity's own class, so each
            // screen checked must declare its own pusher field.
            java.lang.reflect.Field f = a.getClass().getDeclaredField("pusher");
            f.setAccessible(true);
            com.pusher.client.Pusher p = (com.pusher.client.Pusher) f.get(a);
            return p.getChannel(channel) != null && p.getChannel(channel).isSubscribed();
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test rather than reading as not subscribed.
            throw new AssertionError(e);
        }
    }








    /** The in-window dialog (SwipeDismissDialog) holding the view id. */
    static View overlay(Activity a, int id) {
        View v = a.getWindow().getDecorView().findViewById(id);
        assertNotNull("no dialog on screen", v);
        // The parent of the found view is taken as the dialog's root; an assertion failure names
        // the missing dialog.
        return (View) v.getParent();
    }

    JsonObject find(String table, String field, String value) {
        return server().store().find(table, field, value);
    }

    JsonObject await(String table, String field, String value) {
        await(() -> find(table, field, value) != null);
        // The lookup is repeated after the wait, so the caller gets the stored object once it
        // exists.
        return find(table, field, value);
    }

    List<String> likers(String table, String field, String id) {
        List<String> out = new ArrayList<>();
        // The record must exist; each likedby entry is an object with a userid.
        for (JsonElement e : find(table, field, id).getAsJsonArray("likedby"))
            out.add(e.getAsJsonObject().get("userid").getAsString());
        return out;
    }


    /** A request from another device, as the user named. */
    String post(String path, String userid, String... kv) {
        // Arguments are read as key, value pairs; an odd trailing key is skipped.
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        try {
            // The path is relative to the server's base URL, and the same user id goes into both
            // Userid and Childid, sent as a non-parent.
            return new OkHttpClient().newCall(new Request.Builder().url(server().baseUrl() + path)
                    .header("Userid", userid).header("Childid", userid).header("Isparent", "false")
                    .post(b.build()).build()).execute().body().string();
        } catch (Exception e) {
            // Any network or I/O failure becomes an AssertionError, so the calling test fails at
            // this point.
            throw new AssertionError(e);
        }
    }
}
