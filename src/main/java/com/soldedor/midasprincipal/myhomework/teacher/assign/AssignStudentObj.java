/*
 * One row of the student list, read by Gson from the reply's keys (user id, first and last name,
 * student id, total records, image), plus two local fields. uid marks the paging placeholder when
 * it is "load", and selected holds the checkbox state. Their getters never return null: uid falls
 * back to a single space and selected to false, so callers can compare and unbox them without
 * checks.
 */
package com.soldedor.midasprincipal.myhomework.teacher.assign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignStudentObj {

    /**
     * Used by the activity to make placeholder rows with uid "load"; such rows have no user data.
     */
    public AssignStudentObj(String uid) {
        this.uid = uid;
    }

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("studentfirstname")
    @Expose
    private String studentfirstname;

    @SerializedName("studentlastname")
    @Expose
    private String studentlastname;

    @SerializedName("studentid")
    @Expose
    private String studentid;

    @SerializedName("totalrecs")
    @Expose
    private String totalrecs;

    @SerializedName("studentimage")
    @Expose
    private String studentimage;
    /**
     * A space, not "load", marks a real student row. When no no-argument constructor exists, Gson
     * may build objects without running initializers, hence the null fallbacks in the getters.
     */
    String uid=" ";
    Boolean selected=false;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStudentimage() {
        return studentimage;
    }

    public Boolean getSelected() {
        // Null is treated as unticked so unboxing in callers cannot fail.
        return selected==null?false:selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setStudentimage(String studentimage) {
        this.studentimage = studentimage;
    }

    public String getUid() {
        // Null reads as " ", so equals("load") calls on it are always safe to make.
        return uid==null?" ":uid;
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

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getStudentfirstname() {
        return studentfirstname;
    }

    public void setStudentfirstname(String studentfirstname) {
        this.studentfirstname = studentfirstname;
    }

    public String getStudentlastname() {
        return studentlastname;
    }

    public void setStudentlastname(String studentlastname) {
        this.studentlastname = studentlastname;
    }
}
