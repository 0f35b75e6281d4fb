// Stand-in for the month-calendar view com.oz.calendar (renamed copy of an Applandeo-like
// calendar, not served here): utils.DateUtils sets a calendar to the start of its day.
package com.oz.calendar.utils;

import java.util.Calendar;

public class DateUtils {

    public static void setMidnight(Calendar calendar) {
        if (calendar != null) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
    }
}
