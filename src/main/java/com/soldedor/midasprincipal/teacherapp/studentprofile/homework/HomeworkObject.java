package com.soldedor.midasprincipal.teacherapp.studentprofile.homework;

/**
 * One homework of the student on a date with its check status (e/g/a/n) kept as id. An id of
 * "load" marks the spinner row. Same fields as the class homework listing's row.
 */
public class HomeworkObject extends com.soldedor.midasprincipal.teacherapp.homework.homeworklisting.HomeworkObject {

    public HomeworkObject(String id) {
        super(id);
    }

    public HomeworkObject(String id, String submitdate, String file, String studentid, String classname, String sectionname, String subjectname, String nepalidate, String academicyear, String homeworkdate, String weekday, String homework, String teachername, String classid, String sectionid, String subjectid) {
        super(id, submitdate, file, studentid, classname, sectionname, subjectname, nepalidate, academicyear, homeworkdate, weekday, homework, teachername, classid, sectionid, subjectid);
    }
}
