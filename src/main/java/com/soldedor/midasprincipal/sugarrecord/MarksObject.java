/*
 * Caches one student's theory and practical marks as a Sugar ORM row. A row is built from a server
 * entry through the five-value constructor, and the setters then add the orgid, classid,
 * sectionid, subjectid, examid and numeric roll that are used for lookup and ordering. A row built
 * only with a uid marks a special list entry instead of a student.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.orm.SugarRecord;

/**
 * Cached mark row of one student for a class, section, subject and exam. The columns orgid,
 * classid, sectionid, subjectid, examid and roll are the ones the queries filter and sort on.
 */
public class MarksObject extends SugarRecord {
    /**
     * Empty for normal rows, both from the no-arg and the five-value constructor. The one-argument
     * constructor sets it to mark a special row.
     */
    String uid = "";
    /**
     * The roll number is kept as text for display. Sorting on text would put "10" before "2", so
     * the int roll field is used for ordering.
     */
    String rollno;
    String name;
    /**
     * Theory and practical marks are kept as text and are not parsed here.
     */
    String theory;
    String practical;
    String studentid;
    String orgid;
    String classid;
    String sectionid;
    String subjectid;
    String examid;
    /**
     * The numeric roll used for sorting, set through setRoll. A row never given a value keeps 0.
     */
    int roll;

    /**
     * Sugar ORM needs an empty constructor to rebuild rows it reads back.
     */
    public MarksObject() {
    }

    public MarksObject(String uid) {
        this.uid = uid;
    }

    /**
     * Leaves the filter columns and roll unset. Callers fill them through the setters before
     * saving, or the row cannot be found by those filters.
     */
    public MarksObject(String rollno, String name, String theory, String practical, String studentid) {
        this.rollno = rollno;
        this.name = name;
        this.theory = theory;
        this.practical = practical;
        this.studentid = studentid;
    }

    public String getUid() {
        return uid;
    }

    public String getRollno() {
        return rollno;
    }

    public String getName() {
        return name;
    }

    public String getTheory() {
        return theory;
    }

    public String getPractical() {
        return practical;
    }

    public String getStudentid() {
        return studentid;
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

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setRoll(int roll) {
        this.roll = roll;
    }
}
