/*
 * Fills a grid of StatisticsBottomView cells from PerformanceObject items. Each cell shows the
 * item's value as a score, its title, and an icon chosen from its type code. The inherited field
 * a, set to the activity in the constructor, is the context used to load the icons.
 */
package com.soldedor.midasprincipal.profile.performance.analysis.statistics;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.profile.performance.analysis.PerformanceObject;

import java.util.List;

public class StatisticsBottomAdapter extends BaseAdapter<PerformanceObject> {


  /**
   * Keeps the given list itself rather than a copy, so later changes to it appear after a notify
   * call.
   */
  public StatisticsBottomAdapter(Activity activity,List<PerformanceObject> performanceObjectList) {
  this.mItemList=performanceObjectList;
  this.a=activity;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress_item, parent, false);

    return new StatisticsBottomView(view);
  }

  @SuppressWarnings("ResourceType")
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    StatisticsBottomView view=(StatisticsBottomView) holder;
    view.setProgress_score(mItemList.get(position).getValue());
    view.setProgress_title(mItemList.get(position).getTitle());
    // A switch on a String throws NullPointerException when the type is null. Types other than the
    // four listed show no icon.
    switch (mItemList.get(position).getType()){
      // QEC and QES share the same icon, while QA and PE each have their own.
      case "QEC":
        view.seticon(ContextCompat.getDrawable(a, R.drawable.icon_new_qna));
        break;
      case "QES":
        view.seticon(ContextCompat.getDrawable(a, R.drawable.icon_new_qna));
        break;
      case "QA":
        view.seticon(ContextCompat.getDrawable(a, R.drawable.quesans));
        break;
      case "PE":
        view.seticon(ContextCompat.getDrawable(a, R.drawable.icon_new_exam));

        break;
      default:
        // Clearing the icon keeps a recycled cell from showing the icon of the row it held before.
        view.seticon(null);
        break;

    }
  }

  @Override public int getItemCount() {
    return mItemList.size();
  }
}
