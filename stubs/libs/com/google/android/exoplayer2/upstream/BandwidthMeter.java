// Stand-in for ExoPlayer 2.8 (not served here; video host): estimates the bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {

    long getBitrateEstimate();
}
