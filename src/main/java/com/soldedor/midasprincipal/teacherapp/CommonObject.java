/*
 * Plain in-memory row model, not a stored record: a list screen picks the constructor that matches
 * what it shows and fills the rest through setters. Each constructor sets a different subset of
 * fields. A getter for a field the chosen constructor did not set returns null, except for id,
 * which defaults to empty, and selected, which defaults to false.
 */
package com.soldedor.midasprincipal.teacherapp;

/**
 * Row model shared by the teacher screens: a class/section, subject, exam, student or teacher,
 * filled by the constructor that fits and the setters. An id of "load" marks the spinner row.
 */
public class CommonObject {
    /**
     * Empty by default, so getId() on rows made by the name/image/roll constructor or the
     * seven-argument constructor returns "" rather than null.
     */
    String id = "";
    String name;
    String section_id;
    String section_name;
    String image;
    String roll;
    String studentid;
    String masterid;
    String attendance;
    String detailid;
    String desc;
    String mobile;
    String pmobile;
    String type;
    String appuser;
    String sappuser;
    String pappuser;
    String suserid;
    String puserid;
    String class_id;
    String class_name;
    String classcode;
    /**
     * Boxed Boolean that starts at false. setSelected(null) would make getSelected() return null,
     * and unboxing that value in a condition throws NullPointerException, so pass only true or
     * false.
     */
    Boolean selected = false;

    public CommonObject() {
    }

    public CommonObject(String id) {
        this.id = id;
    }

    /**
     * Two strings always mean id and name. The three-string constructor below reads its values as
     * name, image and roll instead, so the argument count alone decides how the values are read.
     */
    public CommonObject(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves id at its empty default; a student row made here has no id, only a name, an image and
     * a roll.
     */
    public CommonObject(String name, String image, String roll) {
        this.name = name;
        this.image = image;
        this.roll = roll;
    }

    /**
     * Fills a class's id and name together with the id and name of one section.
     */
    public CommonObject(String id, String name, String section_id, String section_name) {
        this.id = id;
        this.name = name;
        this.section_id = section_id;
        this.section_name = section_name;
    }

    /**
     * Attendance row: besides the student's name, image and roll, it holds studentid, masterid,
     * attendance and detailid, all as strings; id stays empty.
     */
    public CommonObject(String name, String image, String roll, String studentid, String masterid, String attendance, String detailid) {
        this.name = name;
        this.image = image;
        this.roll = roll;
        this.studentid = studentid;
        this.masterid = masterid;
        this.attendance = attendance;
        this.detailid = detailid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRoll() {
        return roll;
    }

    public void setRoll(String roll) {
        this.roll = roll;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getMasterid() {
        return masterid;
    }

    public void setMasterid(String masterid) {
        this.masterid = masterid;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPmobile() {
        return pmobile;
    }

    public void setPmobile(String pmobile) {
        this.pmobile = pmobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getSappuser() {
        return sappuser;
    }

    public void setSappuser(String sappuser) {
        this.sappuser = sappuser;
    }

    public String getPappuser() {
        return pappuser;
    }

    public void setPappuser(String pappuser) {
        this.pappuser = pappuser;
    }

    public String getSuserid() {
        return suserid;
    }

    public void setSuserid(String suserid) {
        this.suserid = suserid;
    }

    public String getPuserid() {
        return puserid;
    }

    public void setPuserid(String puserid) {
        this.puserid = puserid;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClasscode() {
        return classcode;
    }

    public void setClasscode(String classcode) {
        this.classcode = classcode;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * Accepts null; see the selected field for why callers should pass only true or false.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
