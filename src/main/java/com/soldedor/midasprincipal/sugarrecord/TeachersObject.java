/*
 * Sugar ORM record for one cached teacher, built with the name/image/class constructor and tagged
 * with teacher, org and user ids through setters.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.orm.SugarRecord;

/**
 * Cached teacher of the school, stored per org and per signed-in user (userid).
 */
public class TeachersObject extends SugarRecord {
    /**
     * Stays empty unless the uid constructor sets it.
     */
    String uid = "";
    String name;
    String image;
    String class_name;
    String teacher_id;
    String orgid;
    String userid;

    public TeachersObject() {
    }

    public TeachersObject(String uid) {
        this.uid = uid;
    }

    /**
     * Leaves uid empty, and leaves teacher_id, orgid and userid null until their setters run.
     */
    public TeachersObject(String name, String image, String class_name) {
        this.name = name;
        this.image = image;
        this.class_name = class_name;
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

    public String getClass_name() {
        return class_name;
    }

    /**
     * teacher_id, orgid and userid have no getters in this class.
     */
    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
