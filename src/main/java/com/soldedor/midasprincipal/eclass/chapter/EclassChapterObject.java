/*
 * Gson fills each field from the same-named JSON key, and the getters return them unchanged; there
 * are no setters. Most values arrive as strings, including flags such as haschildchapters and
 * gotoquiz, while progress and videocount are numbers.
 */
package com.soldedor.midasprincipal.eclass.chapter;

/**
 * Gson model of one chapter; chaptertype "2" marks a locked chapter.
 */
public class EclassChapterObject {
    private String uid;
    private String chaptername;
    private String chaptertext;
    /**
     * progress and videocount are numeric, so a JSON value that cannot be read as a number makes
     * Gson fail on the whole object.
     */
    private float progress;
    private String chaptertype;
    private String subjectcode;
    /**
     * Kept as one string rather than a list, so any splitting is left to the code that reads it.
     */
    private String chaptertopicarr;
    private int videocount;
    private String haschildchapters;
    private String subjectid;
    private String chapterid;
    private String messagetext;
    private String gotoquiz;
    /**
     * Gson maps a JSON array of strings onto this field; it stays null when hiddenin is absent.
     */
    private String[] hiddenin;

    public String getUid() {
        return uid;
    }

    public String getChaptername() {
        return chaptername;
    }

    public String getChaptertext() {
        return chaptertext;
    }

    public float getProgress() {
        return progress;
    }

    public String getChaptertype() {
        return chaptertype;
    }

    public String getSubjectcode() {
        return subjectcode;
    }

    public String getChaptertopicarr() {
        return chaptertopicarr;
    }

    public int getVideocount() {
        return videocount;
    }

    public String getHaschildchapters() {
        return haschildchapters;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public String getChapterid() {
        return chapterid;
    }

    public String getMessagetext() {
        return messagetext;
    }

    public String getGotoquiz() {
        return gotoquiz;
    }

    public String[] getHiddenin() {
        return hiddenin;
    }
}
