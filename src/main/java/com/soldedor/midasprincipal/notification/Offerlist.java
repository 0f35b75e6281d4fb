package com.soldedor.midasprincipal.notification;

import com.google.gson.annotations.SerializedName;

/**
 * One notification row. A row built with type "period" is a header naming how long ago the rows
 * below it were posted.
 */
public class Offerlist {

    private String type;
    private String title;
    private String description;
    private String image;
    private String datetime;
    private String datapostdatetime;
    /** The item a row is about (a creation row: the creation's id). */
    private String id;
    @SerializedName("new")
    private String isnew;

    public Offerlist(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDatapostdatetime() {
        return datapostdatetime;
    }

    public String getId() {
        return id;
    }

    public String getNew() {
        return isnew;
    }

    public void setNew(String isnew) {
        this.isnew = isnew;
    }
}
