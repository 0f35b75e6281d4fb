/*
 * Holds one grid cell of StatisticsBottomAdapter, made of an icon, a score and a title, with
 * setters that write straight into those views.
 */
package com.soldedor.midasprincipal.profile.performance.analysis.statistics;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class StatisticsBottomView extends RecyclerView.ViewHolder {
  @BindView(R.id.progress_image) ImageView progress_image;
  @BindView(R.id.progress_score) TextView progress_score;
  @BindView(R.id.progress_title) TextView progress_title;
  public View rootView;

  public void setProgress_title(String progress_title) {
    this.progress_title.setText(progress_title);
  }

  public void setProgress_score(String progress_score) {
    this.progress_score.setText(progress_score);
  }
  public void seticon(Drawable icon) {
    progress_image.setImageDrawable(icon);
  }

  public StatisticsBottomView(View view) {
  super(view);
    // Fills the three @BindView fields through StatisticsBottomView$$ViewBinder. It must run
    // before any setter, which would otherwise reach null views.
    ButterKnife.bind(this,view);
    // Root of the cell, kept for callers that need the whole row.
    this.rootView=view;
  }

}
