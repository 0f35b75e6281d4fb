package com.soldedor.midasprincipal.util.customView;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Short messages at the bottom of a screen: View for errors/notices, ViewSuccess for success.
 */
public class SnackBar {

    public static void View(Context context, View anchor, String message) {
        Snackbar.make(anchor, message + "", Snackbar.LENGTH_LONG).show();
    }

    public static void ViewSuccess(Context context, View anchor, String message) {
        Snackbar snackbar = Snackbar.make(anchor, message + "", Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.parseColor("#388E3C"));
        snackbar.show();
    }
}
