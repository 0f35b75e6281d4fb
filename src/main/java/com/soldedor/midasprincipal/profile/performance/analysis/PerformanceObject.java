package com.soldedor.midasprincipal.profile.performance.analysis;

/**
 * One figure of a subject's performance: title, activity type and its value as shown.
 */
public class PerformanceObject {

    private String title;
    private String type;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
