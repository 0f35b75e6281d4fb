package com.soldedor.midasprincipal.profile.performance.secondTab.BarchartObjects;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A subject's progress trend over the chosen period: chart points, top value and time per activity.
 */
public class BarchartResponse {

    private String title;
    private String image;
    private String maxval;
    private List<Chartprogress> chartprogress;
    @SerializedName("progressarray")
    private List<Progressarray> progressarrayList;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getMaxval() {
        return maxval;
    }

    public List<Chartprogress> getChartprogress() {
        return chartprogress;
    }

    public List<Progressarray> getProgressarrayList() {
        return progressarrayList;
    }
}
