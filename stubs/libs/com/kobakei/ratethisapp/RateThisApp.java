// Stand-in for ratethisapp 1.2.0 com.kobakei.ratethisapp.RateThisApp (not served here): it keeps
// the launch count and install date like the original, but never shows a dialog that leads to an
// app store (there is none in this host).
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.SharedPreferences;

public class RateThisApp {

    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";

    private static Config sConfig = new Config(7, 10);

    public static void init(Config config) {
        sConfig = config;
    }

    public static void onCreate(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    /**
     * Shows nothing: there is no store to rate the app in. Returns false (no dialog shown).
     */
    public static boolean showRateDialogIfNeeded(Context context) {
        return false;
    }

    public static class Config {
        private final int mCriteriaInstallDays;
        private final int mCriteriaLaunchTimes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.mCriteriaInstallDays = criteriaInstallDays;
            this.mCriteriaLaunchTimes = criteriaLaunchTimes;
        }
    }
}
