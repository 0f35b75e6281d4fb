/*
 * Holds one subject package as text fields taken from the server. The checked flag is set only on
 * the client, to record the user's pick on the list.
 */
package com.soldedor.midasprincipal.subjectpackage;

/**
 * Gson model of one subject package (getPackages). checked is the user's pick on the list.
 */
public class PackageObject {
    private String packageid;
    private String packagename;
    private String iscustom;
    /**
     * The count of subjects is kept as text, like the other fields. It is not parsed.
     */
    private String noofsubjects;
    private String subjectlist;
    private String features;
    /**
     * Starts unchecked for every package built with this class's constructor.
     */
    private Boolean checked = false;

    public String getPackageid() {
        return packageid;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getIscustom() {
        return iscustom;
    }

    public String getNoofsubjects() {
        return noofsubjects;
    }

    public String getSubjectlist() {
        return subjectlist;
    }

    public String getFeatures() {
        return features;
    }

    /**
     * Treats null as false, so a null passed to setChecked, or read into the field, reads as
     * unchecked instead of failing on unboxing.
     */
    public Boolean getChecked() {
        return checked != null && checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
