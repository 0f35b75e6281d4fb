package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.view.View;

import me.toptas.fancyshowcase.FocusShape;

/**
 * One first-run hint of a screen (FancyShowCase wrapper): text, text size, the view it points at
 * and its focus shape, and the id under which it is shown only once.
 */
public class ShowCaseObject {

    Activity activity;
    String title;
    int textSize;
    View focusView;
    FocusShape focusShape;
    String showOnceId;
    boolean fitSystemWindows;

    public ShowCaseObject(Activity activity, String title, int textSize, View focusView, FocusShape focusShape, String showOnceId, boolean fitSystemWindows) {
        this.activity = activity;
        this.title = title;
        this.textSize = textSize;
        this.focusView = focusView;
        this.focusShape = focusShape;
        this.showOnceId = showOnceId;
        this.fitSystemWindows = fitSystemWindows;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    public String getShowOnceId() {
        return showOnceId;
    }
}
