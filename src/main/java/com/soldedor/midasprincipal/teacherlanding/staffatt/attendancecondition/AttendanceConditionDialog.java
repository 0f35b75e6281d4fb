/*
 * Builds and immediately shows a themed, title-less dialog telling the user that attendance was
 * already taken for the given message, and offers three choices. The set and clear options each
 * call their own caller-supplied callback and then close the dialog, while cancel only closes it.
 * Constructing the object is enough to display it, and the caller hears back only through the two
 * callbacks.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.attendancecondition;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

public class AttendanceConditionDialog {
    Dialog dialog;
    TextView  title, clear, cancel, set;
    OnClearTime clearTime = null;
    OnSetCurrentTime currentTime = null;

    public AttendanceConditionDialog(Activity context, String msg, final OnSetCurrentTime currentTimeListener, final OnClearTime clearTimeListener) {
        dialog = new Dialog(context, R.style.AppTheme_PopTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_attendance_condition);
        cancel = dialog.findViewById(R.id.tv_cancel);
        title = dialog.findViewById(R.id.tv_title);
        clear = dialog.findViewById(R.id.tv_clear);
        set = dialog.findViewById(R.id.tv_set);
        currentTime = currentTimeListener;
        clearTime = clearTimeListener;
        // msg is placed between fixed lines of text, so a value such as "Monday" appears on its
        // own line in the prompt.
        title.setText("You have already taken attendance for  \n " + msg + "\nWhat would yout like to do next?");
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener supplied, tapping this option does nothing and the dialog stays
                // open.
                if (currentTimeListener != null) {
                    currentTime.onCurrentTime();
                    dialog.dismiss();
                }

            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearTimeListener != null) {
                    clearTime.onClearTime();
                    dialog.dismiss();
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
