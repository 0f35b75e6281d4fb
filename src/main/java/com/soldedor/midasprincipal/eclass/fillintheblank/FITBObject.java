package com.soldedor.midasprincipal.eclass.fillintheblank;

import java.util.List;

/**
 * Gson model of one fill-in-the-blank or multiple-choice question. The question text marks each
 * blank with ::BLANK::; answer holds one entry per blank (fill in the blank) or per option (MCQ).
 */
public class FITBObject {
    private String question;
    private String image;
    private String reason;
    private String questionaudio;
    private List<Answer> answer;

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }

    public String getReason() {
        return reason;
    }

    public String getQuestionaudio() {
        return questionaudio;
    }

    public List<Answer> getAnswer() {
        return answer;
    }

    /**
     * option is the blank's answer (or the MCQ option's HTML), hint its comma-separated tiles,
     * iscorrect "Y" for a right MCQ option. tempans and submited are the screen's own state.
     */
    public static class Answer {
        private String optionid;
        private String option;
        private String hint;
        private String iscorrect;
        private String tempans;
        private Boolean submited;

        public String getOptionid() {
            return optionid;
        }

        public String getOption() {
            return option;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getIscorrect() {
            return iscorrect;
        }

        public String getTempans() {
            return tempans;
        }

        public void setTempans(String tempans) {
            this.tempans = tempans;
        }

        public Boolean getSubmited() {
            return submited;
        }

        public void setSubmited(Boolean submited) {
            this.submited = submited;
        }
    }
}
