/*
 * Resolves a video page URL from the intent into a playable stream URL and shows that URL as text.
 * Only when the "source" extra is "vimeo", compared in lower case, does it ask VimeoExtractor to
 * fetch the video. The listener's success and failure callbacks both hand their text to settxt
 * through runOnUiThread, so the view is only touched on the UI thread. Any other source leaves the
 * text view as the layout sets it.
 */
package com.soldedor.midasprincipal.eclass.video;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;

import uk.breedrapps.vimeoextractor.OnVimeoExtractionListener;
import uk.breedrapps.vimeoextractor.VimeoExtractor;
import uk.breedrapps.vimeoextractor.VimeoVideo;

public class VimeoActivity extends BaseActivity {
    @BindView(R.id.txt) TextView txt;

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"),null,true);

        // A missing "source" extra makes toLowerCase throw NullPointerException; any other value
        // skips extraction entirely.
        if(getIntent().getStringExtra("source").toLowerCase().equals("vimeo"))
            VimeoExtractor.getInstance()
                    .fetchVideoWithURL(getIntent().getStringExtra("url"), null, new OnVimeoExtractionListener() {
                        @Override
                        public void onSuccess(VimeoVideo video) {
                            // The 1080p entry is shown, else another of the video's streams;
                            // the final local lets the Runnable below use it.
                            String hdStream = video.getStreams().get("1080p");
                            // For example, with only "720p" and "360p" entries, whichever one the
                            // map's iterator yields first is used. An empty map leaves the stream
                            // null.
                            if (hdStream == null && !video.getStreams().isEmpty())
                                hdStream = video.getStreams().values().iterator().next();
                            final String stream = hdStream;
                            // Dispatch to UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                     settxt(stream);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // The failure is logged with its stack trace, and the user sees the
                            // try-again string instead of a URL.
                            Log.e("VimeoActivity", "Video extraction failed", throwable);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    settxt(getString(R.string.try_again));
                                }
                            });
                        }
                    });

    }
    private void settxt(String txt) {
        this.txt.setText(txt);
    }

    @Override
    public void endActivity() {
        VimeoActivity.this.finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_vimeo;
    }

}
