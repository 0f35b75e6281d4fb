// Stand-in for ExoPlayer 2.8 (not served here; video host): makes the container extractors.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
