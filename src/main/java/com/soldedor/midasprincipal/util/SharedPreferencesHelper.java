/*
 * Reads and writes string and boolean entries in one private preferences file named by PREFS_NAME.
 * It can also clear that file while keeping its apptype entry. Every method opens the file again
 * from the given Context, so any Context of the app reaches the same data.
 */
package com.soldedor.midasprincipal.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

    /**
     * Not final, so reassigning it sends every later read and write to a different file.
     */
    public static String PREFS_NAME = "com.soldedor.midasprincipal.nepaladarshasecondary";
    public static String apptype ="";

    public static String getSharedPreferences(Context context, String key, String def) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, def);

    }

    public static Boolean getisSharedPreferences(Context context, String key, Boolean def) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, def);

    }
    /**
     * apptype is read before the clear and written back afterwards, so it survives. If it was
     * unset, it comes back as "CT". The static field keeps that value after the call.
     */
    public static void clearAll(Context context) {
        apptype = getSharedPreferences(context,
                SharedValue.apptype, "CT");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        settings.edit().clear().commit();
        SharedPreferencesHelper.setSharedPreferences(context, SharedValue.apptype, apptype);
    }

    /**
     * commit writes synchronously. The returned value only reports whether an exception was
     * thrown.
     */
    public static boolean setSharedPreferences(Context context, String key, String value) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, value);
            editor.commit();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }
    public static boolean setSharedPreferences(Context context, String key, Boolean value) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(key, value);
            editor.commit();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }
}
