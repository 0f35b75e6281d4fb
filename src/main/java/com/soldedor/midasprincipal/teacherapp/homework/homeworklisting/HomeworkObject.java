/*
 * Holds one homework entry as strings: where it belongs (class, section, subject and their ids),
 * when it is set (several date fields and the weekday), its text and teacher, and any file or
 * submit date. There are no setters, so values are fixed by the constructor unless code in the
 * same package assigns the package-private fields. The one-argument constructor builds the spinner
 * row for the listing adapter.
 */
package com.soldedor.midasprincipal.teacherapp.homework.homeworklisting;

/**
 * One homework of a student's class on a date. An id of "load" marks the spinner row.
 */
public class HomeworkObject {
    /**
     * The listing adapter treats the value "load" as its spinner row; any other value, null
     * included, is a homework row.
     */
    String id;
    String submitdate;
    String file;
    String studentid;
    String classname;
    String sectionname;
    String subjectname;
    String nepalidate;
    String academicyear;
    String homeworkdate;
    String weekday;
    String homework;
    String teachername;
    String classid;
    String sectionid;
    String subjectid;

    /**
     * Sets only id, leaving every other field null. The listing adapter reads the id alone for a
     * spinner row, so those nulls are never shown.
     */
    public HomeworkObject(String id) {
        this.id = id;
    }

    /**
     * All sixteen parameters are Strings in the same order as the fields. Swapped arguments still
     * compile, so callers must keep this order exactly.
     */
    public HomeworkObject(String id, String submitdate, String file, String studentid, String classname, String sectionname, String subjectname, String nepalidate, String academicyear, String homeworkdate, String weekday, String homework, String teachername, String classid, String sectionid, String subjectid) {
        this.id = id;
        this.submitdate = submitdate;
        this.file = file;
        this.studentid = studentid;
        this.classname = classname;
        this.sectionname = sectionname;
        this.subjectname = subjectname;
        this.nepalidate = nepalidate;
        this.academicyear = academicyear;
        this.homeworkdate = homeworkdate;
        this.weekday = weekday;
        this.homework = homework;
        this.teachername = teachername;
        this.classid = classid;
        this.sectionid = sectionid;
        this.subjectid = subjectid;
    }

    public String getId() {
        return id;
    }

    public String getSubmitdate() {
        return submitdate;
    }

    public String getFile() {
        return file;
    }

    public String getStudentid() {
        return studentid;
    }

    public String getClassname() {
        return classname;
    }

    public String getSectionname() {
        return sectionname;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getNepalidate() {
        return nepalidate;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public String getHomeworkdate() {
        return homeworkdate;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getHomework() {
        return homework;
    }

    public String getTeachername() {
        return teachername;
    }

    public String getClassid() {
        return classid;
    }

    public String getSectionid() {
        return sectionid;
    }

    public String getSubjectid() {
        return subjectid;
    }
}
