/*
 * Covers offline quiz downloads and chapter video downloads for a student. Files are fetched from
 * the server into Checker.getFileLocation(); a downloaded quiz is then played offline, and a
 * downloaded topic is handed to a separate player app. Every test starts with empty MaOff and
 * MiDas eCLASS folders and offline mode enabled, so no test relies on files left by another.
 * Navigation goes through the base helpers tile, list, open and row. Completion is awaited through
 * file sizes, preference flags and store rows.
 */
package com.soldedor.midasprincipal.learning;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.download.chapter.DownloadChapterActivity;
import com.soldedor.midasprincipal.download.topic.DownloadTopicActivity;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.offlineeclass.OfflineModeActivity;
import com.soldedor.midasprincipal.offlineeclass.mcq.OfflineMCQ;
import com.soldedor.midasprincipal.util.Checker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A quiz downloaded for offline use, then played offline, and chapter videos downloaded
 * from the stand-in server and a topic handed to the external e-class player), with the gates:
 * offline play needs the files, "download all" only for a fully paid subject.
 */
public class DownloadTest extends LearningTest {

    @Before
    public void storage() {
        // Downloads are written under Checker.getFileLocation(), so the permission is granted and
        // the folder created before each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(Checker.getFileLocation()).mkdirs();
        // The quiz and video folders are removed recursively, so each test starts with nothing
        // downloaded.
        deleteAll(new File(Checker.getFileLocation(), "MaOff"));
        deleteAll(new File(Checker.getFileLocation(), "MiDas eCLASS"));
        // Offline mode is switched on through the preference the app reads, which enables the
        // download and offline-play paths.
        pref("enableofflinemode", "y");
    }

    @Test
    public void downloadAQuizThenPlayItOffline() {
        QuizesActivity menu = chapterMenu();
        View mcq = row(list(menu), "Multiple choice");
        assertEquals(View.VISIBLE, mcq.findViewById(R.id.isdone).getVisibility());
        Activity mode = open(list(menu), "Multiple choice");
        // With no files downloaded yet, the quiz row leads to the offline-mode screen rather than
        // the quiz itself.
        assertTrue(mode instanceof OfflineModeActivity);
        mode.findViewById(R.id.offline).performClick();
        AlertDialog ask = awaitDialog();
        // The confirmation message must contain "(1 ", a count of one.
        assertTrue(shadowOf(ask).getMessage().toString().contains("(1 "));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File image = new File(Checker.getFileLocation(), "MaOff/C401mcq/largest.png");
        // The download is done when the image has its full 16 bytes and the offline screen is
        // closing. The path joins MaOff, the quiz key C401mcq and the image name.
        await(() -> image.length() == 16 && mode.isFinishing());
        // Once the quiz's files are saved, its key gets an ispresent flag of Y.
        assertEquals("Y", pref("C401mcqispresent"));

        pref("fillinblankTrack", "[{\"questionid\":\"601\",\"iscorrect\":\"N\"}]");   // kept from an earlier fill-in quiz
        // The same row now opens OfflineMCQ, because the files are in place.
        Activity offline = open(list(chapterMenu()), "Multiple choice");
        assertTrue(offline instanceof OfflineMCQ);
        View page = pageOf(this, offline);
        await(() -> web(page).contains("Which number is the largest?"));
        option((RecyclerView) page.findViewById(R.id.mlistView), "90").performClick();
        settle();
        List<JsonObject> kept = attempts("mcqTrack");
        // Only the new answer is in mcqTrack; the fill-in entry stays in its own preference.
        assertEquals(1, kept.size());
        assertEquals("Y", str(kept.get(0), "iscorrect"));
    }

    @Test
    public void offlinePlayWithoutTheFilesDownloadsFirst() {
        // The data and flag say the quiz is present, but setup emptied its folder, so the menu
        // must still route to the download screen.
        pref("C401mcq", "{\"type\":\"success\",\"response\":[]}");
        pref("C401mcqispresent", "Y");
        QuizesActivity menu = chapterMenu();
        assertTrue(open(list(menu), "Multiple choice") instanceof OfflineModeActivity);
    }

    @Test
    public void downloadChapterVideosAndHandTheTopicToThePlayer() {
        Activity chapters = tile("Animated Video Lessons");
        chapters = open(list(chapters), "Mathematics");
        assertTrue(chapters instanceof DownloadChapterActivity);
        View numbers = row(list(chapters), "Numbers");
        assertTrue(texts(row(list(open(list(chapters), "Numbers")), "Counting")).contains("0.0%"));   // nothing downloaded yet
        View all = chapters.findViewById(R.id.download_all);
        // download_all is a TextView: a non-zero length shows it has a label, and assertShown
        // checks that it is on screen.
        assertTrue("no word: " + all, ((TextView) all).length() > 0);
        assertShown(all);
        // The chapter's own download button fetches Numbers once the confirmation dialog is
        // accepted.
        tapShown(numbers.findViewById(R.id.download_btn));
        AlertDialog ask = awaitDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The video lands in the subject folder Data MTH1 and the chapter folder MTH1N1, and 16
        // bytes is its full size.
        File video = new File(Checker.getFileLocation(), "MiDas eCLASS/Data MTH1/MTH1N1/counting.bpl");
        await(() -> video.length() == 16);
        await(() -> store().rows("tracks").toString().contains("691"));   // the run's download track

        Activity topics = open(list(chapters), "Numbers");
        assertTrue(topics instanceof DownloadTopicActivity);
        View counting = row(list(topics), "Counting");
        awaitShows(topics, "100.0%");   // the one file of Counting downloaded
        tapShown(counting.findViewById(R.id.play_btn));
        // With no player installed, the tap ends in this toast, but the topic is still prepared
        // first.
        await(() -> "The e-class player is not installed on this device.".equals(ShadowToast.getTextOfLatestToast()));
        File madata = new File(Checker.getFileLocation(), "madata");
        // Preparing leaves exactly one entry in the madata folder.
        assertTrue(madata.isDirectory() && madata.listFiles().length == 1);

        // Registering a launcher activity in the player's package lets the app find the player, so
        // the second tap starts it.
        ComponentName player = new ComponentName("com.soldedor.midasprincipal.eclassplayer", "com.soldedor.midasprincipal.eclassplayer.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        tapShown(counting.findViewById(R.id.play_btn));
        Intent started = awaitNext();
        assertEquals("com.soldedor.midasprincipal.eclassplayer", started.getComponent().getPackageName());
    }

    /** A device with a removable card: a second app files folder, as getExternalFilesDirs reports it. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class CardVolume extends ShadowContextImpl {
        /**
         * Returns the usual app folder first and a sibling folder ending in -card second, so the
         * app sees a removable card at index 1.
         */
        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            return new File[]{getExternalFilesDir(type), new File(Checker.getFileLocation() + "-card")};
        }
    }

    @Test
    @Config(shadows = CardVolume.class)
    public void playFromTheCardShowsPreparingWhileTheTopicIsCopied() throws Exception {
        // isSdCard makes the app look for downloaded topics on the card.
        pref("isSdCard", "y");
        File card = new File(Checker.getFileLocation() + "-card", "MiDas eCLASS/Data MTH1/MTH1N1/counting.bpl");
        card.getParentFile().mkdirs();
        // A 16-byte file is written on the card, at the same relative path the app downloads to.
        Files.write(card.toPath(), new byte[16]);
        Activity topics = open(list(open(list(tile("Animated Video Lessons")), "Mathematics")), "Numbers");
        tapShown(row(list(topics), "Counting").findViewById(R.id.play_btn));   // the one file of Counting is on the card
        // The latest dialog right after the tap is the preparing dialog shown during the copy from
        // the card.
        Dialog preparing = ShadowDialog.getLatestDialog();
        assertTrue(preparing.isShowing());   // "Preparing video ..." stays up while the copy runs
        await(() -> "The e-class player is not installed on this device.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preparing.isShowing());
        // After the copy, the file sits in the main location with all 16 bytes.
        assertEquals(16, new File(Checker.getFileLocation(), "MiDas eCLASS/Data MTH1/MTH1N1/counting.bpl").length());
    }

    @Test
    public void downloadAllOnlyForAFullyPaidSubject() {
        Activity subjects = tile("Animated Video Lessons");
        row(list(subjects), "English").performClick();
        // In this dialog the cancel button continues the trial, which opens the chapter list.
        subjects.getWindow().getDecorView().findViewById(R.id.cancel).performClick();
        Activity chapters = follow(awaitNext());
        assertTrue(chapters instanceof DownloadChapterActivity);
        // Waiting for the Alphabet row makes sure the chapter list has loaded before download_all
        // is checked.
        row(list(chapters), "Alphabet");
        // English is on trial rather than fully paid, so download all is removed from the layout.
        assertEquals(View.GONE, chapters.findViewById(R.id.download_all).getVisibility());
    }

    /**
     * Walks Quizzes & Exercises, Mathematics and Numbers to the chapter's activity menu, starting
     * a new chain of screens on each call.
     */
    QuizesActivity chapterMenu() {
        Activity subjects = tile("Quizzes & Exercises");
        Activity chapters = open(list(subjects), "Mathematics");
        return (QuizesActivity) open(list(chapters), "Numbers");
    }

    /**
     * Waits for a showing alert dialog whose message asks whether to download, so that other
     * dialogs are not taken for it, and returns that dialog.
     */
    AlertDialog awaitDialog() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("want to download"));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Deletes a file or folder tree depth-first. listFiles gives null for a plain file or a
     * missing path, and delete on a missing path just returns false, so absent folders pass
     * through.
     */
    static void deleteAll(File f) {
        File[] in = f.listFiles();
        if (in != null) for (File c : in) deleteAll(c);
        f.delete();
    }
}
