/*
 * Gson model of one school feed entry. Each field is a string read from the JSON key of the same
 * name, and a key missing from the response leaves its field null. The getters return the raw
 * values with no parsing or formatting.
 */
package com.soldedor.midasprincipal.teacherlanding.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one school news item: type announcement, detail or url.
 */
public class SchoolFeedObject {
    @SerializedName("newsid")
    @Expose
    String newsid;
    @SerializedName("type")
    @Expose
    String type;
    @SerializedName("title")
    @Expose
    String title;
    @SerializedName("description")
    @Expose
    String description;
    @SerializedName("posteddate")
    @Expose
    String posteddate;
    @SerializedName("image")
    @Expose
    String image;
    /**
     * Kept separate from posteddate because the JSON carries a posted date and a posted date-time
     * under two keys, and neither one is parsed here.
     */
    @SerializedName("dataposteddatetime")
    @Expose
    String dataposteddatetime;
    @SerializedName("url")
    @Expose
    String url;

    public String getNewsid() {
        return newsid;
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

    public String getPosteddate() {
        return posteddate;
    }

    public String getImage() {
        return image;
    }

    public String getDataposteddatetime() {
        return dataposteddatetime;
    }

    public String getUrl() {
        return url;
    }
}
