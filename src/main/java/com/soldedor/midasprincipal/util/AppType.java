package com.soldedor.midasprincipal.util;

import android.app.Activity;

/**
 * App-flavour switch kept in the "apptype" preference: "CT" teacher/principal school app (this
 * build's default), "SS" school parent/student, "T", "S", "P", "C", "K" e-learning types.
 * getType() returns the value cached by the last resetAppType.
 */
public class AppType {

    private static String type = getDefaultType();

    public static String getType() {
        return type;
    }

    /**
     * Stores the type; resetAppType makes it the cached type.
     */
    public static void setAppType(Activity activity, String apptype) {
        SharedPreferencesHelper.setSharedPreferences(activity, SharedValue.apptype, apptype);
    }

    public static void resetAppType(Activity activity) {
        type = getAppType(activity);
    }

    public static String getAppType(Activity activity) {
        return SharedPreferencesHelper.getSharedPreferences(activity, SharedValue.apptype, getDefaultType());
    }

    /**
     * The type this build starts as.
     */
    public static String getDefaultType() {
        return "CT";
    }

    /**
     * Build flag: class packages (active-class switching) are not part of this build.
     */
    public static boolean packageActive() {
        return false;
    }

    /**
     * Build flag of the IFC school build; off in this build.
     */
    public static boolean ifc() {
        return false;
    }

    /**
     * Build flag of the Agriholand school build; off in this build.
     */
    public static boolean agriholand() {
        return false;
    }
}
