package com.soldedor.midasprincipal.teacheronline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one page of teacher-online videos and the total count of matches.
 */
public class TeacherOnlineObject {
    @SerializedName("videos")
    @Expose
    List<Video> videos = new ArrayList<>();
    @SerializedName("count")
    @Expose
    int count;

    public List<Video> getVideos() {
        return videos;
    }

    public int getCount() {
        return count;
    }
}
