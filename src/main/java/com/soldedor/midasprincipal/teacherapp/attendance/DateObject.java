package com.soldedor.midasprincipal.teacherapp.attendance;

/**
 * One school day of the attendance pager: AD date, BS date and weekday.
 */
public class DateObject {
    String datead = "";
    String datebs = "";
    String day = "";

    public DateObject() {
    }

    public DateObject(String datead, String datebs, String day) {
        this.datead = datead;
        this.datebs = datebs;
        this.day = day;
    }

    public String getDatead() {
        return datead;
    }

    public String getDatebs() {
        return datebs;
    }

    public String getDay() {
        return day;
    }
}
