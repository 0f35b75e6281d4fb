package com.soldedor.midasprincipal.homework;

/**
 * One homework given to a student's class on a date; file is an attachment URL or empty.
 */
public class HomeworkObject {

    private String subjectname;
    private String subjectcode;
    private String teachername;
    private String homework;
    private String status;
    private String submitdate;
    private String file;

    public String getSubjectname() {
        return subjectname;
    }

    public String getSubjectcode() {
        return subjectcode;
    }

    public String getTeachername() {
        return teachername;
    }

    public String getHomework() {
        return homework;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmitdate() {
        return submitdate;
    }

    public String getFile() {
        return file;
    }
}
