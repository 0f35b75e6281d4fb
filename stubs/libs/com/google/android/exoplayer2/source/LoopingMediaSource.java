// Stand-in for ExoPlayer 2.8 (not served here; video host): a media source repeated.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource extends BaseMediaSource {

    private final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }

    public MediaSource getChildSource() {
        return childSource;
    }
}
