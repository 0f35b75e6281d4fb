/*
 * Holds one entry of the teacher's homework list as Gson fills it from a JSON reply, with each
 * annotated field read from the key named in its @SerializedName. The uid field has no such key:
 * the list screen builds instances through the constructor with uid "load" to stand for a loading
 * row, and checks getUid to tell that row apart from real entries. A key missing from the reply
 * leaves a String field null and an int field 0.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworklanding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain data holder with getters and setters that do no parsing or checking, so values keep
 * whatever form the JSON gave them, such as dates as strings.
 */
public class TeacherHomeworkObject {

    /**
     * Counts such as this one, pending and submitted arrive as strings, while assignedcount,
     * objsubmitted, subsubmitted, remainingdays and endtimestamp are ints; changing a field's type
     * changes what the JSON must hold for parsing to succeed.
     */
    @Expose
    @SerializedName("count")
    private String count;
    @Expose
    @SerializedName("homeworkmasterid")
    private String homeworkmasterid;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("dataposteddatetime")
    private String dataposteddatetime;
    @Expose
    @SerializedName("classid")
    private String classid;
    @Expose
    @SerializedName("chapterid")
    private String chapterid;
    @Expose
    @SerializedName("subjectid")
    private String subjectid;
    @Expose
    @SerializedName("startdate")
    private String startdate;
    @Expose
    @SerializedName("enddate")
    private String enddate;
    @Expose
    @SerializedName("assigneddate")
    private String assigneddate;
    @Expose
    @SerializedName("pending")
    private String pending;
    @Expose
    @SerializedName("classname")
    private String classname;
    @Expose
    @SerializedName("chaptername")
    private String chaptername;
    @Expose
    @SerializedName("subjectname")
    private String subjectname;
    /**
     * Gson must find a number here, or a string it can read as one, or parsing of the whole reply
     * fails; an absent key leaves 0.
     */
    @Expose
    @SerializedName("assignedcount")
    private int assignedcount;
    @Expose
    @SerializedName("studenthomeworkmasterid")
    private String studenthomeworkmasterid;
    @Expose
    @SerializedName("submitted")
    private String submitted;
    @Expose
    @SerializedName("teachername")
    private String teachername;
    @Expose
    @SerializedName("profileimage")
    private String profileimage;
    /**
     * objsubmitted and subsubmitted are ints, unlike the string submitted, so they can be passed
     * as counts without parsing, as TeacherHwView.setObjective and setSubjective expect.
     */
    @Expose
    @SerializedName("objsubmitted")
    private int objsubmitted;
    @Expose
    @SerializedName("remainingdays")
    private int remainingdays;
    /**
     * A 32-bit int, so the JSON value must fit in int range or Gson rejects it.
     */
    @Expose
    @SerializedName("endtimestamp")
    private int endtimestamp;

    @Expose
    @SerializedName("subsubmitted")
    private int subsubmitted;


    String uid=" ";

    /**
     * The only constructor, so every instance made in code names its uid; the list screen passes
     * "load" here.
     */
    public TeacherHomeworkObject(String uid){
        this.uid=uid;
    }

    public int getRemainingdays() {
        return remainingdays;
    }

    public void setRemainingdays(int remainingdays) {
        this.remainingdays = remainingdays;
    }

    public int getSubsubmitted() {
        return subsubmitted;
    }

    public void setSubsubmitted(int subsubmitted) {
        this.subsubmitted = subsubmitted;

    }

    public int getObjsubmitted() {
        return objsubmitted;
    }

    public void setObjsubmitted(int objsubmitted) {
        this.objsubmitted = objsubmitted;
    }

    public int getEndtimestamp() {
        return endtimestamp;
    }

    public void setEndtimestamp(int endtimestamp) {
        this.endtimestamp = endtimestamp;
    }

    public String getUid() {
        // Falls back to a single space when uid is null, as on an instance created without running
        // the constructor, so callers can call equals on the result without a null check.
        return uid == null ? " " : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getHomeworkmasterid() {
        return homeworkmasterid;
    }

    public void setHomeworkmasterid(String homeworkmasterid) {
        this.homeworkmasterid = homeworkmasterid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataposteddatetime() {
        return dataposteddatetime;
    }

    public void setDataposteddatetime(String dataposteddatetime) {
        this.dataposteddatetime = dataposteddatetime;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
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

    public String getAssigneddate() {
        return assigneddate;
    }

    public void setAssigneddate(String assigneddate) {
        this.assigneddate = assigneddate;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public int getAssignedcount() {
        return assignedcount;
    }

    public void setAssignedcount(int assignedcount) {
        this.assignedcount = assignedcount;
    }

    public String getSubmitted() {
        return submitted;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    public String getStudenthomeworkmasterid() {
        return studenthomeworkmasterid;
    }

    public void setStudenthomeworkmasterid(String studenthomeworkmasterid) {
        this.studenthomeworkmasterid = studenthomeworkmasterid;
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
}
