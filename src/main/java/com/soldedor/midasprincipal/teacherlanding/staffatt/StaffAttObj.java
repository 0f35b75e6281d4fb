/*
 * Holds one staff attendance record as Gson reads it from JSON, each field bound by
 * @SerializedName to the key of the same name and included by @Expose. Every value, dates, times
 * and status codes too, stays a plain string, so any parsing or comparing is left to the caller.
 * After parsing, only the in and out times can be changed.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one staff attendance record: a staff member's day (IN/OUT times) in the staff
 * list, or one day of the own-attendance month (BS day, status p/a/l, leave status and reason).
 */
public class StaffAttObj {
    @SerializedName("userid")
    @Expose
    String userid;
    @SerializedName("firstname")
    @Expose
    String firstname;
    @SerializedName("lastname")
    @Expose
    String lastname;
    @SerializedName("profileimage")
    @Expose
    String profileimage;
    @SerializedName("mobileno")
    @Expose
    String mobileno;
    /**
     * Clock-in time as received; with out_time, it is one of the two fields that have a setter.
     */
    @SerializedName("in_time")
    @Expose
    String in_time;
    @SerializedName("out_time")
    @Expose
    String out_time;
    @SerializedName("attendancedate")
    @Expose
    String attendancedate;
    @SerializedName("daybs")
    @Expose
    String daybs;
    /**
     * Day status as a raw string; this class checks neither its case nor its values.
     */
    @SerializedName("status")
    @Expose
    String status;
    /**
     * Leave status, kept apart from status, so a day can carry both an attendance mark and a leave
     * state.
     */
    @SerializedName("leavestatus")
    @Expose
    String leavestatus;
    @SerializedName("reason")
    @Expose
    String reason;
    @SerializedName("remarks")
    @Expose
    String remarks;

    public String getUserid() {
        return userid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getProfileimage() {
        return profileimage;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getIn_time() {
        return in_time;
    }

    /**
     * Replaces the clock-in time held in this object only; nothing in this class sends the change
     * anywhere.
     */
    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getOut_time() {
        return out_time;
    }

    /**
     * Replaces the clock-out time held in this object only, the same way as setIn_time.
     */
    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getAttendancedate() {
        return attendancedate;
    }

    public String getDaybs() {
        return daybs;
    }

    public String getStatus() {
        return status;
    }

    public String getLeavestatus() {
        return leavestatus;
    }

    public String getReason() {
        return reason;
    }

    public String getRemarks() {
        return remarks;
    }
}
