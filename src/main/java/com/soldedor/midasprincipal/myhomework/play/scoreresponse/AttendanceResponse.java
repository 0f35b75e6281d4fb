/*
 * Holds an attendance summary that Gson fills from a JSON reply: a class id and name, present,
 * absent, late and total values with percentages, a list of sections and a flag on whether
 * attendance may be taken. Each value sits in a plain field behind a getter and setter with no
 * checks. Counts and percentages arrive as text, so callers must parse them.
 */
package com.soldedor.midasprincipal.myhomework.play.scoreresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soldedor.midasprincipal.teacherlanding.sections.SectionObject;

import java.util.List;

public class AttendanceResponse {

    /**
     * Starts as null and stays null when the reply has no "sections" key, so callers should check
     * before iterating.
     */
    @SerializedName("sections")
    @Expose
    private java.util.List<SectionObject> sections = null;
    /**
     * Boxed Boolean, so a missing key leaves it null rather than false, and unboxing it directly
     * would throw.
     */
    @SerializedName("allowattendance")
    @Expose
    private Boolean allowattendance;

    public Boolean getAllowattendance() {
        return allowattendance;
    }

    public void setAllowattendance(Boolean allowattendance) {
        this.allowattendance = allowattendance;
    }


    public String getLatepercent() {
        return latepercent;
    }

    public void setLatepercent(String latepercent) {
        this.latepercent = latepercent;
    }

    public String getAbsentpercent() {
        return absentpercent;
    }

    public void setAbsentpercent(String absentpercent) {
        this.absentpercent = absentpercent;
    }

    /**
     * Percentages are kept as strings exactly as sent, and no numeric format is enforced here.
     */
    @SerializedName("absentpercent")
    @Expose
    private String absentpercent;
    @SerializedName("latepercent")
    @Expose
    private String latepercent;

    public List<SectionObject> getSections() {
        return sections;
    }

    public void setSections(List<SectionObject> sections) {
        this.sections = sections;
    }

    @SerializedName("percentage")
    @Expose
    private String percentage;

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    @SerializedName("all")
    @Expose
    private String all;
    /**
     * The JSON key "absentcount" fills the field absent, which getAbsent returns.
     */
    @SerializedName("absentcount")
    @Expose
    private String absent;

    @SerializedName("present")
    @Expose
    private String present;

    @SerializedName("classid")
    @Expose
    private String classid;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    @SerializedName("classname")
    @Expose
    private String classname;

    public String getAbsent() {
        return absent;
    }

    public void setAbsent(String absent) {
        this.absent = absent;
    }

    /**
     * Likewise the key "latecount" fills the field late.
     */
    @SerializedName("latecount")
    @Expose
    private String late;

    public String getLate() {
        return late;
    }

    public void setLate(String late) {
        this.late = late;
    }
}
