package com.soldedor.midasprincipal.exam;

/**
 * One subject of an exam routine: when its paper is held.
 */
public class ExamSubjectObject {

    private String subjectname;
    private String examtime;
    private String examdate;

    public String getSubjectname() {
        return subjectname;
    }

    public String getExamtime() {
        return examtime;
    }

    public String getExamdate() {
        return examdate;
    }
}
