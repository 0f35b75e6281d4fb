package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands a topic (written to storage by ExtraFiles / ChapInfoFile) to the external e-class player
 * app, which the device provides: starts it when installed, otherwise tells the user it isn't.
 */
public class EclassApkHandler {
    static final String PLAYER = "com.soldedor.midasprincipal.eclassplayer";

    /**
     * True when the player app is installed.
     */
    public static Boolean checkfile(Activity activity) {
        return activity.getPackageManager().getLaunchIntentForPackage(PLAYER) != null;
    }

    private static void openfile(Activity activity) {
        Toast.makeText(activity, "The e-class player is not installed on this device.", Toast.LENGTH_LONG).show();
    }

    /**
     * No player installer ships with this app: nothing to copy.
     */
    public static void copyAssets(Activity activity) {
    }

    private static void callfile(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PLAYER);
        activity.startActivity(intent);
    }

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static void search(Activity activity){
        if (checkfile(activity))
            callfile(activity);
        else
            openfile(activity);
    }

    /**
     * No installer is ever copied, so there is nothing to remove.
     */
    public static void checkDeletefile() {
    }

}
