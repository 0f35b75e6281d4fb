package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.util.Base64;
import android.widget.TextView;

import com.biddu.com.adbs.utils.Date;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by many screens: text clean-up, hashing, dates, storage paths, sounds and
 * messenger channel names.
 */
public class Checker {

    private static MediaPlayer mediaPlayer;
    private static ToneGenerator toneGenerator;

    /**
     * Lower-case hex MD5 of the text (the login password is sent this way).
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            String hex = new BigInteger(1, hash).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static boolean isNull(String value) {
        return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null");
    }

    /**
     * null, "" and "null" become "".
     */
    public static String NullChecker(String value) {
        return isNull(value) ? "" : value;
    }

    /**
     * null, "" and "null" become "-".
     */
    public static String NullCheckerForDash(String value) {
        return isNull(value) ? "-" : value;
    }

    /**
     * null, "", "null" and "NA" become "0", so a missing number parses as 0.
     */
    public static String NAChecker(String value) {
        return isNull(value) || value.trim().equalsIgnoreCase("NA") ? "0" : value.trim();
    }

    /**
     * The "yyyy/MM/dd HH:mm:ss" post time (as the chat screens write it) one second earlier
     * (unchanged when it does not parse).
     */
    public static String ReduceSec(String datetime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
        try {
            java.util.Date date = format.parse(datetime);
            return format.format(new java.util.Date(date.getTime() - 1000));
        } catch (ParseException | NullPointerException e) {
            return datetime;
        }
    }

    /**
     * Appends id to the comma-separated list (once).
     */
    public static String addid(String id, String list) {
        for (String item : list.split(",")) {
            if (item.equals(id)) {
                return list;
            }
        }
        return list.isEmpty() ? id : list + "," + id;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * "year-month-day" (two-digit month and day) of a calendar date.
     */
    public static String getDate(Date date) {
        return String.format(Locale.ENGLISH, "%d-%02d-%02d", date.year, date.month, date.day);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Messenger channel name of a teacher conversation: type + the other side's id + "-" + the
     * own user id + "-" + section ("00" for a single user).
     */
    public static String createChannel(Context context, String type, String id, String section) {
        return type + id + "-" + SharedPreferencesHelper.getSharedPreferences(context, SharedValue.TeacherUserId, "") + "-" + section;
    }

    /**
     * Messenger channel name of a parent/student conversation, built like createChannel from the
     * signed-in user's id.
     */
    public static String createChannelStudent(Context context, String type, String id, String section) {
        return type + SharedPreferencesHelper.getSharedPreferences(context, "userId", "") + "-" + id + "-" + section;
    }

    // ---------------------------------------------------------------- sounds

    private static void tone(int tone) {
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            }
            toneGenerator.startTone(tone, 200);
        } catch (RuntimeException e) {
            L.d("tone: " + e.getMessage());
        }
    }

    public static void correctsound(Context context) {
        tone(ToneGenerator.TONE_PROP_ACK);
    }

    public static void wrongsound(Context context) {
        tone(ToneGenerator.TONE_PROP_NACK);
    }

    public static void tapsound(Context context) {
        tone(ToneGenerator.TONE_PROP_BEEP);
    }

    private static void play(String source) {
        stopMedia();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(source);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            L.d("play: " + e.getMessage());
        }
    }

    /**
     * Plays an audio URL (the previous sound stops).
     */
    public static void onlinesound(Context context, String url) {
        play(url);
    }

    /**
     * Plays a downloaded audio file (path, or file:// URI from filterUrl).
     */
    public static void offlinesound(Context context, String path) {
        play(path.startsWith("file://") ? path.substring("file://".length()) : path);
    }

    public static void stopMedia() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // ---------------------------------------------------------------- files

    /**
     * Root of the shared storage.
     */
    public static String getFileLocation() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Folder of the offline quiz files.
     */
    public static String getFilePath() {
        return getFileLocation() + "/MaOff";
    }

    /**
     * Root of a removable SD card, or null when there is none.
     */
    public static String getExternalSdCardPath() {
        File storage = new File("/storage");
        File[] volumes = storage.listFiles();
        if (volumes == null) {
            return null;
        }
        for (File volume : volumes) {
            String name = volume.getName();
            if (!name.equals("emulated") && !name.equals("self") && volume.isDirectory() && volume.canRead()) {
                return volume.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * File name of a path (text after the last "/").
     */
    public static String saugatNameFinder(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A download URL with spaces escaped.
     */
    public static String finalUri(String url) {
        return url.trim().replace(" ", "%20");
    }

    /**
     * Points every http(s) address in the text (HTML or a single URL) at the downloaded copy of
     * that file: file://&lt;offlineUri&gt;/&lt;file name&gt;.
     */
    public static String filterUrl(Activity activity, String text, String offlineUri) {
        Matcher matcher = Pattern.compile("https?://[^\"'\\s<>]+").matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String url = matcher.group();
            String local = "file://" + offlineUri + "/" + saugatNameFinder(url);
            matcher.appendReplacement(result, Matcher.quoteReplacement(local));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Base64 of the text, as written to the local tracking files.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * Encoded "chapterid*subjectid*classid" record of a starred chapter.
     */
    public static String generateStarHash(String chapterid, String subjectid, String classid) {
        return encode(chapterid + "*" + subjectid + "*" + classid);
    }

    public static boolean isTextTruncated(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }

    /**
     * Hands the page to the system print service (which can save it as a PDF).
     */
    public static void savePic(Activity activity, PrintDocumentAdapter adapter, String name) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        printManager.print(name, adapter, new PrintAttributes.Builder().build());
    }
}
