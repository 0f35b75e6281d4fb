/*
 * Holds one row of the progress list: a category label, a bar and a percentage label. Both
 * progress setters round to two decimals for the label and round up for the bar.
 */
package com.soldedor.midasprincipal.profile.performance.analysis.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class StatisticsProgressView extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_category) TextView tv_category;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.tv_progress) TextView tv_progress;
  public View rview;

  /**
   * Binds the three fields through StatisticsProgressView$$ViewBinder, so the setters must run
   * only after construction.
   */
  public StatisticsProgressView(View view) {
    super(view);
    ButterKnife.bind(this,view);
    this.rview=view;
  }

  public void setCategory(String category) {
    tv_category.setText(category);
  }

  public void setProgressBar(float value,float total) {
    // Turns the ratio into a percentage. A value of 3 out of a total of 8 gives 37.5, shown as
    // "37.5%", with the bar at 38. With both at 0 the ratio is NaN, which Math.round turns into 0,
    // so the label shows "0.0%".
    float progress = (value/total)*100;

    double rounded = (double) Math.round((double) progress * 100) / 100;
   tv_progress.setText(rounded+"%");
    progressBar.setProgress((int) Math.ceil(rounded));
  }

  // Only the first argument is shown; the second is ignored
  public void setAProgressBar(double value,float total) {
    // The value is already a percentage and is narrowed to float first. For example, 66.666
    // becomes 66.67, shown as "66.67%", with the bar at 67.
    double rounded = (double) Math.round((double) (float) value * 100) / 100;
    tv_progress.setText(rounded+"%");
    progressBar.setProgress((int) Math.ceil(rounded));
  }
}
