// Stand-in for ExoPlayer 2.8 (not served here; video host): a source of media.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
