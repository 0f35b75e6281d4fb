/*
 * Holds one homework entry as Gson reads it from the homework-list reply, plus a uid that carries
 * no Gson annotations. Each annotated field takes the JSON key named in its @SerializedName. All
 * values except remainingdays are kept as raw strings, dates included, with no parsing.
 * HomeworkListActivity creates instances through the uid constructor with the value "load" to mark
 * its spinner row, and tests getUid for that value.
 */
package com.soldedor.midasprincipal.myhomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyHwObj {
    @SerializedName("homeworkmasterid")
    @Expose
    private String homeworkmasterid;
    @SerializedName("subjectid")
    @Expose
    private String subjectid;
    @SerializedName("chapterid")
    @Expose
    private String chapterid;
    String uid;
    @SerializedName("totalrecs")
    @Expose
    private String totalrecs;
    @SerializedName("teacherid")
    @Expose
    private String teacherid;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Start, end and both submitted dates are held exactly as sent. Any formatting happens where
     * they are displayed.
     */
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("enddate")
    @Expose
    private String enddate;
    @SerializedName("subsubmitteddate")
    @Expose
    private String subsubmitteddate;
    @SerializedName("objsubmitteddate")
    @Expose
    private String objsubmitteddate;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * An int rather than a String, so Gson needs a number, or a string holding a number, under
     * this key. A missing key leaves it at 0.
     */
    @SerializedName("remainingdays")
    @Expose
    private int remainingdays;
    @SerializedName("teachername")
    @Expose
    private String teachername;
    @SerializedName("profileimage")
    @Expose
    private String profileimage;
    @SerializedName("studenthomeworkmasterid")
    @Expose
    private String studenthomeworkmasterid;

    /**
     * The only constructor, used for the placeholder row. Parsed items leave their uid unset
     * unless it is set later.
     */
    public MyHwObj(String uid) {
        this.uid = uid;
    }

    /**
     * A null uid comes back as a single space, so callers can call equals("load") without a null
     * check.
     */
    public String getUid() {
        return uid == null ? " " : uid;
    }

    public String getHomeworkmasterid() {
        return homeworkmasterid;
    }

    public void setHomeworkmasterid(String homeworkmasterid) {
        this.homeworkmasterid = homeworkmasterid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTotalrecs() {
        return totalrecs;
    }

    public void setTotalrecs(String totalrecs) {
        this.totalrecs = totalrecs;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getSubsubmitteddate() {
        return subsubmitteddate;
    }

    public void setSubsubmitteddate(String subsubmitteddate) {
        this.subsubmitteddate = subsubmitteddate;
    }

    public String getObjsubmitteddate() {
        return objsubmitteddate;
    }

    public void setObjsubmitteddate(String objsubmitteddate) {
        this.objsubmitteddate = objsubmitteddate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRemainingdays() {
        return remainingdays;
    }

    public void setRemainingdays(int remainingdays) {
        this.remainingdays = remainingdays;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getProfileimage() {
        return profileimage;
    }

    public void setProfileimage(String profileimage) {
        this.profileimage = profileimage;
    }

    public String getStudenthomeworkmasterid() {
        return studenthomeworkmasterid;
    }

    public void setStudenthomeworkmasterid(String studenthomeworkmasterid) {
        this.studenthomeworkmasterid = studenthomeworkmasterid;
    }

}
