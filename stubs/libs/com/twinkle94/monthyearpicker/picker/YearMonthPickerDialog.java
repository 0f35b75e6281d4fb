// Stand-in for monthyearpicker com.twinkle94.monthyearpicker (JitPack only, not served here):
// YearMonthPickerDialog is a plain dialog with a month and a year picker (current month first);
// "OK" reports the year and the 0-based month.
package com.twinkle94.monthyearpicker.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Builds an AlertDialog with a month picker (0–11, English month names) and a year picker (1900 to
 * twenty years ahead), both starting at today; OK passes the year and 0-based month to the
 * listener, Cancel reports nothing.
 */
public class YearMonthPickerDialog {

    public interface OnDateSetListener {
        void onYearMonthSet(int year, int month);
    }

    private final Context context;
    private final OnDateSetListener listener;
    private AlertDialog dialog;

    public YearMonthPickerDialog(Context context, OnDateSetListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        final NumberPicker month = new NumberPicker(context);
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols(Locale.ENGLISH).getMonths(), 12));
        month.setValue(now.get(Calendar.MONTH));
        final NumberPicker year = new NumberPicker(context);
        year.setMinValue(1900);
        year.setMaxValue(now.get(Calendar.YEAR) + 20);
        year.setValue(now.get(Calendar.YEAR));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onYearMonthSet(year.getValue(), month.getValue());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
