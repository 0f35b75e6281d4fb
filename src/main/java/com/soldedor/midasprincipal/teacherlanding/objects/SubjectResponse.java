/*
 * Holds one subject's completed and not-submitted homework figures as strings set in the
 * constructor. Only these two counts are exposed through getters, while the class and subject
 * names are stored without getters.
 */
package com.soldedor.midasprincipal.teacherlanding.objects;

/**
 * Sample homework figures of one subject, for HomeworkAccessFragment's chart.
 */
public class SubjectResponse {
    String complete;
    String notsubmitted;
    String classname;
    String subjectname;

    public SubjectResponse(String complete, String notsubmitted, String classname, String subjectname) {
        this.complete = complete;
        this.notsubmitted = notsubmitted;
        this.classname = classname;
        this.subjectname = subjectname;
    }

    public String getComplete() {
        return complete;
    }

    public String getNotsubmitted() {
        return notsubmitted;
    }
}
