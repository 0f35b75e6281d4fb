/*
 * Carries one taken exam's uid, master id, chapter count, marks, date and time as strings that
 * Gson fills and the getters return unchanged; a uid of "load" makes PracticeListAdapter draw a
 * loading row instead.
 */
package com.soldedor.midasprincipal.practiceexam.list;

/**
 * Gson model of one practice exam taken.
 */
public class PracticeListObject {
    private String uid;
    private String practiceexammasterid;
    private String noofchapters;
    private String marks;
    private String date;
    private String time;

    public String getUid() {
        return uid;
    }

    public String getPracticeexammasterid() {
        return practiceexammasterid;
    }

    public String getNoofchapters() {
        return noofchapters;
    }

    public String getMarks() {
        return marks;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
