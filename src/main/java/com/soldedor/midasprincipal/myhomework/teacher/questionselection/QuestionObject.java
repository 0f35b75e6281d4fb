package com.soldedor.midasprincipal.myhomework.teacher.questionselection;

/**
 * Gson model of one question of a homework question set.
 */
public class QuestionObject {
    private String questionid;
    private String question;
    private String type;

    public String getQuestionid() {
        return questionid;
    }

    public String getQuestion() {
        return question;
    }

    public String getType() {
        return type;
    }
}
