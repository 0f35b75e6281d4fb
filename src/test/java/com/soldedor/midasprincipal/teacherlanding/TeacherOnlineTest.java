/*
 * Robolectric tests that seed the application's shared preferences the way a student login and a
 * Mathematics tap would, start TeacheOnlineSearchActivity, and then drive its views. Outcomes are
 * read in two places: the intents the screens start, taken from Robolectric shadows, and the rows
 * and requests the base class's server records. The recorder and the file picker never run; record
 * and sendPickedPhoto fetch the launch with forResult and hand a result back through
 * receiveResult. That result must follow the launch it answers. All tests share the same
 * preference keys, so openMathematics must run before the screen is built.
 */
package com.soldedor.midasprincipal.teacherlanding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.forum.ForumActivity;
import com.soldedor.midasprincipal.forum.addnew.AskForumActivity;
import com.soldedor.midasprincipal.teacheronline.TeacheOnlineSearchActivity;
import com.soldedor.midasprincipal.teacheronline.askteacher.AskTeacherActivity;
import com.soldedor.midasprincipal.teacheronline.chapterlist.TOChapterActivity;
import com.soldedor.midasprincipal.teacheronline.onlinechapter.OnlineChapterActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.videoplayer.VideoPlayerActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import droidninja.filepicker.FilePickerConst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The student's "Teachers Online" screen for Mathematics (subject 33, Class 1): answer videos and
 * their search, asking a teacher by text or recording, the chapter pick before asking
 * in the forum and the subject chat below the videos.
 */
public class TeacherOnlineTest extends StaffTest {

    /**
     * What the student login stores (Aarav, user 801, Class 1), then what tapping Mathematics in
     * the e-class subject list stores and passes (EclassSubjectAdapter.callNext).
     */
    private TeacheOnlineSearchActivity openMathematics(String section) {
        // A bare Activity that is built but never created serves only as the Context that AppType
        // takes.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        AppType.setAppType(any, "S");
        AppType.resetAppType(any);
        // userId and tempchildid are both 801 and classId is 11; the stored queries and chat rows
        // are later asserted to carry exactly these values.
        pref("userId", "801");
        pref("tempchildid", "801");
        pref("fullName", "Aarav Thapa");
        pref("classId", "11");
        pref("orgId", "1");
        // The section is written under two keys, and the tests show what it decides: with "TO" the
        // ask button reads "Ask Questions, Get Answers" and opens ForumActivity; with "QE" it
        // reads "Ask Question to teachers online" and opens AskTeacherActivity.
        pref("tempSel", section);
        pref("teacheronlinetype", section);
        // tempChapter starts as a single space; picking the Numbers chapter in the forum test must
        // turn it into "401".
        pref("tempChapter", " ");
        // Subject 33 here and in the Subjectid extra is the subjectid later asserted on stored
        // questions.
        pref("tempSubject", "33");
        pref("tempclassId", "11");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TeacheOnlineSearchActivity.class)
                .putExtra("Subjectid", "33").putExtra("chapterid", "").putExtra("title", "Mathematics");
        return start(TeacheOnlineSearchActivity.class, i);
    }

    /**
     * Writes one string preference of the application, the store the screens under test read.
     */
    private static void pref(String k, String v) {
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), k, v);
    }

    /**
     * Reads a preference back, passing "" as the default for a key that was never written.
     */
    private static String pref(String k) {
        return SharedPreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication(), k, "");
    }

    /**
     * Takes the oldest intent still queued by startActivityForResult and removes it, so a second
     * call gives the next one.
     */
    private static Intent forResult(Activity a) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Failing here points at the launch that never happened, instead of a NullPointerException
        // further on.
        if (r == null) throw new AssertionError("nothing started for a result");
        return r.intent;
    }

    @Test
    public void answerVideosAreSearchedAndPlayed() {
        TeacheOnlineSearchActivity s = openMathematics("TO");
        awaitShows(s, "Teachers Online", "How to count to 100", "A teacher explains counting in tens.");

        // typing filters the list as it goes
        ((MaterialSearchView) s.findViewById(R.id.search_view)).setQuery("photosynthesis", false);
        // Both conditions are needed: the server must have seen a getTeacherOnline request, and
        // the counting row must have left the list, before the absence is asserted.
        await(() -> server().requests().toString().contains("getTeacherOnline") && !shows(s.findViewById(R.id.mlistView), "How to count"));
        settle();
        assertFalse(shows(s.findViewById(R.id.mlistView), "How to count to 100"));

        ((MaterialSearchView) s.findViewById(R.id.search_view)).setQuery("tens", false);
        // "tens" is not in the title "How to count to 100", only in the description, so the row
        // returning means the search also matches descriptions.
        awaitShows(s, "How to count to 100");
        tap(row(s.findViewById(R.id.mlistView), "How to count to 100"));
        Intent play = next(s);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // Only the end of the url is checked, so this test does not fix the host part in front of
        // the path.
        assertTrue(play.getStringExtra("url").endsWith("files/learning/counting.mp4"));
    }

    @Test
    public void askTeacherSendsATypedQuestion() {
        TeacheOnlineSearchActivity s = openMathematics("QE");
        Button ask = s.findViewById(R.id.askbtn);
        assertEquals("Ask Question to teachers online", ask.getText().toString());
        ask.performClick();
        Intent i = next(s);
        assertEquals(AskTeacherActivity.class.getName(), i.getComponent().getClassName());
        Activity q = follow(i);

        // nothing written or recorded: refused on the phone, and nothing is sent
        int sent = count(server().requests(), "saveQuery");
        q.findViewById(R.id.btn_send).performClick();
        assertEquals("Invalid question", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(sent, count(server().requests(), "saveQuery"));

        ((EditText) q.findViewById(R.id.question)).setText("Why do we count in tens?");
        q.findViewById(R.id.btn_send).performClick();
        // The question text selects the row; userid 801, classid 11 and subjectid 33 must come
        // from the preferences set in openMathematics.
        JsonObject row = awaitRow("queries", x -> str(x, "textquery").equals("Why do we count in tens?"));
        assertEquals("801", str(row, "userid"));
        assertEquals("11", str(row, "classid"));
        assertEquals("33", str(row, "subjectid"));
        // After a successful send the ask screen closes itself.
        await(q::isFinishing);
    }

    @Test
    public void askTeacherSendsARecordedQuestion() throws Exception {
        openMathematics("QE").findViewById(R.id.askbtn).performClick();
        Activity q = follow(awaitNext());
        // After a successful recording, the attached file's name, ending in .wav, appears on the
        // screen.
        record(q);
        assertShows(q, ".wav");
        settle();
        q.findViewById(R.id.btn_send).performClick();
        JsonObject row = awaitRow("queries", x -> str(x, "file").endsWith(".wav"));
        // A recorded question is stored with an empty textquery and the file name in the file
        // field.
        assertEquals("", str(row, "textquery"));
        assertEquals("33", str(row, "subjectid"));
    }

    /** Taps record; the recorder writes the recording where it was told, then reports success. */
    File record(Activity q) throws Exception {
        q.findViewById(R.id.record).performClick();
        // The recorder is started for a result, and its intent carries the target path under
        // EXTRA_FILE_PATH; AndroidAudioRecorder.record puts that path there.
        Intent recorder = forResult(q);
        File wav = new File(recorder.getStringExtra(AndroidAudioRecorder.EXTRA_FILE_PATH));
        // The target folder may not exist yet.
        wav.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(wav)) {
            // The file only needs to exist with some bytes; the tests check its name and the .wav
            // ending of the stored file.
            o.write("RIFF....WAVEfmt ".getBytes());
        }
        // The recorder screen is never created; RESULT_OK is delivered straight to q, as if
        // recording had finished.
        shadowOf(q).receiveResult(recorder, Activity.RESULT_OK, new Intent());
        return wav;
    }

    @Test
    public void aCancelledSecondRecordingKeepsTheFirstOneAttached() throws Exception {
        openMathematics("QE").findViewById(R.id.askbtn).performClick();
        Activity q = follow(awaitNext());
        File wav = record(q);
        // a second later the student taps record again, then cancels the recorder
        Thread.sleep(1100);
        settle();
        q.findViewById(R.id.record).performClick();
        // The second launch is answered with RESULT_CANCELED, and no file is written for it.
        shadowOf(q).receiveResult(forResult(q), Activity.RESULT_CANCELED, new Intent());
        assertShows(q, wav.getName());
        settle();
        q.findViewById(R.id.btn_send).performClick();
        // The wait also ends on the "Please try again." toast, so a failed send stops waiting at
        // once and the assertion below then fails clearly.
        await(() -> !store().filter("queries", x -> str(x, "file").endsWith(".wav")).isEmpty()
                || "Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store().filter("queries", x -> str(x, "file").endsWith(".wav")).isEmpty());
    }

    @Test
    public void forumQuestionStartsWithPickingAChapter() {
        TeacheOnlineSearchActivity s = openMathematics("TO");
        Button ask = s.findViewById(R.id.askbtn);
        assertEquals("Ask Questions, Get Answers", ask.getText().toString());
        ask.performClick();
        Intent f = next(s);
        assertEquals(ForumActivity.class.getName(), f.getComponent().getClassName());
        Activity forum = follow(f);
        android.support.v7.widget.RecyclerView list = forum.findViewById(R.id.mlistView);
        // The forum list fills in after the activity starts, so the test waits for items before
        // laying out and tapping.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView has no child views to click until it is laid out, so getChildAt(0) would
        // be null without this.
        layoutLists(list);
        list.getChildAt(0).performClick();
        Intent pick = forResult(forum);
        assertEquals(TOChapterActivity.class.getName(), pick.getComponent().getClassName());

        Activity chapters = follow(pick);
        awaitShows(chapters, "Numbers", "Shapes");
        tap(row(chapters.findViewById(R.id.mlistView), "Numbers"));
        // Picking Numbers replaces the single space set in openMathematics with its id 401, then
        // starts AskForumActivity for a result.
        assertEquals("401", pref("tempChapter"));
        assertEquals(AskForumActivity.class.getName(), forResult(chapters).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subjectChatShowsTheTeachersAndSendsTextAndPhoto() throws Exception {
        TeacheOnlineSearchActivity s = openMathematics("TO");
        awaitShows(s, "Ask me anything about counting.", "Select a chapter to chat");
        // Until a chapter is chosen, the chat input stays hidden.
        assertFalse(s.findViewById(R.id.chattext).getVisibility() == View.VISIBLE);

        // the chapter comes from the chapter list, as result 1
        s.findViewById(R.id.select_chapter).performClick();
        Intent pick = forResult(s);
        assertEquals(OnlineChapterActivity.class.getName(), pick.getComponent().getClassName());
        Activity chapters = follow(pick);
        awaitShows(chapters, "Numbers");
        tap(row(chapters.findViewById(R.id.mlistView), "Numbers"));
        // The chapter list answers with result code 1, not RESULT_OK. Robolectric does not pass
        // results between activities, so the test delivers the result intent to s by hand.
        assertEquals(1, shadowOf(chapters).getResultCode());
        shadowOf(s).receiveResult(pick, 1, shadowOf(chapters).getResultIntent());
        assertTrue(s.findViewById(R.id.chattext).getVisibility() == View.VISIBLE);
        assertShows(s, "C-Numbers");

        // whitespace is not sent
        int before = server().requests().size();
        ((EditText) s.findViewById(R.id.chattext)).setText("   ");
        s.findViewById(R.id.send_btn).performClick();
        settle();
        assertEquals(before, server().requests().size());

        ((EditText) s.findViewById(R.id.chattext)).setText("What comes after 99?");
        s.findViewById(R.id.send_btn).performClick();
        JsonObject m = awaitRow("subjectchat", x -> str(x, "message").equals("What comes after 99?"));
        assertEquals("801", str(m, "senderuserid"));
        assertEquals("11", str(m, "classid"));
        // The chapterid 401 comes from the Numbers chapter picked above.
        assertEquals("401", str(m, "chapterid"));
        awaitShows(s, "What comes after 99?");

        // a photo picked in the file picker
        sendPickedPhoto(s);
        JsonObject img = awaitRow("subjectchat", x -> str(x, "messagetype").equals("image"));
        assertTrue(str(img, "message").contains("/uploads/"));
        assertEquals("801", str(img, "senderuserid"));
    }

    /** Taps the photo button of the subject chat and picks a small photo in the file picker. */
    void sendPickedPhoto(Activity s) throws Exception {
        // The read permission is granted first, so a permission check cannot stop the picker from
        // starting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        s.findViewById(R.id.send_img_btn).performClick();
        ShadowActivity.IntentForResult picker;
        // Skips any other launches for a result until the photo picker's request code. If none
        // matches, picker becomes null and the loop throws a NullPointerException.
        do {
            picker = shadowOf(s).getNextStartedActivityForResult();
        } while (picker.requestCode != FilePickerConst.REQUEST_CODE_PHOTO);
        File photo = File.createTempFile("abacus", ".jpg");
        // Writes an 8x8 black RGB JPEG with the desktop JVM's ImageIO, so the file is a real,
        // decodable image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The picker's answer lists the chosen paths under KEY_SELECTED_PHOTOS.
        shadowOf(s).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS, picked));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subjectChatKeepsTheNextDraftAndShowsTheSentPhoto() throws Exception {
        // The chapter is preset under keys that embed subject 33, so the screen opens with Numbers
        // chosen and shows "C-Numbers" without a pick.
        pref("Chatsubjectid33Chapterid", "401");
        pref("Chatsubjectid33Chaptername", "Numbers");
        TeacheOnlineSearchActivity s = openMathematics("TO");
        awaitShows(s, "Ask me anything about counting.", "C-Numbers");
        EditText chat = s.findViewById(R.id.chattext);

        // the next message is typed before the server has answered the first
        chat.setText("What comes after 99?");
        s.findViewById(R.id.send_btn).performClick();
        // The second message is typed while the first is still in flight; it must still be in the
        // box once the first send completes.
        chat.setText("And after 100?");
        awaitRow("subjectchat", x -> str(x, "message").equals("What comes after 99?"));
        settle();
        assertEquals("And after 100?", chat.getText().toString());

        // the photo's "Sending..." row turns into the photo, on the user's side
        sendPickedPhoto(s);
        android.support.v7.widget.RecyclerView list = s.findViewById(R.id.attListView);
        layoutLists(list);
        awaitRow("subjectchat", x -> str(x, "messagetype").equals("image"));
        // The photo first shows a "Sending..." row; the wait lasts until no row shows it.
        await(() -> !shows(list, "Sending..."));
        View last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertEquals(View.VISIBLE, last.findViewById(R.id.img_message).getVisibility());
        // Masking with Gravity.END also accepts gravities such as END combined with
        // CENTER_VERTICAL; only the horizontal end side is required.
        assertEquals(android.view.Gravity.END, ((android.widget.LinearLayout) last.findViewById(R.id.layout_message)).getGravity() & android.view.Gravity.END);
    }
}
