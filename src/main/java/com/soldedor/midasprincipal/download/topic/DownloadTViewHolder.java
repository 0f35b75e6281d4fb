/*
 * Row holder for a topic download list: it binds its views, sets the title font, and switches
 * between a download button and a play button. The isvis flag records whether play_btn was last
 * shown through these methods, and isvisible returns that flag without querying the view.
 * showdownload and hidedownload flip both buttons and the flag together, while showplay and
 * hideplay change only play_btn and the flag.
 */
package com.soldedor.midasprincipal.download.topic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.LoaderDialog;

public class DownloadTViewHolder extends RecyclerView.ViewHolder {

    TextView chapter;

    public RelativeLayout container;

    ProgressBar progress_bar;

    TextView progress_txt;

    ImageView lock_icon;

    ImageView play_btn;

    ImageView download_btn;

    public View rview;
    int c = 0, p = 0;

    LoaderDialog loader;

    /**
     * Views are null until ButterKnife.bind runs, so it precedes setTypeface; the cast requires an
     * Activity context on the row view or it throws ClassCastException.
     */
    public DownloadTViewHolder(View rview) {
        super(rview);
        ButterKnife.bind(this, rview);
        this.rview = rview;

        chapter.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setName(String name) {
        this.chapter.setText(name);
    }

    /**
     * The float is printed as-is in the label, e.g. 12.75 gives "12.75%", while the bar gets the
     * truncated 12.
     */
    public void setProgress(float progress) {
        progress_txt.setText(progress + "%");
        progress_bar.setProgress((int) (progress));
    }

    public void hideProgress() {
        progress_txt.setVisibility(View.GONE);
        progress_bar.setVisibility(View.GONE);
    }

    public void showlock() {
        lock_icon.setVisibility(View.VISIBLE);
    }

    public void hidelock() {
        lock_icon.setVisibility(View.GONE);
    }

    public void showdownload() {
        isvis = false;
        download_btn.setVisibility(View.VISIBLE);
        play_btn.setVisibility(View.GONE);
    }

    public void hidedownload() {
        isvis = true;
        download_btn.setVisibility(View.GONE);
        play_btn.setVisibility(View.VISIBLE);
    }

    public void showplay() {
        play_btn.setVisibility(View.VISIBLE);
        isvis = true;
    }

    /**
     * Starts false, so a fresh holder reports the play button as not shown until showplay or
     * hidedownload runs.
     */
    Boolean isvis = false;

    public boolean isvisible() {
        return isvis;
    }

    public void hideplay() {
        isvis = false;
        play_btn.setVisibility(View.GONE);
    }
    /**
     * Truncated to int, so a progress of 50.6 reads back as 50 through getDownloadProgress.
     */
    public void setDownloadProgress(float progress) {
        progress_bar.setSecondaryProgress((int) (progress));
    }

    public int getDownloadProgress() {
        return progress_bar.getSecondaryProgress();
    }
}
