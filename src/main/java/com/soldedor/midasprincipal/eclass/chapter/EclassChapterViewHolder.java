/*
 * Holds one chapter row's views and provides setters the adapter calls while binding. ButterKnife
 * fills the fields from the row, and only then is the regular typeface applied to the title, since
 * the title view is unset before binding. Primary bar progress is chapter progress; secondary bar
 * progress is download share.
 */
package com.soldedor.midasprincipal.eclass.chapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class EclassChapterViewHolder extends RecyclerView.ViewHolder {

    TextView chapter;
    public LinearLayout container;
    ProgressBar progress_bar;
    TextView progress_txt;

    public View rview;
    public TextView desc;
    ImageView lock_icon;

    public EclassChapterViewHolder(View rview) {
        super(rview);
        ButterKnife.bind(this, rview);
        this.rview = rview;
        // The cast requires the row to be inflated with an Activity context.
        chapter.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));

    }

    public void setName(String name) {
        chapter.setText(name);
    }

    public void setProgress(float progress) {
        // A progress of 42.5 shows "42.5%" while the bar is set to 42, because the cast to int
        // truncates.
        progress_txt.setText(progress + "%");
        progress_bar.setProgress((int) progress);
    }

    public void setDownloadProgress(float progress) {
        progress_bar.setSecondaryProgress((int) progress);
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

}
