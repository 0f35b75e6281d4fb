/*
 * Holds one calendar day with an image resource id, a status string and an enabled flag. The two-
 * and three-argument constructors pass the day through DateUtils.setMidnight before storing it.
 */
package com.oz.calendar;

import com.oz.calendar.utils.DateUtils;

import java.util.Calendar;

public class EventDay {

    private String status = "";
    private Calendar mDay;
    private int mImageResource;
    private boolean mIsDisabled;


    /**
     * Stores the calendar exactly as given, without the DateUtils.setMidnight call the other
     * constructors make, and leaves the image resource at 0.
     */
    public EventDay(Calendar mDay) {
        this.mDay = mDay;
    }

    public EventDay(Calendar mDay, int mImageResource) {
        DateUtils.setMidnight(mDay);
        this.mDay = mDay;
        this.mImageResource = mImageResource;
    }

    public EventDay(Calendar mDay, int mImageResource, String status) {
        DateUtils.setMidnight(mDay);
        this.mDay = mDay;
        this.mImageResource = mImageResource;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getImageResource() {
        return mImageResource;
    }

    public Calendar getCalendar() {
        return mDay;
    }

    public boolean isEnabled() {
        return !mIsDisabled;
    }

    public void setEnabled(boolean enabled) {
        mIsDisabled = !enabled;
    }

}
