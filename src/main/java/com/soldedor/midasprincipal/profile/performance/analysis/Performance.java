/*
 * Holds one subject's progress as Gson fills it: title, image and total as strings, one Progress
 * entry per activity type, and the list of figures that the JSON names "performance" and the
 * annotation maps onto performanceObjectList.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A subject's overall learning progress: total percent, progress per activity and the figures.
 */
public class Performance {

    private String title;
    private String image;
    private String total;
    private List<Progress> progress;
    @SerializedName("performance")
    private List<PerformanceObject> performanceObjectList;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTotal() {
        return total;
    }

    public List<Progress> getProgress() {
        return progress;
    }

    public List<PerformanceObject> getPerformanceObjectList() {
        return performanceObjectList;
    }
}
