// Stand-in for ExoPlayer 2.8 (not served here; video host): the default bandwidth meter (no estimate
// here).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {

    public static final long NO_ESTIMATE = -1;

    public DefaultBandwidthMeter() {
    }

    @Override
    public long getBitrateEstimate() {
        return NO_ESTIMATE;
    }
}
