// Stand-in for compact-calendar-view 1.7.9 (not served here): CompactCalendarView is a plain
// month grid (Sunday or Monday first, three-letter day names) of day cells; days with events get
// coloured dots under the number (drawn once a batch of added events is posted). Tapping a day
// calls onDayClick(that day at midnight); showNextMonth/showPreviousMonth move the month and call
// onMonthScroll(first day of the new month).
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompactCalendarView extends LinearLayout {

    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    private static final String[] DAYS_SHORT = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private final Calendar mMonth = Calendar.getInstance();
    private final List<CalendarDayEvent> mEvents = new ArrayList<>();
    private CompactCalendarViewListener mListener;
    private boolean mMondayFirst = true;
    private boolean mThreeLetters = false;
    private boolean mSmallIndicator = false;
    private int mSelectedDayBackground = Color.TRANSPARENT;
    private boolean mRebuildPosted = false;

    public CompactCalendarView(Context context) {
        super(context);
        init();
    }

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        toFirstDay(mMonth);
        rebuild();
    }

    private static void toFirstDay(Calendar c) {
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public void setListener(CompactCalendarViewListener listener) {
        mListener = listener;
    }

    /**
     * Stored only; this stub draws the same dots either way, where the library draws smaller
     * indicators when this is true.
     */
    public void drawSmallIndicatorForEvents(boolean useSmallIndicator) {
        mSmallIndicator = useSmallIndicator;
    }

    public void setUseThreeLetterAbbreviation(boolean useThreeLetterAbbreviation) {
        mThreeLetters = useThreeLetterAbbreviation;
        rebuild();
    }

    /**
     * Stored only; no day is ever marked as selected in this stub, unlike the library.
     */
    public void setCurrentSelectedDayBackgroundColor(int color) {
        mSelectedDayBackground = color;
    }

    public void setShouldShowMondayAsFirstDay(boolean mondayFirst) {
        mMondayFirst = mondayFirst;
        rebuild();
    }

    public Date getFirstDayOfCurrentMonth() {
        return mMonth.getTime();
    }

    public void setCurrentDate(Date date) {
        mMonth.setTime(date);
        toFirstDay(mMonth);
        rebuild();
    }

    /**
     * Keeps the event; the cells are rebuilt once after the current batch of additions.
     */
    public void addEvent(CalendarDayEvent event, boolean shouldInvalidate) {
        // shouldInvalidate is ignored in this stub: a rebuild is always posted once per batch,
        // where the library redraws only when it is true.
        mEvents.add(event);
        if (!mRebuildPosted) {
            mRebuildPosted = true;
            post(new Runnable() {
                @Override
                public void run() {
                    mRebuildPosted = false;
                    rebuild();
                }
            });
        }
    }

    public List<CalendarDayEvent> getEvents(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        List<CalendarDayEvent> found = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (CalendarDayEvent e : mEvents) {
            c.setTimeInMillis(e.getTimeInMillis());
            if (c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                found.add(e);
            }
        }
        return found;
    }

    /**
     * Months change only through these two methods in this stub; the library also moves between
     * months on swipe.
     */
    public void showNextMonth() {
        moveMonth(1);
    }

    public void showPreviousMonth() {
        moveMonth(-1);
    }

    private void moveMonth(int by) {
        mMonth.add(Calendar.MONTH, by);
        rebuild();
        if (mListener != null) {
            mListener.onMonthScroll(getFirstDayOfCurrentMonth());
        }
    }

    private void rebuild() {
        removeAllViews();
        int firstDay = mMondayFirst ? Calendar.MONDAY : Calendar.SUNDAY;
        LinearLayout row = newRow();
        for (int i = 0; i < 7; i++) {
            String name = DAYS_SHORT[(firstDay - 1 + i) % 7];
            row.addView(cell(mThreeLetters ? name : name.substring(0, 1)), cellParams());
        }
        addView(row);

        Calendar day = (Calendar) mMonth.clone();
        int offset = (day.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = newRow();
        for (int i = 0; i < offset; i++) {
            row.addView(cell(""), cellParams());
        }
        for (int d = 1; d <= days; d++) {
            if (row.getChildCount() == 7) {
                addView(row);
                row = newRow();
            }
            day.set(Calendar.DAY_OF_MONTH, d);
            row.addView(dayCell(day.getTime()), cellParams());
        }
        while (row.getChildCount() < 7) {
            row.addView(cell(""), cellParams());
        }
        addView(row);
    }

    private View dayCell(final Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(VERTICAL);
        box.addView(cell(String.valueOf(c.get(Calendar.DAY_OF_MONTH))));
        List<CalendarDayEvent> events = getEvents(date);
        if (!events.isEmpty()) {
            TextView dots = cell("");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < events.size() && i < 3; i++) {
                sb.append('\u2022');
            }
            dots.setText(sb.toString());
            dots.setTextColor(events.get(0).getColor());
            box.addView(dots);
        }
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDayClick(date);
                }
            }
        });
        return box;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(2, 6, 2, 6);
        tv.setText(text);
        return tv;
    }
}
