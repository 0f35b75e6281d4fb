package com.soldedor.midasprincipal.teacherapp.myschool.subjectlist;

/**
 * A subject of the chosen class; select tells whether the teacher ticked it.
 */
public class SubjectObject {
    String subjectid;
    String subjectname;
    String subjectcode;
    Boolean select = false;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getSubjectcode() {
        return subjectcode;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
