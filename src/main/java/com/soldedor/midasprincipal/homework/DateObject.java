package com.soldedor.midasprincipal.homework;

/**
 * A homework date in both calendars (AD and BS) with its weekday.
 */
public class DateObject {

    private String addate;
    private String bsdate;
    private String weekday;

    public DateObject() {
    }

    public DateObject(String addate, String bsdate, String weekday) {
        this.addate = addate;
        this.bsdate = bsdate;
        this.weekday = weekday;
    }

    public String getAddate() {
        return addate;
    }

    public String getBsdate() {
        return bsdate;
    }

    public String getWeekday() {
        return weekday;
    }
}
