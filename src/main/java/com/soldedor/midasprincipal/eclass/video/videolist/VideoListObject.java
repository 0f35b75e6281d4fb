/*
 * JSON model of one video row. VideoAdapter shows its title, views, duration and thumbnail, and
 * its link, source and content id go into the player intent.
 */
package com.soldedor.midasprincipal.eclass.video.videolist;

/**
 * Gson model of one tutorial or recorded video.
 */
public class VideoListObject {
    private String title;
    /**
     * An int that stays 0 when missing, shown as "0 views".
     */
    private int views;
    private String duration;
    private String thumb;
    private String slidescontentid;
    /**
     * Matched without case against youtube and vimeo to choose the player.
     */
    private String source;
    private String link;
    private String isviewed;

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public String getDuration() {
        return duration;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSlidescontentid() {
        return slidescontentid;
    }

    public String getSource() {
        return source;
    }

    public String getLink() {
        return link;
    }

    public String getIsviewed() {
        return isviewed;
    }
}
