package com.soldedor.midasprincipal.myhomework.play.scoreresponse;

/**
 * Gson model of a submitted homework's score.
 */
public class PlayScoreResponse {
    private int score;
    private int total;

    public int getScore() {
        return score;
    }

    public int getTotal() {
        return total;
    }
}
