// Stand-in for ExoPlayer 2.8 (not served here; video host): media source loading events.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
