// Stand-in for ExoPlayer 2.8 (not served here; video host): constants.
package com.google.android.exoplayer2;

public final class C {

    /** An unknown time or duration. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
