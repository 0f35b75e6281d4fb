// Stand-in for ExoPlayer 2.8 (not served here; video host): decoder statistics.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {

    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
