package com.soldedor.midasprincipal.myhomework;

/**
 * Gson model of one question of a homework: its id and type (mcq/tf).
 */
public class Quizobj {
    private String qid;
    private String qtype;

    public String getQid() {
        return qid;
    }

    public String getQtype() {
        return qtype;
    }
}
