package com.soldedor.midasprincipal.myhomework.teacher.questioncreation.mcqobjects;

/**
 * One option of a teacher's MCQ question; iscorrect is "Y" or "N". Sent as JSON.
 */
public class Option {
    private String option;
    private String iscorrect;

    public Option(String option, String iscorrect) {
        this.option = option;
        this.iscorrect = iscorrect;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getIscorrect() {
        return iscorrect;
    }

    public void setIscorrect(String iscorrect) {
        this.iscorrect = iscorrect;
    }
}
