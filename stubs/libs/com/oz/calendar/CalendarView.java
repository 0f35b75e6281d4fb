// Stand-in for the month-calendar view com.oz.calendar (renamed copy of an Applandeo-like
// calendar, not served here): CalendarView shows the current month as plain text; its page date
// is the first day of that month.
package com.oz.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oz.calendar.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarView extends LinearLayout {

    private final Calendar mCurrentPage = Calendar.getInstance();

    public CalendarView(Context context) {
        super(context);
        build();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    private void build() {
        mCurrentPage.set(Calendar.DAY_OF_MONTH, 1);
        DateUtils.setMidnight(mCurrentPage);
        TextView month = new TextView(getContext());
        month.setGravity(Gravity.CENTER);
        month.setText(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(mCurrentPage.getTime()));
        addView(month, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The first day of the shown month (a copy). */
    public Calendar getCurrentPageDate() {
        return (Calendar) mCurrentPage.clone();
    }
}
