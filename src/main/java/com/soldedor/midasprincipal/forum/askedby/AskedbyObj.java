/*
 * JSON model of one student who asked a question. Its name, image, class, school and time posted
 * fill a row in AskedbyAdapter. Each field is read-only once parsed.
 */
package com.soldedor.midasprincipal.forum.askedby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student who asked a question (row of getAskedBy; merged questions add askers).
 */
public class AskedbyObj {

    @SerializedName("studentname")
    @Expose
    private String studentname;
    @SerializedName("studentimage")
    @Expose
    private String studentimage;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("organizationname")
    @Expose
    private String organizationname;
    /**
     * Kept as the raw string and shown as is, with no parsing.
     */
    @SerializedName("dataposteddatetime")
    @Expose
    private String dataposteddatetime;

    public String getStudentname() {
        return studentname;
    }

    public String getStudentimage() {
        return studentimage;
    }

    public String getClassname() {
        return classname;
    }

    public String getOrganizationname() {
        return organizationname;
    }

    public String getDataposteddatetime() {
        return dataposteddatetime;
    }
}
