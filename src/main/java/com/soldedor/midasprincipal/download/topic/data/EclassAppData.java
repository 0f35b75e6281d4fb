/*
 * Gathers the topic, chapter, class, subject and user fields the player needs, plus the topic's
 * MFile list, through setters only. With no getters, the values leave the object only when it is
 * written out as a whole. Gson names the JSON keys after the fields, so renaming a field changes
 * the written key, and a field never set stays null.
 */
package com.soldedor.midasprincipal.download.topic.data;

import java.util.List;

/**
 * The topic handed to the e-class player (written as JSON by ExtraFiles).
 */
public class EclassAppData {
    private String chaptertopiccode;
    private String chaptertopicid;
    /**
     * The current prefix is part of the written key, so currentChapterid, currentclassid,
     * currentUserid and currentSubjectid must keep their exact spelling and case for the reader of
     * that JSON.
     */
    private String currentChapterid;
    private String subjectcode;
    private String currentclassid;
    private String currentUserid;
    private String classname;
    private String username;
    private String currentSubjectid;
    private List<MFile> files;

    public void setChaptertopiccode(String chaptertopiccode) {
        this.chaptertopiccode = chaptertopiccode;
    }

    public void setChaptertopicid(String chaptertopicid) {
        this.chaptertopicid = chaptertopicid;
    }

    public void setCurrentChapterid(String currentChapterid) {
        this.currentChapterid = currentChapterid;
    }

    public void setSubjectcode(String subjectcode) {
        this.subjectcode = subjectcode;
    }

    public void setCurrentclassid(String currentclassid) {
        this.currentclassid = currentclassid;
    }

    public void setCurrentUserid(String currentUserid) {
        this.currentUserid = currentUserid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCurrentSubjectid(String currentSubjectid) {
        this.currentSubjectid = currentSubjectid;
    }

    public void setFiles(List<MFile> files) {
        this.files = files;
    }
}
