/*
 * Holds one student's row in the homework report, filled from JSON by Gson using the
 * SerializedName keys. uid has no JSON mapping: it is only set through the constructor or setUid,
 * where the activity uses the value "load" to mark its placeholder row. Every other field is a
 * plain string with a getter and setter.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworkreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class REportObj {
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * For instances Gson builds from JSON there is no no-arg constructor to run, so this
     * initializer may be skipped and uid left null; getUid covers that case.
     */
    String uid = " ";
    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * Used by the activity to build the "load" placeholder row. All other fields stay null.
     */
    public REportObj(String uid) {
        this.uid = uid;
    }
    @SerializedName("studentid")
    @Expose
    private String studentid;
    @SerializedName("studentname")
    @Expose
    private String studentname;
    @SerializedName("studentimage")
    @Expose
    private String studentimage;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("subsubmitteddate")
    @Expose
    private String subsubmitteddate;
    @SerializedName("objsubmitteddate")
    @Expose
    private String objsubmitteddate;

    /**
     * Returns " " instead of null so callers can call equals("load") on any row without a null
     * check.
     */
    public String getUid() {
        if(uid == null)
            return " ";
        return uid;
    }
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getStudentimage() {
        return studentimage;
    }

    public void setStudentimage(String studentimage) {
        this.studentimage = studentimage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

}
