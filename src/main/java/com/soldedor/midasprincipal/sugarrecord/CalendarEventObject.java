/*
 * Stores one calendar event as a Sugar ORM row. Gson fills it from JSON keys, using SerializedName
 * where the key differs from the field name and the field name itself elsewhere. setOrgid is the
 * only setter, used to tag a row with its owner before saving.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Unique;

/**
 * A school calendar event, stored locally and read back by owner (orgid), month and active flag
 * ("Y"). The description column is not named desc, a word SQL keeps for itself.
 */
public class CalendarEventObject extends SugarRecord {

    /**
     * The eventid column gets a unique constraint, so at most one stored row can exist per event
     * id.
     */
    @Unique
    @SerializedName("eventid")
    private String e_id;
    @SerializedName("eventtitle")
    private String title;
    @SerializedName("eventdescription")
    private String description;
    /**
     * Without SerializedName, the JSON key is the field name "type". The same applies to the BS
     * date parts, image and orgid.
     */
    private String type;
    @SerializedName("eventday")
    private String date;
    @SerializedName("eventyear")
    private String dateyr;
    @SerializedName("eventmonth")
    private String datemnth;
    private String eventdaybs;
    private String eventmonthbs;
    private String eventyearbs;
    /**
     * Holds the event's active flag, taken from the "isactive" key.
     */
    @SerializedName("isactive")
    private String flag;
    private String image;
    private String orgid;

    public CalendarEventObject() {
    }

    public String getE_id() {
        return e_id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the description column.
     */
    public String getDesc() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getDateyr() {
        return dateyr;
    }

    public String getDatemnth() {
        return datemnth;
    }

    public String getEventdaybs() {
        return eventdaybs;
    }

    public String getEventmonthbs() {
        return eventmonthbs;
    }

    public String getEventyearbs() {
        return eventyearbs;
    }

    public String getFlag() {
        return flag;
    }

    public String getImage() {
        return image;
    }

    /**
     * The owner id tags a row so it can be read back per owner.
     */
    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }
}
