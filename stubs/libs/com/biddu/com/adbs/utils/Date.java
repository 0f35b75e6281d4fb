// Stand-in for the Nepali calendar module com.biddu.com.adbs (no public release): a plain date
// (year, 1-based month, day) that is either a BS or an AD date; converts between the two with
// the BS table in utils.DateUtils.
package com.biddu.com.adbs.utils;

import java.util.Calendar;

public class Date {

    public int year;
    public int month;
    public int day;

    public Date(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The AD date of the calendar (its month made 1-based).
     */
    public Date(Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Reads this date as AD and returns its BS date.
     */
    public Date convertToNepali() {
        int[] bs = DateUtils.adToBs(year, month, day);
        return new Date(bs[0], bs[1], bs[2]);
    }

    /**
     * Reads this date as BS and returns its AD date.
     */
    public Date convertToEnglish() {
        int[] ad = DateUtils.bsToAd(year, month, day);
        return new Date(ad[0], ad[1], ad[2]);
    }

    /**
     * Days from this BS date to the other BS date (negative when the other is earlier); 0 for the
     * same day.
     */
    public int getDaysTill(Date other) {
        return (int) (DateUtils.bsToEpochDay(other.year, other.month, other.day)
                - DateUtils.bsToEpochDay(year, month, day));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Date)) {
            return false;
        }
        Date d = (Date) o;
        return d.year == year && d.month == month && d.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }

    @Override
    public String toString() {
        return year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
    }
}
