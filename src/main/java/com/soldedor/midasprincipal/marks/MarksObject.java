package com.soldedor.midasprincipal.marks;

/**
 * A child's marks in one subject of an exam: theory and practical, each with its full marks.
 */
public class MarksObject {

    private String uid;
    private String subjectname;
    private String theorymark;
    private String theoryfm;
    private String practicalmark;
    private String practicalfm;

    public String getUid() {
        return uid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getTheorymark() {
        return theorymark;
    }

    public String getTheoryfm() {
        return theoryfm;
    }

    public String getPracticalmark() {
        return practicalmark;
    }

    public String getPracticalfm() {
        return practicalfm;
    }
}
