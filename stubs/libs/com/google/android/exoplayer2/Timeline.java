// Stand-in for ExoPlayer 2.8 (not served here; video host): the periods (items) of the prepared media.
package com.google.android.exoplayer2;

public class Timeline {

    private final int periodCount;

    public Timeline(int periodCount) {
        this.periodCount = periodCount;
    }

    public int getPeriodCount() {
        return periodCount;
    }
}
