/*
 * Holds the chapter topic id, flash id and user id of one downloaded video; there are only
 * setters, and any field not set stays null.
 */
package com.soldedor.midasprincipal.download.downloader;

/**
 * One downloaded video, sent with the download tracking call.
 */
public class DownloadTrack {
    private String chaptertopicid;
    private String flashid;
    private String userid;

    public void setChaptertopicid(String chaptertopicid) {
        this.chaptertopicid = chaptertopicid;
    }

    public void setFlashid(String flashid) {
        this.flashid = flashid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
