/*
 * Holds one row of an exam routine as plain string fields plus an optional list of ScrolltoObject
 * entries, filled through one of several constructors or through the setters. Each constructor
 * sets only the fields it takes and leaves the rest null. So with the one- or two-argument forms,
 * classid, the exam id, subject, time and dates all read back as null. The getters return the
 * stored references unchanged.
 */
package com.soldedor.midasprincipal.teacherlanding.troutine.routineobjects;

import com.soldedor.midasprincipal.util.customView.scrollto.ScrolltoObject;

import java.util.List;

public class RoutineObject {
    /**
     * Starts as null rather than an empty list, so callers of getScrollto must handle null unless
     * the list constructor or setScrollto supplied one.
     */
    List<ScrolltoObject> scrollto = null;
    String changer, classname;
    String classid, examroutineid, subjectname, examtime, examdate, examdatebs;

    public RoutineObject() {
    }

    public RoutineObject(String changer) {
        this.changer = changer;
    }

    public RoutineObject(String changer, String classname) {
        this.changer = changer;
        this.classname = classname;
    }

    /**
     * Sets every string field but leaves scrollto null.
     */
    public RoutineObject(String changer, String classname, String classid, String examroutineid, String subjectname, String examtime, String examdate, String examdatebs) {
        this.changer = changer;
        this.classname = classname;
        this.classid = classid;
        this.examroutineid = examroutineid;
        this.subjectname = subjectname;
        this.examtime = examtime;
        this.examdate = examdate;
        this.examdatebs = examdatebs;
    }

    /**
     * The argument order differs from the other constructors: the list comes first, then changer
     * and classname, and the exam fields stay null.
     */
    public RoutineObject(List<ScrolltoObject> scrollto, String changer, String classname) {
        this.changer = changer;
        this.classname = classname;
        this.scrollto = scrollto;
    }

    public List<ScrolltoObject> getScrollto() {
        return scrollto;
    }

    public void setScrollto(List<ScrolltoObject> scrollto) {
        this.scrollto = scrollto;
    }

    public String getChanger() {
        return changer;
    }

    public void setChanger(String changer) {
        this.changer = changer;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getExamroutineid() {
        return examroutineid;
    }

    public void setExamroutineid(String examroutineid) {
        this.examroutineid = examroutineid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getExamtime() {
        return examtime;
    }

    public void setExamtime(String examtime) {
        this.examtime = examtime;
    }

    public String getExamdate() {
        return examdate;
    }

    public void setExamdate(String examdate) {
        this.examdate = examdate;
    }

    public String getExamdatebs() {
        return examdatebs;
    }

    public void setExamdatebs(String examdatebs) {
        this.examdatebs = examdatebs;
    }
}
