// Stand-in for ExoPlayer 2.8 (not served here; video host): base of the media sources.
package com.google.android.exoplayer2.source;

public abstract class BaseMediaSource implements MediaSource {
}
