/*
 * Carries one generated practice question set as Gson fills it: the html body, the
 * practicemasterid naming it, and the class and subject names, each exposed through a getter only.
 */
package com.soldedor.midasprincipal.practiceexam;

/**
 * Gson model of a generated practice exam question set.
 */
public class PracticeResponse {
    private String html;
    private String practicemasterid;
    private String classname;
    private String subjectname;

    public String getHtml() {
        return html;
    }

    public String getPracticemasterid() {
        return practicemasterid;
    }

    public String getClassname() {
        return classname;
    }

    public String getSubjectname() {
        return subjectname;
    }
}
