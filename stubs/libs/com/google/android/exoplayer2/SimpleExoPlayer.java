// Stand-in for ExoPlayer 2.8 (not served here; video host): the player. It keeps its state (media
// source, play-when-ready, playback parameters) but plays nothing in this host: the position
// stays 0 and the duration unknown. State changes are reported to the listeners at once.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady = false;
    private int playbackState = STATE_IDLE;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private VideoRendererEventListener videoDebugListener;
    private boolean released = false;

    protected SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        // Goes straight to READY and notifies listeners inside this call, whereas the library
        // passes through BUFFERING and reports state changes later.
        setState(STATE_READY);
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isLoading() {
        return false;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public int getCurrentPeriodIndex() {
        return 0;
    }

    /**
     * The position stays 0 and the duration unknown because nothing plays here; the library
     * reports the media's own values.
     */
    public long getContentPosition() {
        return 0;
    }

    public long getDuration() {
        return C.TIME_UNSET;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
        for (EventListener l : listeners) {
            l.onPlaybackParametersChanged(this.playbackParameters);
        }
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
        // The listener is stored but never called in this stub; the library sends decoder and
        // frame events to it.
        videoDebugListener = listener;
    }

    public void stop() {
        mediaSource = null;
        setState(STATE_IDLE);
    }

    public void release() {
        released = true;
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    public boolean isReleased() {
        return released;
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }
}
