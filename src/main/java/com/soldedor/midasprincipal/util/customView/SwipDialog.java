package com.soldedor.midasprincipal.util.customView;

import android.app.Activity;

/**
 * Confirmation dialog (message with yes/no) used before downloads and purchases; same behaviour
 * as SmallDialog.
 */
public class SwipDialog extends SmallDialog {

    public SwipDialog(Activity activity, String message, OnDialogSelect listener) {
        super(activity, message, listener);
    }

    @Override
    public SwipDialog setyes(String yes) {
        super.setyes(yes);
        return this;
    }

    @Override
    public SwipDialog setno(String no) {
        super.setno(no);
        return this;
    }
}
