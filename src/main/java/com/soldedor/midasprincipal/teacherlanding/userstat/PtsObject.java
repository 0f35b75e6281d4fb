package com.soldedor.midasprincipal.teacherlanding.userstat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for app-usage figures: per class in the list, or school-wide in "allstat". The
 * counts arrive as numeric strings.
 */
public class PtsObject {
    @SerializedName("classname")
    @Expose
    String classname;
    @SerializedName("activeusers")
    @Expose
    String activeusers;
    @SerializedName("totalusers")
    @Expose
    String totalusers;
    @SerializedName("schoolappuser")
    @Expose
    String schoolappuser;

    public String getClassname() {
        return classname;
    }

    public String getActiveusers() {
        return activeusers;
    }

    public String getTotalusers() {
        return totalusers;
    }

    public String getSchoolappuser() {
        return schoolappuser;
    }
}
