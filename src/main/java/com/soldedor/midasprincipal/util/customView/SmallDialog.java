/*
 * Builds and shows a yes/no AlertDialog from settings gathered by chained setters. The setters
 * only change fields; show() reads them and creates a fresh dialog each time, so a setter called
 * after show() affects only the next show(). The "no" button is always added, the "yes" button
 * only while showok is true, and each button dismisses the dialog before calling the listener.
 */
package com.soldedor.midasprincipal.util.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Small yes/no message dialog. "yes" calls listener.onSuccess, "no" calls listener.onCancel (the
 * listener may be null); hideok() leaves only the "no" button.
 */
public class SmallDialog {

    Activity activity;
    String message;
    OnDialogSelect listener;
    String yes = "Yes";
    String no = "No";
    /**
     * Cleared by hideok(); there is no setter that turns it back on.
     */
    boolean showok = true;
    /**
     * When true, the back key closes the dialog without calling either listener method, since only
     * the buttons call them.
     */
    boolean cancelable = true;
    AlertDialog dialog;

    public SmallDialog(Activity activity, String message, OnDialogSelect listener) {
        this.activity = activity;
        this.message = message;
        this.listener = listener;
    }

    public SmallDialog setyes(String yes) {
        this.yes = yes;
        return this;
    }

    public SmallDialog setno(String no) {
        this.no = no;
        return this;
    }

    public SmallDialog hideok() {
        this.showok = false;
        return this;
    }

    public SmallDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        // A null listener is allowed: the button then only closes the dialog.
                        if (listener != null)
                            listener.onCancel();
                    }
                });
        if (showok) {
            builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                    if (listener != null)
                        listener.onSuccess();
                }
            });
        }
        // Replaced on every show(), so it refers only to the latest dialog.
        dialog = builder.create();
        dialog.show();
    }
}
