/*
 * Holds one subject as Gson reads it: an id and a name, both strings.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.subjectlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one subject of the getSubject reply.
 */
public class TeacherSubjectObject {
    @SerializedName("subjectid")
    @Expose
    String subjectid;
    @SerializedName("subjectname")
    @Expose
    String subjectname;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }
}
