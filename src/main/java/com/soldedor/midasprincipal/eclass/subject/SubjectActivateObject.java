package com.soldedor.midasprincipal.eclass.subject;

/**
 * Gson model of a subject activated by a voucher or code.
 */
public class SubjectActivateObject {
    private String subjectid;
    private String subjectname;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }
}
