package com.soldedor.midasprincipal.eclass.topic;

/**
 * Gson model of one topic's progress in a chapter.
 */
public class EclassTopicObject {
    private String topicname;
    private float progress;
    private String color;

    public String getTopicname() {
        return topicname;
    }

    public float getProgress() {
        return progress;
    }

    public String getColor() {
        return color;
    }
}
