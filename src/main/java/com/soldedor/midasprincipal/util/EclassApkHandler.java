package com.soldedor.midasprincipal.util;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EclassApkHandler {

    /**
     * Always returns false, so any caller branching on it takes the no-file path.
     */
    public static Boolean checkfile(Activity activity) {
        return false;
    }

    private static void openfile(Activity activity) {
    }

    public static void copyAssets(Activity activity) {
    }

    private static void callfile(Activity activity) {
    }

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
    }

    public static void search(Activity activity){
    }

    public static void checkDeletefile() {
    }

}
