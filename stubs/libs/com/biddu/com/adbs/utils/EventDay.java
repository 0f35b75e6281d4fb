// Stand-in for the Nepali calendar module com.biddu.com.adbs (no public release): a marked day
// of the Adbs calendar: its BS date, an icon and a status text.
package com.biddu.com.adbs.utils;

public class EventDay {

    private final Date mDate;
    private final int mImageResource;
    private final String status;

    public EventDay(Date date, int imageResource, String status) {
        this.mDate = date;
        this.mImageResource = imageResource;
        this.status = status == null ? "" : status;
    }

    public Date getmDate() {
        return mDate;
    }

    public int getImageResource() {
        return mImageResource;
    }

    public String getStatus() {
        return status;
    }
}
