// Stand-in for compact-calendar-view 1.7.9 (not served here): domain.CalendarDayEvent, an event
// marker (time and colour) on a day.
package com.github.sundeepk.compactcalendarview.domain;

public class CalendarDayEvent {

    private final long timeInMillis;
    private final int color;

    public CalendarDayEvent(long timeInMillis, int color) {
        this.timeInMillis = timeInMillis;
        this.color = color;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public int getColor() {
        return color;
    }
}
