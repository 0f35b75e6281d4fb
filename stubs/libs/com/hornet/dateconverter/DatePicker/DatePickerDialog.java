// Stand-in for date_picker_converter com.hornet.dateconverter (JitPack only, not served here):
// DatePicker.DatePickerDialog is a plain DialogFragment holding the platform DatePicker (AD). The
// title shows the picked day in BS; "OK" reports that BS date (0-based month) to the listener.
// The initial date given to newInstance is read as AD; min/max dates are BS dates (as the
// library's own results are), converted to AD for the platform picker.
package com.hornet.dateconverter.DatePicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;

import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener mCallBack;
    private int mYear;
    private int mMonth;
    private int mDay;
    private Calendar mMinDate;
    private Calendar mMaxDate;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mCallBack = callBack;
        dialog.mYear = year;
        dialog.mMonth = monthOfYear;
        dialog.mDay = dayOfMonth;
        return dialog;
    }

    /** The earliest BS date that can be picked. */
    public void setMinDate(Calendar calendar) {
        mMinDate = calendar;
    }

    /** The latest BS date that can be picked. */
    public void setMaxDate(Calendar calendar) {
        mMaxDate = calendar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(bsTitle(mYear, mMonth, mDay))
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Model bs = new DateConverter().getNepaliDate(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
                        if (mCallBack != null) {
                            mCallBack.onDateSet(DatePickerDialog.this, bs.getYear(), bs.getMonth(), bs.getDay());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        Long min = adMillis(mMinDate);
        Long max = adMillis(mMaxDate);
        if (min != null) {
            picker.setMinDate(min);
        }
        if (max != null) {
            picker.setMaxDate(max);
        }
        picker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dialog.setTitle(bsTitle(year, monthOfYear, dayOfMonth));
            }
        });
        return dialog;
    }

    /** "BS yyyy-mm-dd" of an AD date (0-based month). */
    private static String bsTitle(int year, int month, int day) {
        try {
            Model bs = new DateConverter().getNepaliDate(year, month + 1, day);
            return "BS " + bs.getYear() + "-" + pad(bs.getMonth() + 1) + "-" + pad(bs.getDay());
        } catch (IllegalArgumentException e) {
            return year + "-" + pad(month + 1) + "-" + pad(day);
        }
    }

    /** The AD time of a BS calendar date, or null when there is none or it is out of range. */
    private static Long adMillis(Calendar bsDate) {
        if (bsDate == null) {
            return null;
        }
        try {
            Model ad = new DateConverter().getEnglishDate(bsDate.get(Calendar.YEAR), bsDate.get(Calendar.MONTH) + 1,
                    bsDate.get(Calendar.DAY_OF_MONTH));
            Calendar c = Calendar.getInstance(TimeZone.getDefault());
            c.clear();
            c.set(ad.getYear(), ad.getMonth(), ad.getDay());
            return c.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String pad(int v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }
}
