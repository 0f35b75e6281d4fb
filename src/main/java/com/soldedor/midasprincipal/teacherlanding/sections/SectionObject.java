package com.soldedor.midasprincipal.teacherlanding.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One section of a class (Gson model, also built by hand from SectionActivity's extras).
 */
public class SectionObject {
    @SerializedName("sectionid")
    @Expose
    String sectionid;
    @SerializedName("section")
    @Expose
    String section;

    public SectionObject(String sectionid, String section) {
        this.sectionid = sectionid;
        this.section = section;
    }

    public String getSectionid() {
        return sectionid;
    }

    public String getSection() {
        return section;
    }
}
