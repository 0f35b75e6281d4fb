package com.soldedor.midasprincipal.marks;

/**
 * An exam type of the school, as the teacher screens list them.
 */
public class ExamObject {

    private String examtypeid;
    private String examtype;

    public String getExamtypeid() {
        return examtypeid;
    }

    public String getExamtype() {
        return examtype;
    }
}
