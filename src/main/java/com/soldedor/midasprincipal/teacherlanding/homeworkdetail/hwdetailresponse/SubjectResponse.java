/*
 * Holds one subject's homework figures as Gson reads them from a JSON object. Each field is bound
 * to the key in its @SerializedName annotation and marked @Expose, so it is still read and written
 * when Gson is built to honour only exposed fields. Besides the subject id and name, it carries
 * counts for all, passed, failed, submitted and not-submitted students, an assignment flag, a
 * manual flag and a homework master id. The getters and setters only read or replace the fields,
 * with no checking or conversion.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworkdetail.hwdetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectResponse {
    /**
     * The only Boolean field. A JSON true or false maps straight across, but an absent key leaves
     * it null, so unboxing it without a check would throw.
     */
    @SerializedName("allowhw")
    @Expose
    Boolean allowhw;
    /**
     * The counts are held as strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("all")
    @Expose
    String all;
    @SerializedName("passed")
    @Expose
    String passed;
    @SerializedName("failed")
    @Expose
    String failed;
    @SerializedName("submitted")
    @Expose
    String submitted;
    @SerializedName("notsubmitted")
    @Expose
    String notsubmitted;
    @SerializedName("subjectid")
    @Expose
    String subjectid;
    @SerializedName("subjectname")
    @Expose
    String subjectname;
    @SerializedName("isassigned")
    @Expose
    String isassigned;
    /**
     * Unlike the other fields this one is private, so other code reaches it only through its
     * getter and setter; Gson still fills it by reflection.
     */
    @Expose
    @SerializedName("hwmasterid")
    private String hwmasterid;
    @SerializedName("ismanual")
    @Expose
    String ismanual;
    public Boolean getAllowhw() {
        return allowhw;
    }

    public void setAllowhw(Boolean allowhw) {
        this.allowhw = allowhw;
    }

    public String getHwmasterid() {
        return hwmasterid;
    }

    public void setHwmasterid(String hwmasterid) {
        this.hwmasterid = hwmasterid;
    }

    public String getIsmanual() {
        return ismanual;
    }

    public void setIsmanual(String ismanual) {
        this.ismanual = ismanual;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getPassed() {
        return passed;
    }

    public void setPassed(String passed) {
        this.passed = passed;
    }

    public String getFailed() {
        return failed;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }

    public String getSubmitted() {
        return submitted;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    public String getNotsubmitted() {
        return notsubmitted;
    }

    public void setNotsubmitted(String notsubmitted) {
        this.notsubmitted = notsubmitted;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getIsassigned() {
        return isassigned;
    }

    public void setIsassigned(String isassigned) {
        this.isassigned = isassigned;
    }
}
