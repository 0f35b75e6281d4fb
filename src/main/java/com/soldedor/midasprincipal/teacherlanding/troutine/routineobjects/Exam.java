package com.soldedor.midasprincipal.teacherlanding.troutine.routineobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exam {

    @SerializedName("examroutineid")
    @Expose
    private String examroutineid;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("examtime")
    @Expose
    private String examtime;
    @SerializedName("examdate")
    @Expose
    private String examdate;
    /**
     * Kept as a separate string alongside examdate. Neither date is parsed here, so both keep
     * whatever text format the JSON carries.
     */
    @SerializedName("examdatebs")
    @Expose
    private String examdatebs;

    /**
     * @return The examroutineid
     */
    public String getExamroutineid() {
        return examroutineid;
    }

    /**
     * @param examroutineid The examroutineid
     */
    public void setExamroutineid(String examroutineid) {
        this.examroutineid = examroutineid;
    }

    /**
     * @return The subjectname
     */
    public String getSubjectname() {
        return subjectname;
    }

    /**
     * @param subjectname The subjectname
     */
    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    /**
     * @return The examtime
     */
    public String getExamtime() {
        return examtime;
    }

    /**
     * @param examtime The examtime
     */
    public void setExamtime(String examtime) {
        this.examtime = examtime;
    }

    /**
     * @return The examdate
     */
    public String getExamdate() {
        return examdate;
    }

    /**
     * @param examdate The examdate
     */
    public void setExamdate(String examdate) {
        this.examdate = examdate;
    }

    /**
     * @return The examdatebs
     */
    public String getExamdatebs() {
        return examdatebs;
    }

    /**
     * @param examdatebs The examdatebs
     */
    public void setExamdatebs(String examdatebs) {
        this.examdatebs = examdatebs;
    }

}
