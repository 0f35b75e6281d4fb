package com.soldedor.midasprincipal.util.customView;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * A toast kept on screen for a given time (longer than Toast.LENGTH_LONG) by re-showing it.
 */
public class Toaster {

    public static void makeLongToast(Activity activity, String message, int durationMs) {
        final Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        toast.show();
        new CountDownTimer(durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        }.start();
    }
}
