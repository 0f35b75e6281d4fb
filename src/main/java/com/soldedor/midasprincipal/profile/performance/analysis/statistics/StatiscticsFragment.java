/*
 * Shows one Performance record, passed in as JSON under the "data" argument. It draws a ring chart
 * and a percentage label for the record's total, a vertical list of its progress entries, and a
 * two-column grid of its performance objects. activityCreated decodes the arguments first, because
 * each later step reads the datas field that step fills.
 */
package com.soldedor.midasprincipal.profile.performance.analysis.statistics;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.profile.performance.analysis.Performance;
import com.soldedor.midasprincipal.util.L;
import com.txusballesteros.widgets.FitChart;
import com.txusballesteros.widgets.FitChartValue;

import java.util.ArrayList;
import java.util.Collection;

public class StatiscticsFragment extends BaseFragment {
  StatisticsProgressAdapter statisticsProgressAdapter;
  @BindView(R.id.bottom_mlistview) RecyclerView bottom_mlistview;
  StatisticsBottomAdapter botAdapter;
  @BindView(R.id.new_mlistView) RecyclerView new_mlistView;
  @BindView(R.id.tv_score) TextView tv_score;
  @BindView(R.id.tv_progress) TextView tv_progress;
  @BindView(R.id.stats_chart) FitChart cpv;
  /**
   * Holds the single value given to the chart. The collection is reused, so it is cleared before
   * each fill to keep values from piling up.
   */
  Collection<FitChartValue> fitChartValue=new ArrayList<>();
  /**
   * The decoded record, which stays null until receiveBundle runs.
   */
  Performance datas;

  @Override public int myLayout() {
    return R.layout.fragment_statistics;
  }

  @Override public Activity getActivityContext() {
    return getActivity();
  }

  @Override public void activityCreated() {
  receiveBundle();
  calculatePercent();
  rightRvSetup();
  bottomRvSetup();
  }

  private void bottomRvSetup() {
    botAdapter=new StatisticsBottomAdapter(getActivityContext(),datas.getPerformanceObjectList());
    // Two columns, so the performance objects fill the rows left to right in pairs.
    bottom_mlistview.setLayoutManager(new GridLayoutManager(getActivityContext(),2));
    bottom_mlistview.setAdapter(botAdapter);
    botAdapter.notifyDataSetChanged();
  }

  /**
   * The chart range is fixed at 0 to 100, so the total is read as a percentage: a total of "72"
   * fills 72 of 100 and shows "72%". Integer.parseInt throws NumberFormatException on a null or
   * blank total, or on a decimal one such as "72.5".
   */
  private void calculatePercent() {
    cpv.setMinValue(0f);
    cpv.setMaxValue(100f);
    int total=Integer.parseInt(datas.getTotal());
    fitChartValue.clear();
    fitChartValue.add(new FitChartValue((float) total, getResources().getColor(R.color.colorPrimaryDark)));
    cpv.setValues(fitChartValue);
    tv_progress.setText(total+"%");


  }

  @SuppressWarnings("ConstantConditions")
  private void receiveBundle() {
    Bundle arguments = getArguments();
    String title = arguments.getString("title");
    String dataJson = arguments.getString("data");
    datas = AppController.get(getActivityContext()).getGson().fromJson(dataJson, Performance.class);
    Log.d("receiving", "setup: "+title);
    L.d("----------->>>"+dataJson);
  }

  private void rightRvSetup() {
    statisticsProgressAdapter=new StatisticsProgressAdapter(getActivityContext(),datas.getProgress());
    // Progress entries stack vertically, one per row.
    new_mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    new_mlistView.setAdapter(statisticsProgressAdapter);
    statisticsProgressAdapter.notifyDataSetChanged();

  }
}
