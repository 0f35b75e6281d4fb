/*
 * Row holder for a chapter download list: the constructor binds the row's views and sets the title
 * font, and the remaining methods set the title and progress and toggle the lock icon and buttons.
 * The progress bar carries two values: the primary one, echoed as a percent label, and a secondary
 * one that getDownloadProgress reads back.
 */
package com.soldedor.midasprincipal.download.chapter;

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

public class DownloadViewHolder extends RecyclerView.ViewHolder {

    TextView chapter;

    public RelativeLayout container;

    ProgressBar progress_bar;

    TextView progress_txt;

    ImageView lock_icon;

    ImageView list_btn;

    ImageView download_btn;

    LoaderDialog loader;

    public View rview;
    int p = 0, c = 0;

    /**
     * ButterKnife.bind must come before setTypeface, since chapter is null until bound; the row's
     * context is cast to Activity for the font lookup, so inflating the row with a non-Activity
     * context throws ClassCastException.
     */
    public DownloadViewHolder(View rview) {
        super(rview);
        ButterKnife.bind(this, rview);
        this.rview = rview;

        chapter.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setName(String name) {
        this.chapter.setText(name);
    }

    /**
     * The label prints the float as Java formats it, so 42.5 shows "42.5%" while the bar receives
     * the truncated int 42.
     */
    public void setProgress(float progress) {
        progress_txt.setText(progress + "%");
        progress_bar.setProgress((int) (progress));
    }

    /**
     * Secondary progress is truncated too, so 99.9 reads back as 99 from getDownloadProgress.
     */
    public void setDownloadProgress(float progress) {
        progress_bar.setSecondaryProgress((int) (progress));
    }

    public int getDownloadProgress() {
        return progress_bar.getSecondaryProgress();
    }

    public void hideProgress() {
        progress_txt.setVisibility(View.GONE);
        progress_bar.setVisibility(View.GONE);
    }

    public void hidebtns() {
        list_btn.setVisibility(View.GONE);
        download_btn.setVisibility(View.GONE);
    }

    public void showbtns() {
        list_btn.setVisibility(View.GONE);
        download_btn.setVisibility(View.VISIBLE);
    }

    public void showlock() {
        lock_icon.setVisibility(View.VISIBLE);
    }

    public void hidelock() {
        lock_icon.setVisibility(View.GONE);
    }

    public void showdownload() {
        download_btn.setVisibility(View.VISIBLE);
    }

    public void hidedownload() {
        download_btn.setVisibility(View.GONE);
    }
}
