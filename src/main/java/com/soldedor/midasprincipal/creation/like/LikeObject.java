/*
 * Holds one liker as Gson reads it: each private field is filled from the JSON key named in its
 * SerializedName annotation, and the class offers getters only, so values stay as parsed.
 */
package com.soldedor.midasprincipal.creation.like;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user who liked a creation (row of getLikedBy).
 */
public class LikeObject {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("userimage")
    @Expose
    private String userimage;
    @SerializedName("school")
    @Expose
    private String school;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * Kept as the server's text; LikeAdapter passes it to the row's time slot without parsing it.
     */
    @SerializedName("likeddatetime")
    @Expose
    private String likeddatetime;

    public String getUsername() {
        return username;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getSchool() {
        return school;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getLikeddatetime() {
        return likeddatetime;
    }
}
