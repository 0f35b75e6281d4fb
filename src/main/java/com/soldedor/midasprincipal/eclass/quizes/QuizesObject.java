/*
 * Gson fills each field from the same-named JSON key, and the getters return it unchanged. total
 * and completed are floats while filecount is an int, so Gson accepts 2.5 for the first two, but a
 * fractional filecount makes parsing fail.
 */
package com.soldedor.midasprincipal.eclass.quizes;

/**
 * Gson model of one activity of a chapter (quiz type, summary, references ...) with its progress.
 */
public class QuizesObject {
    private String uid;
    private String title;
    private float total;
    private float completed;
    /**
     * Kept as a string, so callers compare its text rather than a boolean.
     */
    private String isoffline;
    private String type;
    private String setImage;
    private String chapterid;
    private String chaptercode;
    private int filecount;

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public float getTotal() {
        return total;
    }

    public float getCompleted() {
        return completed;
    }

    public String getIsoffline() {
        return isoffline;
    }

    public String getType() {
        return type;
    }

    public String getSetImage() {
        return setImage;
    }

    public String getChapterid() {
        return chapterid;
    }

    public String getChaptercode() {
        return chaptercode;
    }

    public int getFilecount() {
        return filecount;
    }
}
