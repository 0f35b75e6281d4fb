/*
 * Holds one class-and-section pair parsed by Gson from the server's class list. Each getter
 * returns its parsed string unchanged, and a key missing from the JSON leaves its field null.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one class with one of its sections.
 */
public class ClassListObject {
    @SerializedName("classid")
    @Expose
    String classid;
    @SerializedName("sectionid")
    @Expose
    String sectionid;
    @SerializedName("classname")
    @Expose
    String classname;
    @SerializedName("section")
    @Expose
    String section;

    public String getClassid() {
        return classid;
    }

    public String getSectionid() {
        return sectionid;
    }

    public String getClassname() {
        return classname;
    }

    public String getSection() {
        return section;
    }
}
