/*
 * Keeps at most one indefinite snackbar in a static field. Each new message first dismisses the
 * previous one, and both the OK action and dismisSnackBar clear the field.
 */
package com.soldedor.midasprincipal.util.customView;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * An error message anchored on a view, shown until dismissed or replaced.
 */
public class CustomSnackBar {

    private static Snackbar snackbar;

    public static void showSnackBar(View anchor, String message) {
        dismisSnackBar();
        // An empty message only clears the current snackbar.
        if ("".equals(message)) {
            return;
        }
        // Appending "" makes a null message show as the text "null".
        snackbar = Snackbar.make(anchor, message + "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisSnackBar();
            }
        });
        snackbar.show();
    }

    public static void ishowSnackBar(View anchor, int message) {
        // message is a string resource id, resolved through the anchor's context.
        showSnackBar(anchor, anchor.getContext().getString(message));
    }

    public static void dismisSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }
}
