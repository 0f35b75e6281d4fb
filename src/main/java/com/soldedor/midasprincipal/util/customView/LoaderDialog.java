/*
 * Wraps a ProgressDialog that the back key and outside taps cannot close, so its Cancel button is
 * the user's only way out; pressing it dismisses the dialog and then calls the Oncancledialog set
 * through setCancle. A caller builds it, optionally chains setCancle and show(), updates text or
 * progress while work runs, and ends with dismiss().
 */
package com.soldedor.midasprincipal.util.customView;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * Blocking progress dialog with a Cancel button. With showProgress it shows a 0-100 bar updated by
 * progress(int); otherwise a spinner.
 */
public class LoaderDialog {

    ProgressDialog dialog;
    /**
     * Read only when Cancel is pressed, so setCancle still takes effect after show(); null means
     * Cancel just closes the dialog.
     */
    Oncancledialog cancel;

    public LoaderDialog(Activity activity, String message, boolean showProgress) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        // With showProgress the bar is determinate against max 100, so progress(50) fills half of
        // it; otherwise the spinner ignores progress values.
        dialog.setProgressStyle(showProgress ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(!showProgress);
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                if (cancel != null)
                    cancel.onCancel();
            }
        });
    }

    public LoaderDialog setCancle(Oncancledialog cancel) {
        this.cancel = cancel;
        return this;
    }

    public LoaderDialog show() {
        dialog.show();
        return this;
    }

    public void setmsg(String message) {
        dialog.setMessage(message);
    }

    public void progress(int progress) {
        dialog.setProgress(progress);
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
