/*
 * Wraps the likes array of the response; Gson fills the list and getLikes returns it, null when
 * the key is absent.
 */
package com.soldedor.midasprincipal.creation.like;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "response" of getLikedBy: {"likes": [...]}.
 */
public class LikeResponse {

    @SerializedName("likes")
    @Expose
    private List<LikeObject> likes;

    public List<LikeObject> getLikes() {
        return likes;
    }
}
