/*
 * Holds one class-routine entry as parsed from JSON by Gson, with every value kept as a String,
 * including ids, names, times and the holiday and break markers. Each field is read from the JSON
 * key given in its @SerializedName, and @Expose lets it take part when Gson is set to skip
 * unannotated fields. The class only stores and returns values and does no parsing, checking or
 * conversion. Callers get back exactly what was set or parsed, and a key missing from the JSON
 * leaves its field null.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassRoutineObject {

    /**
     * Identifiers for the routine, class, section and day. They stay as Strings, so any numeric
     * comparison or sorting has to parse them first.
     */
    @SerializedName("classroutinemasterid")
    @Expose
    private String classroutinemasterid;
    @SerializedName("classid")
    @Expose
    private String classid;
    @SerializedName("sectionid")
    @Expose
    private String sectionid;
    @SerializedName("dayid")
    @Expose
    private String dayid;


    /**
     * Readable names that travel with the ids above, so a row can be shown without looking up the
     * teacher, subject, class or section separately.
     */
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("section")
    @Expose
    private String section;


    /**
     * Day name, organisation, academic year and the time the data was posted, all in the form the
     * server sent them.
     */
    @SerializedName("weekday")
    @Expose
    private String weekday;
    @SerializedName("orgid")
    @Expose
    private String orgid;
    @SerializedName("ayearid")
    @Expose
    private String ayearid;
    /**
     * Kept as a raw String and not a boolean, so callers must compare against the server's own
     * marker value themselves.
     */
    @SerializedName("isholiday")
    @Expose
    private String isholiday;
    @SerializedName("datapostedtime")
    @Expose
    private String datapostedtime;
    /**
     * Per-period details: which subject, its start and end times, whether it is a break, a title
     * and the teacher. The times are not parsed, so ordering periods as strings only works if the
     * server pads them the same way.
     */
    @SerializedName("classroutinedetailid")
    @Expose
    private String classroutinedetailid;
    @SerializedName("subjectid")
    @Expose
    private String subjectid;
    @SerializedName("fromtime")
    @Expose
    private String fromtime;
    @SerializedName("totime")
    @Expose
    private String totime;
    @SerializedName("isbreak")
    @Expose
    private String isbreak;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("teacherid")
    @Expose
    private String teacherid;



    /**
     * The getters return the stored reference as is, which is null when the key was absent, and
     * the setters replace it without any checks.
     */
    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }



    public String getClassroutinemasterid() {
        return classroutinemasterid;
    }

    public void setClassroutinemasterid(String classroutinemasterid) {
        this.classroutinemasterid = classroutinemasterid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getSectionid() {
        return sectionid;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public String getDayid() {
        return dayid;
    }

    public void setDayid(String dayid) {
        this.dayid = dayid;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getAyearid() {
        return ayearid;
    }

    public void setAyearid(String ayearid) {
        this.ayearid = ayearid;
    }

    public String getIsholiday() {
        return isholiday;
    }

    public void setIsholiday(String isholiday) {
        this.isholiday = isholiday;
    }

    public String getDatapostedtime() {
        return datapostedtime;
    }

    public void setDatapostedtime(String datapostedtime) {
        this.datapostedtime = datapostedtime;
    }

    public String getClassroutinedetailid() {
        return classroutinedetailid;
    }

    public void setClassroutinedetailid(String classroutinedetailid) {
        this.classroutinedetailid = classroutinedetailid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public String getFromtime() {
        return fromtime;
    }

    public void setFromtime(String fromtime) {
        this.fromtime = fromtime;
    }

    public String getTotime() {
        return totime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsbreak() {
        return isbreak;
    }

    public void setIsbreak(String isbreak) {
        this.isbreak = isbreak;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }


}
