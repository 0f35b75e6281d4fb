/*
 * Holds the five rating figures the server sends with the feed, each read into a String as given.
 * A caller needing a number must parse it and handle a missing or non-numeric value itself.
 * Positions come separately for the class, the school and overall.
 */
package com.soldedor.midasprincipal.creation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The student's own rating standing, sent as "childposition" with the creations feed.
 */
public class StudentRatingObject {

    @SerializedName("averagerating")
    @Expose
    private String averagerating;
    @SerializedName("totalrating")
    @Expose
    private String totalrating;
    @SerializedName("classposition")
    @Expose
    private String classposition;
    @SerializedName("schoolposition")
    @Expose
    private String schoolposition;
    @SerializedName("allposition")
    @Expose
    private String allposition;

    public String getAveragerating() {
        return averagerating;
    }

    public String getTotalrating() {
        return totalrating;
    }

    public String getClassposition() {
        return classposition;
    }

    public String getSchoolposition() {
        return schoolposition;
    }

    public String getAllposition() {
        return allposition;
    }
}
