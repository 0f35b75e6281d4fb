/*
 * Plays one or more videos, passed in as comma-separated intent extras, as a single ExoPlayer
 * playlist and reports how long the user watched. activityCreated builds one media source per URL
 * and joins them. It registers a listener that retitles the screen per item, drives the loading
 * spinner, offers a retry on error and records each item's id, position and duration as tracks
 * change. A Handler-driven timer adds up watch time across start and stop cycles, and onDestroy
 * sends it with the recorded ids and durations through TrackEvent. The menu offers speed presets
 * and a feedback screen seeded with a screenshot.
 */
package com.soldedor.midasprincipal.videoplayer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * VideoRendererEventListener is used only to log the content position when the video renderer is
 * enabled or disabled; it is registered through setVideoDebugListener at the end of
 * activityCreated.
 */
public class VideoPlayerActivity extends BaseActivity implements VideoRendererEventListener {
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.playerExo)
    SimpleExoPlayerView playerExo;
    SimpleExoPlayer player;
    /**
     * id is the id of the playing item; durations and totals hold its last read position and
     * duration in ms, as strings, until the next track change files them into the lists below.
     */
    String id, type, durations;
    /**
     * Comma-separated running lists; starting empty means the first append adds no leading comma.
     */
    String idss = "", totalss = "", durationss = "";
    /**
     * Kept so the feedback screen can be given the URL of the item now playing.
     */
    String[] urls;
    /**
     * Watch time in ms from earlier timer runs; stoptimer adds each finished run to it.
     */
    long timeSwapBuff = 0L;
    String totals;
    /**
     * Set by takeScreenshot and handed to the feedback screen.
     */
    String mPath;

    public VideoPlayerActivity() {
    }

    @Override
    public Activity getActivityContext() {
        return VideoPlayerActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.exo_player_view;
    }

    @Override
    public void activityCreated() {
        pageTitle("", null, true);
        // The "title", "url", "vtype" and "id" extras are parallel comma-separated lists, where
        // entry i of each describes the same video; the first title shows until playback moves on.
        setTitle(getIntent().getStringExtra("title").split(",")[0]);
        menuTitle("Speed");
        transparentappbar();
        receivingIntents();
        // Stays visible until onLoadingChanged or onPlayerStateChanged hides it.
        loading.setVisibility(View.VISIBLE);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The same bandwidth meter feeds both track selection and the data source factory, so
        // transfer measurements drive adaptive quality choice.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(getActivityContext(), trackSelector);
        playerExo.setUseController(true);
        playerExo.requestFocus();
        playerExo.setPlayer(player);
        playerExo.setControllerVisibilityListener(new PlaybackControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                visibilityappbar(visibility);
            }
        });
        Uri videoUri = Uri.parse(getIntent().getStringExtra("url"));
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivityContext(), Util.getUserAgent(getActivityContext(), "MiDas"), bandwidthMeter);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        List<BaseMediaSource> list = new ArrayList<>();
        // Split again here and stored in urls, so the feedback screen can look up the URL by
        // playlist index.
        urls = getIntent().getStringExtra("url").split(",");
        String[] source = getIntent().getStringExtra("vtype").split(",");
        for (int i = 0; i < urls.length; i++) {
            L.d("source--->" + getIntent().getStringExtra("vtype"));
            BaseMediaSource videoSource;
            try {
                // A "data" type, in any case, is loaded as HLS; every other type uses the
                // extractor source. For example, vtype "data,file" with three URLs gives HLS,
                // extractor, extractor.
                if (source[i].toLowerCase().equals("data")) {
                    videoSource = new HlsMediaSource(Uri.parse(urls[i]) ,dataSourceFactory, 1, null, null);
                }else{
                    videoSource = new ExtractorMediaSource(Uri.parse(urls[i]),dataSourceFactory, extractorsFactory, null, null);
                }
            } catch (Exception e) {
                // Reached when building the source throws, including when vtype has fewer entries
                // than url and source[i] is out of range; that item then falls back to the
                // extractor source.
                videoSource = new ExtractorMediaSource(Uri.parse(urls[i]), dataSourceFactory, extractorsFactory, null, null);
            }
            list.add(videoSource);
        }

        // ConcatenatingMediaSource takes an array, so the list is copied across in order.
        MediaSource[] mediaSources = new MediaSource[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mediaSources[i] = list.get(i);
        }

        L.d("no. of videos " + mediaSources.length);

        final ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource(mediaSources);
        // Used only by the retry in onPlayerError, so a retried playlist repeats; the first run
        // plays the list once.
        final LoopingMediaSource loopingSource = new LoopingMediaSource(concatenatingMediaSource);
        player.prepare(concatenatingMediaSource);
        player.getBufferedPercentage();
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                L.d("timeline---" + timeline.getPeriodCount());
                L.d("isloading---" + player.isLoading());
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                L.d("isloading11---" + player.isLoading());
                L.d("isloading11---" + (trackGroups.length > 0 ? trackGroups.get(0) : null));
                L.d("isloading11---" + trackSelections.get(0));


                L.d("video position---" + player.getCurrentPeriodIndex());


                // Each track change files the previous item's values before reading the current
                // ones. Trace with ids "a,b": the first call appends the "a" from
                // receivingIntents, and totalss gets the text "null" because totals is unset. The
                // next item makes idss "a,a" and totalss "null,T0". onDestroy then drops the first
                // entry of each.
                idss = idss + (idss.length() < 1 ? "" : ",") + id;
                durationss = durationss + (durationss.length() < 1 ? "" : ",") + durations;
                totalss = totalss + (!(totalss.length() < 1) ? "," : "") + totals;

                // The current period index picks the matching id, so ids must line up with URLs.
                id = getIntent().getStringExtra("id").split(",")[player.getCurrentPeriodIndex()];
                durations = String.valueOf(player.getContentPosition());
                totals = String.valueOf(player.getDuration());
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // The spinner shows while data loads or while playback is paused, and hides only
                // when loading stops with play requested.
                if (isLoading || !player.getPlayWhenReady()) {
                    loading.setVisibility(View.VISIBLE);
                } else
                    loading.setVisibility(View.GONE);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playWhenReady)
                    loading.setVisibility(View.GONE);
                // This position is what the feedback screen receives as "durations".
                durations = String.valueOf(player.getContentPosition());
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                new SmallDialog(getActivityContext(), "Could not play video.", new OnDialogSelect() {
                    @Override
                    public void onSuccess() {
                        player.stop();
                        // The retry re-prepares from the start of the looping playlist rather than
                        // the failed position; Cancel closes the screen.
                        player.prepare(loopingSource);
                        player.setPlayWhenReady(true);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).setyes("Retry").setno("Cancel").show();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                L.d("video positionss---" + player.getCurrentPeriodIndex());
                // Each jump between playlist items retitles the screen from the title list at the
                // new index.
                setTitle(getIntent().getStringExtra("title").split(",")[player.getCurrentPeriodIndex()]);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
        player.setPlayWhenReady(true);
        player.setVideoDebugListener(this);

    }


    @Override
    public void menuClicked() {
        super.menuClicked();
        new BottomSheet.Builder(this).title(null).sheet(R.menu.speed_menu).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case R.id.faster:
                        // Each preset changes only speed (2x, 1.5x, 1x, 0.75x, 0.5x) and carries
                        // the current pitch over unchanged.
                        player.setPlaybackParameters(new PlaybackParameters(2f, player.getPlaybackParameters().pitch));
                        break;
                    case R.id.fast:
                        player.setPlaybackParameters(new PlaybackParameters(1.5f, player.getPlaybackParameters().pitch));
                        break;
                    case R.id.normal:
                        player.setPlaybackParameters(new PlaybackParameters(1f, player.getPlaybackParameters().pitch));
                        break;
                    case R.id.slow:
                        player.setPlaybackParameters(new PlaybackParameters(.75f, player.getPlaybackParameters().pitch));
                        break;
                    case R.id.slower:
                        player.setPlaybackParameters(new PlaybackParameters(.5f, player.getPlaybackParameters().pitch));
                        break;

                }
            }
        }).show();
    }

    /**
     * Seeds id with the first entry before any track change, which becomes the placeholder entry
     * onDestroy strips.
     */
    private void receivingIntents() {
        //getting intent
        id = getIntent().getStringExtra("id").split(",")[0];
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The screen stays on only between onStart and onStop.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        player.setPlayWhenReady(true);
        starttimer();
    }


    @Override
    protected void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        player.setPlayWhenReady(false);
        // stoptimer starts the checker, so stopchecker must follow it here or the checker would
        // restart the timer while stopped.
        stoptimer();
        stopchecker();
    }

    /**
     * timerstatus is true while a timing run is active; updatedTime is the running total that
     * onDestroy reports.
     */
    boolean timerstatus = false;
    private long startTime = 0L;
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long updatedTime = 0L;

    /**
     * Stops the checker first so it cannot start a second run, then posts the first tick at once.
     */
    public void starttimer() {
        timerstatus = true;
        // uptimeMillis does not advance during deep sleep, so that time is not counted.
        startTime = SystemClock.uptimeMillis();
        stopchecker();
        customHandler.postDelayed(updateTimerThread, 0);

    }

    public void stoptimer() {
        timerstatus = false;
        // Adds the elapsed time as last sampled by a tick. Example: a 30 s run gives timeSwapBuff
        // 30000, and 10 s into the next run updatedTime reads 40000.
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
        startchecker();
    }

    /**
     * Once a second, restarts the timer if it is not running, and keeps reposting itself until
     * stopchecker removes it.
     */
    private Runnable checkerThread = new Runnable() {
        @Override
        public void run() {
            if (!timerstatus)
                starttimer();
            customHandler.postDelayed(this, 1000);

        }
    };

    private Runnable updateTimerThread = new Runnable() {

        // Reposts itself every second while the timer runs, keeping updatedTime current. It stops
        // reposting once timerstatus is false.
        public void run() {
            if (timerstatus) {
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
                updatedTime = timeSwapBuff + timeInMilliseconds;
                customHandler.postDelayed(this, 1000);
            }
        }

    };

    public void startchecker() {
        customHandler.postDelayed(checkerThread, 0);

    }

    public void stopchecker() {
        customHandler.removeCallbacks(checkerThread);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing playback here does not stop the watch timer; only onStop does.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released before reporting; everything sent below comes from fields already
        // recorded.
        player.release();
        // Files the last item's id and total, just as a track change would.
        idss = idss + (idss.length() < 1 ? "" : ",") + id;
        totalss = totalss + (totalss.length() < 1 ? "" : ",") + totals;

        // Drops everything up to the first comma, which removes the placeholder entry from before
        // the first track change. For example, "null,T0,T1" becomes "T0,T1".
        totalss = totalss.substring(totalss.indexOf(",") + 1, totalss.length());
        idss = idss.substring(idss.indexOf(",") + 1, idss.length());

        durationss = "";

        // Reports zero for every item except the last, which carries the whole accumulated watch
        // time. For example, ids "a,b,c" give "0,0,<updatedTime>".
        for (int i = 1; i < idss.split(",").length; i++) {
            durationss += "0,";
        }
        durationss += updatedTime;

        TrackEvent.TrackVideoDuration(this, idss, type, durationss, totalss);
    }

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        L.d("Enable-->" + player.getContentPosition());
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void onVideoInputFormatChanged(Format format) {

    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {

    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        L.d("Disable-->" + player.getContentPosition());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.video_feecback, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_feedback) {
            // The screenshot is taken first so that mPath is set before the intent is built.
            takeScreenshot();
            Intent intent = new Intent(getActivityContext(), SendScreenshotActivity.class);
            intent.putExtra("screenshot", mPath);
            intent.putExtra("durations", durations);
            // The "videoid" extra is the playing item's URL, picked by the current period index.
            intent.putExtra("videoid", urls[player.getCurrentPeriodIndex()]);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    private void takeScreenshot() {
        Date now = new Date();
        // The hh pattern is a 12-hour clock, so a morning and an evening capture at the same clock
        // time share a name and the later one overwrites the earlier.
        CharSequence stamp = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

        try {
            // image path on external storage, named after the current date
            mPath = Environment.getExternalStorageDirectory().toString() + "/" + stamp + ".jpg";
            // capture the current video frame
            TextureView textureView = (TextureView) playerExo.getVideoSurfaceView();
            // This only works when the player view renders to a TextureView; any other surface
            // type throws, and the catch below absorbs it.
            Bitmap bitmap = textureView.getBitmap();
            File imageFile = new File(mPath);
            // mPath is assigned before this point, so when capture or writing fails the feedback
            // screen still receives a path whose file may not exist.
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            } finally {
                // Closing in finally releases the file handle even when compressing or flushing
                // throws.
                outputStream.close();
            }
        } catch (Throwable e) {
            // errors may come out of capturing the frame or file handling
            e.printStackTrace();
        }

    }
}
