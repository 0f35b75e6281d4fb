/*
 * Carries a chapter's uid, name, type, id and hiddenin array as parsed. select starts null and is
 * set only through setSelect, which boxes the boolean, so once toggled it is never null again.
 */
package com.soldedor.midasprincipal.practiceexam.chapterlist;

/**
 * Gson model of a chapter offered for a practice exam.
 */
public class PracticeChapterObject {
    private String uid;
    private String chaptername;
    private String chaptertype;
    private String chapterid;
    private String[] hiddenin;
    private Boolean select;

    public String getUid() {
        return uid;
    }

    public String getChaptername() {
        return chaptername;
    }

    public String getChaptertype() {
        return chaptertype;
    }

    public String getChapterid() {
        return chapterid;
    }

    public String[] getHiddenin() {
        return hiddenin;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
