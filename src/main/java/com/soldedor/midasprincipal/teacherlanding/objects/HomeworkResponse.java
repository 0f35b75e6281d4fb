/*
 * Plain holder of one class name and its subject figures, filled only through the constructor.
 * Only the subject list has a getter.
 */
package com.soldedor.midasprincipal.teacherlanding.objects;

import java.util.List;

/**
 * Sample homework figures of one class, for HomeworkAccessFragment's chart.
 */
public class HomeworkResponse {
    String classname;
    List<SubjectResponse> subjectResponses;

    public HomeworkResponse(String classname, List<SubjectResponse> subjectResponses) {
        this.classname = classname;
        // The caller's list is stored as it is, so later changes to it show through the getter.
        this.subjectResponses = subjectResponses;
    }

    public List<SubjectResponse> getSubjectResponses() {
        return subjectResponses;
    }
}
