package com.soldedor.midasprincipal.profile.performance.secondTab.BarchartObjects;

/**
 * Time spent on one kind of learning activity in the chosen period.
 */
public class Progressarray {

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
