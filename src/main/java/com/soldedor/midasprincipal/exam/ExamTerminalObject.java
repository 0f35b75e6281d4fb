package com.soldedor.midasprincipal.exam;

/**
 * An exam term of the school (one slider page of the routine and marks screens).
 */
public class ExamTerminalObject {

    private String examtypeid;
    private String examtype;

    public String getExamtypeid() {
        return examtypeid;
    }

    public String getExamtype() {
        return examtype;
    }
}
