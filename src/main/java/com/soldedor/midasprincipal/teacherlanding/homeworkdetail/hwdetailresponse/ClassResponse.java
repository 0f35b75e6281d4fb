/*
 * Gson model of one class in a teacher report, carrying its sections and a per-subject list. Both
 * lists start empty, so an absent key leaves an empty list instead of null.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworkdetail.hwdetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soldedor.midasprincipal.teacherlanding.sections.SectionObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one class of a teacher report (homework, marks): its sections and one entry per
 * subject.
 */
public class ClassResponse {
    @SerializedName("classid")
    @Expose
    String classid;
    @SerializedName("classname")
    @Expose
    String classname;
    @SerializedName("sections")
    @Expose
    List<SectionObject> sections = new ArrayList<>();
    @SerializedName("subjects")
    @Expose
    List<SubjectResponse> subjects = new ArrayList<>();

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public List<SectionObject> getSections() {
        return sections;
    }

    /**
     * The getter name differs from the JSON key subjects, but it returns that same list.
     */
    public List<SubjectResponse> getSubjectResponses() {
        return subjects;
    }
}
