/*
 * Gson fills both fields by their serialized names; the Expose marks matter only to a Gson
 * instance built to require them. The feed entries use the locally stored FeedObject type.
 */
package com.soldedor.midasprincipal.creation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soldedor.midasprincipal.sugarrecord.FeedObject;

import java.util.List;

/**
 * "response" of getCreations: the feed page and the student's rating standing.
 */
public class CreationObject {

    @SerializedName("creations")
    @Expose
    private List<FeedObject> creations;
    @SerializedName("childposition")
    @Expose
    private StudentRatingObject childposition;

    public List<FeedObject> getCreations() {
        return creations;
    }

    public StudentRatingObject getChildposition() {
        return childposition;
    }
}
