// Stand-in for AudioPlayerView (com.hugomatilla.audioplayerview, JCenter-era, not served here):
// a TextView that keeps the audio url it is given and shows it plainly; nothing is played in
// this host.
package com.hugomatilla.audioplayerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AudioPlayerView extends TextView {

    private String url;

    public AudioPlayerView(Context context) {
        super(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void withUrl(String url) {
        this.url = url;
        setText(url);
    }

    public String getUrl() {
        return url;
    }

    public void destroy() {
        url = null;
    }
}
