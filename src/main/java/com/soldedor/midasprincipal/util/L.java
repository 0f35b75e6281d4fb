/*
 * Writes debug lines to Logcat under one fixed tag.
 */
package com.soldedor.midasprincipal.util;

import android.util.Log;

/**
 * Debug log shorthand.
 */
public class L {

    private static final String TAG = "midas";

    public static void d(String message) {
        Log.d(TAG, message + "");
    }
}
