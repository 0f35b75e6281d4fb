package com.soldedor.midasprincipal.download.topic.data;

/**
 * One file of a topic handed to the e-class player.
 */
public class MFile {
    private String name;
    private String status;

    public MFile(String name, String status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
