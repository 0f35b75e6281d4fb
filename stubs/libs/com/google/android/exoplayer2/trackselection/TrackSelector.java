// Stand-in for ExoPlayer 2.8 (not served here; video host): selects tracks for the renderers.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
