/*
 * Gson fills each field from the same-named JSON key. Every field is a string, so flags such as
 * hasaudio arrive as text and the getters return them unchanged. The formatted and plain forms of
 * both question and answer sit side by side, with audio fields for the question and for right and
 * wrong replies.
 */
package com.soldedor.midasprincipal.eclass.questionandanswer;

/**
 * Gson model of one question-and-answer or true/false question (answer "y"/"n" for true/false).
 */
public class QAObject {
    private String question;
    private String answer;
    private String plainquestion;
    private String plainanswer;
    private String hasaudio;
    private String questionaudio;
    private String iscorrectaudio;
    private String isincorrectaudio;
    private String reason;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getPlainquestion() {
        return plainquestion;
    }

    public String getPlainanswer() {
        return plainanswer;
    }

    public String getHasaudio() {
        return hasaudio;
    }

    public String getQuestionaudio() {
        return questionaudio;
    }

    public String getIscorrectaudio() {
        return iscorrectaudio;
    }

    public String getIsincorrectaudio() {
        return isincorrectaudio;
    }

    public String getReason() {
        return reason;
    }
}
