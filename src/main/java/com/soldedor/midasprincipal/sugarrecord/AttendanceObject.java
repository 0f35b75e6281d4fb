package com.soldedor.midasprincipal.sugarrecord;

import com.orm.SugarRecord;

/**
 * One day of a student's attendance: AD date, BS date, weekday and status (y/n/l). Read by Gson
 * from attendance lists (field names are the JSON keys) or built by hand; att_id "load" marks the
 * spinner row.
 */
public class AttendanceObject extends SugarRecord {
    String att_id = "";
    String attendancedate;
    String bsdate;
    String days;
    String attendance;
    String eventdaybs;

    public AttendanceObject() {
    }

    public AttendanceObject(String att_id) {
        this.att_id = att_id;
    }

    public AttendanceObject(String attendancedate, String bsdate, String days, String attendance) {
        this.attendancedate = attendancedate;
        this.bsdate = bsdate;
        this.days = days;
        this.attendance = attendance;
    }

    public String getAtt_id() {
        return att_id;
    }

    public String getAttendancedate() {
        return attendancedate;
    }

    public String getBsdate() {
        return bsdate;
    }

    public String getDays() {
        return days;
    }

    public String getAttendance() {
        return attendance;
    }

    public String getEventdaybs() {
        return eventdaybs;
    }
}
