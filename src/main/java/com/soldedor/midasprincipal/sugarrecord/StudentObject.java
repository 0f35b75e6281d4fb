/*
 * Sugar ORM record for one cached student, filled through its constructors and setters; the
 * getters expose only the display fields and student_id.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.orm.SugarRecord;

/**
 * Cached student of one class and section. rollno holds the roll as a number for the
 * "rollno ASC" order; roll keeps the text shown.
 */
public class StudentObject extends SugarRecord {
    /**
     * Stays empty unless the uid constructor sets it; the other constructors leave it empty.
     */
    String uid = "";
    String name;
    String image;
    String roll;
    String student_id;
    String orgid;
    String classid;
    String sectionid;
    /**
     * An int column that stays 0 unless setRollno is called, so such rows come first under rollno
     * ASC.
     */
    int rollno;

    public StudentObject() {
    }

    public StudentObject(String uid) {
        this.uid = uid;
    }

    /**
     * Leaves uid empty, and leaves the id, org, class and section fields null until their setters
     * run.
     */
    public StudentObject(String name, String image, String roll) {
        this.name = name;
        this.image = image;
        this.roll = roll;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRoll() {
        return roll;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setClass_id(String classid) {
        this.classid = classid;
    }

    public void setSection_id(String sectionid) {
        this.sectionid = sectionid;
    }

    public void setRollno(int rollno) {
        this.rollno = rollno;
    }
}
