// Stand-in for ExoPlayer 2.8 (not served here; video host): an error during playback.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
