// Stand-in for date_picker_converter com.hornet.dateconverter (JitPack only, not served here): a converted date;
// the month is 0-based (0 = Baisakh / January).
package com.hornet.dateconverter;

public class Model {

    private int year;
    private int month;
    private int day;
    private int dayOfWeek;

    public Model() {
    }

    public Model(int year, int month, int day, int dayOfWeek) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.dayOfWeek = dayOfWeek;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** 1 = Sunday ... 7 = Saturday. */
    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
}
