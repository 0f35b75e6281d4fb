package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands a topic to the external e-class player app: launches it when installed, otherwise copies
 * its installer from the assets to storage and opens it.
 */
public class EclassApkHandler {
    static final String PLAYER = "com.soldedor.midasprincipal.eclassplayer";
    static final String APK = "eclassplayer.apk";

    /**
     * True when the player's installer is on storage.
     */
    public static Boolean checkfile(Activity activity) {
        return new File(Checker.getFileLocation(), APK).exists();
    }

    private static void openfile(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(Checker.getFileLocation(), APK)), "application/vnd.android.package-archive"));
    }

    public static void copyAssets(Activity activity) {
        try (InputStream in = activity.getAssets().open(APK);
             OutputStream out = new FileOutputStream(new File(Checker.getFileLocation(), APK))) {
            copyFile(in, out);
        } catch (IOException e) {
            L.d("player installer: " + e.getMessage());
        }
    }

    private static void callfile(Activity activity) {
        activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(PLAYER));
    }

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static void search(Activity activity){
        if (activity.getPackageManager().getLaunchIntentForPackage(PLAYER) != null) {
            checkDeletefile();
            callfile(activity);
        } else {
            if (!checkfile(activity))
                copyAssets(activity);
            if (checkfile(activity))
                openfile(activity);
        }
    }

    /**
     * Removes the copied installer once the player is installed.
     */
    public static void checkDeletefile() {
        File file = new File(Checker.getFileLocation(), APK);
        if (file.exists())
            file.delete();
    }

}
