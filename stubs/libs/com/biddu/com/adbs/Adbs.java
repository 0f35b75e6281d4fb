// Stand-in for the Nepali calendar module com.biddu.com.adbs (no public release): Adbs is a
// plain BS month view: a header "< month year >" and a grid of day buttons (Sunday first). Days
// that carry an event show its icon; tapping a day reports it (the event of that day, or a plain
// day with an empty status); initialize reports the shown month's first day, and so do the arrows
// when they change the month.
package com.biddu.com.adbs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biddu.com.adbs.utils.Date;
import com.biddu.com.adbs.utils.DateUtils;
import com.biddu.com.adbs.utils.EventDay;
import com.biddu.com.adbs.utils.NepaliTranslator;
import com.biddu.com.adbs.utils.SingleDayClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Adbs extends LinearLayout {

    private static final String[] WEEK_DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private SingleDayClick listener;
    private List<EventDay> events = new ArrayList<>();
    private int year;
    private int month;
    private TextView title;
    private LinearLayout grid;

    public Adbs(Context context) {
        super(context);
        build();
    }

    public Adbs(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    private void build() {
        setOrientation(VERTICAL);
        Date today = new Date(Calendar.getInstance()).convertToNepali();
        year = today.year;
        month = today.month;

        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = cell("<");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        title = cell("");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = cell(">");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        grid = new LinearLayout(getContext());
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        reload();
    }

    public void initialize(Context context, SingleDayClick singleDayClick) {
        this.listener = singleDayClick;
        reload();
        listener.monthChanged(new EventDay(new Date(year, month, 1), 0, ""));
    }

    public void setEvents(List<EventDay> events) {
        this.events = events == null ? new ArrayList<EventDay>() : events;
    }

    /** The BS year shown. */
    public int getYear() {
        return year;
    }

    /** The BS month shown, 1 = Baisakh. */
    public int getMonth() {
        return month;
    }

    private void moveMonth(int by) {
        int m = month + by;
        int y = year;
        if (m < 1) {
            m = 12;
            y--;
        } else if (m > 12) {
            m = 1;
            y++;
        }
        if (y < DateUtils.FIRST_BS_YEAR || y > DateUtils.getLastBsYear()) {
            return;
        }
        year = y;
        month = m;
        reload();
        if (listener != null) {
            listener.monthChanged(new EventDay(new Date(year, month, 1), 0, ""));
        }
    }

    /** Redraws the shown month with the current events. */
    public void reload() {
        title.setText(NepaliTranslator.getMonth(month) + " " + NepaliTranslator.getNumber(String.valueOf(year)));
        grid.removeAllViews();
        LinearLayout row = newRow();
        for (String w : WEEK_DAYS) {
            row.addView(cell(w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        grid.addView(row);

        int firstWeekDay = (int) Math.floorMod(DateUtils.bsToEpochDay(year, month, 1) + 4, 7L);
        int days = DateUtils.getNumDays(year, month);
        row = newRow();
        for (int i = 0; i < firstWeekDay; i++) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int d = 1; d <= days; d++) {
            if (row.getChildCount() == 7) {
                grid.addView(row);
                row = newRow();
            }
            row.addView(dayCell(d), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        while (row.getChildCount() < 7) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        grid.addView(row);
    }

    private View dayCell(int d) {
        final Date date = new Date(year, month, d);
        EventDay found = null;
        for (EventDay e : events) {
            if (e != null && date.equals(e.getmDate())) {
                found = e;
            }
        }
        final EventDay day = found != null ? found : new EventDay(date, 0, "");
        TextView tv = cell(NepaliTranslator.getNumber(String.valueOf(d)));
        if (found != null && found.getImageResource() != 0) {
            try {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, found.getImageResource());
            } catch (RuntimeException e) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDaySelected(day);
                }
            }
        });
        return tv;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(4, 8, 4, 8);
        tv.setText(text);
        return tv;
    }
}
