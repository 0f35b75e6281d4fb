package com.soldedor.midasprincipal.teacherapp.examRoutine.examlisting;

/**
 * One subject of an exam routine: subject name, exam date and time. An id of "load" marks the
 * spinner row.
 */
public class ExamSubjectObject {
    String id = "";
    String subjectname;
    String examdate;
    String examtime;

    public ExamSubjectObject(String id) {
        this.id = id;
    }

    public ExamSubjectObject(String subjectname, String examdate, String examtime) {
        this.subjectname = subjectname;
        this.examdate = examdate;
        this.examtime = examtime;
    }

    public String getId() {
        return id;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getExamdate() {
        return examdate;
    }

    public String getExamtime() {
        return examtime;
    }
}
