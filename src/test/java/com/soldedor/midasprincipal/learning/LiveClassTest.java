/*
 * Covers the student's recorded-video part of the live class, starting from the "Tutorial Classes"
 * tile. recorded sets the student row's orgid to "103" before logging in, then walks the subject,
 * live subject and chapter lists to the recorded-video screen that both tests start from. Likes
 * and deletes are checked against "fquestions" rows in the store, while the video test follows the
 * player to the screenshot screen and checks the URL extra it was started with.
 */
package com.soldedor.midasprincipal.learning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.liveclass.LiveSubjectActivity;
import com.soldedor.midasprincipal.liveclass.RecordedVideoActivity;
import com.soldedor.midasprincipal.videoplayer.SendScreenshotActivity;
import com.soldedor.midasprincipal.videoplayer.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live class (recorded videos and the students' questions, like and delete) and the
 * video player with a screenshot question, from the landing's "Tutorial Classes" tile.
 */
public class LiveClassTest extends LearningTest {

    /** Aarav at Fewa English School, whose row shows live classes, logs in; the tile is there. */
    RecordedVideoActivity recorded() throws Exception {
        // The store row is changed before studentLogin so that the login sees orgid 103.
        store().find("students", "userid", "801").addProperty("orgid", "103");
        studentLogin();
        Activity subjects = tile("Tutorial Classes");
        // Every list on this path is found by the mlistView id through list().
        Activity live = open(list(subjects), "Mathematics");
        assertTrue(live instanceof LiveSubjectActivity);
        Activity chapters = open(list(live), "Watch Previous Video Class");
        return (RecordedVideoActivity) open(list(chapters), "Numbers");
    }

    @Test
    public void recordedVideosAndQuestionsLikeAndDelete() throws Exception {
        RecordedVideoActivity r = recorded();
        // Likes question 1001; the check below waits until the student's id 801 is among its
        // likers in the store.
        row(list(r), "How do I count by tens up to one hundred?").findViewById(R.id.like).performClick();
        await(() -> likers("1001").contains("801"));

        // The hide button opens a sheet; choosing Delete then brings up a confirm dialog whose OK
        // sends the delete.
        row(list(r), "Is zero a number?").findViewById(R.id.hide_btn).performClick();
        chooseSheet("Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        // The row must disappear from the store first, and then from the screen.
        await(() -> store().find("fquestions", "questionsofstudentsid", "1003") == null);
        await(() -> !shows(r, "Is zero a number?"));
    }

    @Test
    public void watchAVideoAndOpenTheScreenshotQuestion() throws Exception {
        RecordedVideoActivity r = recorded();
        row(list(r), "Counting to ten").performClick();
        Intent play = awaitNext();
        assertOpens(VideoPlayerActivity.class, play);
        Activity player = follow(play);
        shadowOf(player).clickMenuItem(R.id.action_feedback);
        Activity send = follow(awaitNext());
        assertTrue(send instanceof SendScreenshotActivity);
        // The URL check uses the intent that started the player, whose "url" extra must end with
        // the counting video's path.
        assertTrue(play.getStringExtra("url").endsWith("files/learning/counting.mp4"));
        // Sending needs the captured frame (TextureView.getBitmap), which this host does not
        // render: the send step is not exercised here.
    }

    /**
     * likedby entries are read either as objects with a userid or as plain strings; the result is
     * empty when the row or the field is missing.
     */
    java.util.List<String> likers(String id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        JsonObject q = store().find("fquestions", "questionsofstudentsid", id);
        if (q != null && q.has("likedby"))
            for (JsonElement e : q.getAsJsonArray("likedby"))
                out.add(e.isJsonObject() ? str(e.getAsJsonObject(), "userid") : e.getAsString());
        return out;
    }

    static void chooseSheet(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Takes the first AbsListView in the latest dialog's view tree as the sheet's list.
        AbsListView l = (AbsListView) find(d.getWindow().getDecorView(), AbsListView.class);
        assertNotNull(l);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            Object o = l.getAdapter().getItem(i);
            // The title must equal the item's title exactly; items that are not MenuItems are
            // skipped.
            if (o instanceof MenuItem && title.contentEquals(((MenuItem) o).getTitle())) {
                l.performItemClick(null, i, l.getAdapter().getItemId(i));
                // The looper is run so the work posted by the click happens before the caller goes
                // on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no sheet item " + title);
    }
}
