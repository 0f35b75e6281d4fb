/*
 * Sugar ORM record for one cached calendar event. It is built from server data by one of the two
 * long constructors, and type and orgid are added through setters. Getters return the AD and BS
 * date parts separately.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

/**
 * Cached school calendar event. dateyr/datemnth/date hold the AD year, month and day (month and
 * day two digits), nepaliyear/nepalimonth/nepaliday the BS ones, flag the active state ("Y"/"N").
 * The event id is unique, so saving an event the server sent again (edited or deleted) replaces
 * the stored one.
 */
public class TeacherCalendarEventObject extends SugarRecord {
    @Unique
    String e_id;
    String title;
    String description;
    String eventdate;
    String weekday;
    String flag;
    String dateyr;
    String datemnth;
    String date;
    String image;
    String nepaliyear;
    String nepalimonth;
    String nepaliday;
    String orgid;
    /**
     * type and orgid are set only through their setters; no constructor fills them.
     */
    String type;

    public TeacherCalendarEventObject() {
    }

    /**
     * Fills only e_id; every other field stays null.
     */
    public TeacherCalendarEventObject(String e_id) {
        this.e_id = e_id;
    }

    /**
     * Argument order differs from field order: month comes before year and the event id is third,
     * so swapping the first two arguments stores the month as the year without any error. isactive
     * goes to flag and eventday goes to date, and the BS fields stay null here.
     */
    public TeacherCalendarEventObject(String eventmonth, String eventyear, String eventid, String eventtitle,
                                      String eventdescription, String eventdate, String weekday, String isactive,
                                      String eventday, String image) {
        this.datemnth = eventmonth;
        this.dateyr = eventyear;
        this.e_id = eventid;
        this.title = eventtitle;
        this.description = eventdescription;
        this.eventdate = eventdate;
        this.weekday = weekday;
        this.flag = isactive;
        this.date = eventday;
        this.image = image;
    }

    public TeacherCalendarEventObject(String eventmonth, String eventyear, String eventid, String eventtitle,
                                      String eventdescription, String eventdate, String weekday, String isactive,
                                      String eventday, String image, String eventyearbs, String eventmonthbs,
                                      String eventdaybs) {
        // Delegation fills the AD and shared fields first; only the three BS fields are added
        // after it.
        this(eventmonth, eventyear, eventid, eventtitle, eventdescription, eventdate, weekday, isactive, eventday, image);
        this.nepaliyear = eventyearbs;
        this.nepalimonth = eventmonthbs;
        this.nepaliday = eventdaybs;
    }

    public String getE_id() {
        return e_id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Named getDesc but reads the description field.
     */
    public String getDesc() {
        return description;
    }

    public String getFlag() {
        return flag;
    }

    public String getDateyr() {
        return dateyr;
    }

    public String getDatemnth() {
        return datemnth;
    }

    /**
     * Holds only the AD day, not a full date; the full date is in eventdate, which has no getter.
     */
    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getNepaliyear() {
        return nepaliyear;
    }

    public String getNepalimonth() {
        return nepalimonth;
    }

    public String getNepaliday() {
        return nepaliday;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }
}
