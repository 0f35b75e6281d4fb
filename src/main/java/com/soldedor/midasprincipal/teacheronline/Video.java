/*
 * Gson fills each field from the JSON key of the same name, and a key missing from the JSON leaves
 * its field null. TeacherOnlineAdapter turns a null vtype into "" but passes the other values on
 * as they are.
 */
package com.soldedor.midasprincipal.teacheronline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one teacher-online answer video.
 */
public class Video {
    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("title")
    @Expose
    String title;
    @SerializedName("description")
    @Expose
    String description;
    @SerializedName("link")
    @Expose
    String link;
    @SerializedName("vtype")
    @Expose
    String vtype;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getVtype() {
        return vtype;
    }
}
