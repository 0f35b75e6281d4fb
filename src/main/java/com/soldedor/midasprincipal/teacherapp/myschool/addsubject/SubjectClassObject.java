package com.soldedor.midasprincipal.teacherapp.myschool.addsubject;

/**
 * One subject the teacher registered for a class and section (teacherteachesid names the
 * registration).
 */
public class SubjectClassObject {
    String teacherteachesid;
    String subjectid;
    String subjectname;
    String classid;
    String classname;
    String sectionid;
    String sectionname;

    public String getTeacherteachesid() {
        return teacherteachesid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getClassname() {
        return classname;
    }

    public String getSectionname() {
        return sectionname;
    }
}
