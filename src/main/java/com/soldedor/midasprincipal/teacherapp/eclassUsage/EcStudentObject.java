/*
 * Holds one student's usage counts as strings and offers only getters. UsageStudentAdapter turns a
 * whole instance into JSON with Gson to hand it to the detail screen, so each field name here
 * becomes a JSON key there.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

/**
 * One student's e-class use in a period: counts per part (homework, Q&A, practice, video lessons,
 * tutorials, creations) and their total.
 */
public class EcStudentObject {
    /**
     * Has no getter but is still written into that JSON because Gson reads fields, not getters.
     */
    String studentid;
    String studentimage;
    String studentname;
    String classname;
    String homework;
    String qanda;
    String practice;
    String videolesson;
    String tutorial;
    String creation;
    /**
     * Taken as given; nothing here adds up the per-part counts.
     */
    String total;

    public String getStudentimage() {
        return studentimage;
    }

    public String getStudentname() {
        return studentname;
    }

    public String getClassname() {
        return classname;
    }

    public String getHomework() {
        return homework;
    }

    public String getQanda() {
        return qanda;
    }

    public String getPractice() {
        return practice;
    }

    public String getVideolesson() {
        return videolesson;
    }

    public String getTutorial() {
        return tutorial;
    }

    public String getCreation() {
        return creation;
    }

    public String getTotal() {
        return total;
    }
}
