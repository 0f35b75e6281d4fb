package com.soldedor.midasprincipal.util;

import android.widget.Toast;

import java.util.List;

/**
 * Shows a screen's first-run hints in order, each only once per install (remembered in the
 * preference "showcase_" + its id). This stand-in for the FancyShowCase queue shows each hint's
 * text as a toast.
 */
public class ShowCases {

    public static void multipleShowCases(List<ShowCaseObject> showCases) {
        for (ShowCaseObject showCase : showCases) {
            String key = "showcase_" + showCase.getShowOnceId();
            if (SharedPreferencesHelper.getisSharedPreferences(showCase.getActivity(), key, false)) {
                continue;
            }
            SharedPreferencesHelper.setSharedPreferences(showCase.getActivity(), key, true);
            Toast.makeText(showCase.getActivity(), showCase.getTitle(), Toast.LENGTH_SHORT).show();
        }
    }
}
