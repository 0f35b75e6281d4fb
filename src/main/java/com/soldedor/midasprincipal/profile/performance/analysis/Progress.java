package com.soldedor.midasprincipal.profile.performance.analysis;

/**
 * Progress (percent) of one kind of learning activity (type QE, T, HH, KR).
 */
public class Progress {

    private double progress;
    private String type;

    public double getProgress() {
        return progress;
    }

    public String getType() {
        return type;
    }
}
