// Stand-in for ExoPlayer 2.8 (not served here; video host): an HLS stream at a uri.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource extends BaseMediaSource {

    private final Uri manifestUri;

    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory, int minLoadableRetryCount,
                          Handler eventHandler, MediaSourceEventListener eventListener) {
        // Only the uri is kept; the other arguments are ignored and nothing is loaded.
        this.manifestUri = manifestUri;
    }

    public Uri getUri() {
        return manifestUri;
    }

    @Override
    public String toString() {
        return String.valueOf(manifestUri);
    }
}
