/*
 * Shows a score screen made of three charts. activityCreated relies on the chart fields already
 * being bound. It sets the FitChart to a fixed value of 60 on a 0–100 scale, styles the pie and
 * bar charts, and then fills them through setData and setBarData. Both fill methods take their
 * values from Math.random, so the pie and bar figures change on every launch.
 */
package com.soldedor.midasprincipal.myhomework.play;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.txusballesteros.widgets.FitChart;
import com.txusballesteros.widgets.FitChartValue;

import java.util.ArrayList;
import java.util.Collection;

public class ScoreActivity extends BaseActivity {
    FitChart cpv;
    PieChart mChart;
    HorizontalBarChart barchart;
    /**
     * Cleared before use so that running activityCreated again does not add a second arc.
     */
    Collection<FitChartValue> fitChartValue = new ArrayList<>();

    @Override
    public void activityCreated() {
        pageTitle("Score", null, true);
        cpv.setMinValue(0);
        cpv.setMaxValue(100);
        fitChartValue.clear();
        // With the minimum at 0 and the maximum at 100, a value of 60 fills 60 percent of the
        // ring.
        fitChartValue.add(new FitChartValue(60, getResources().getColor(R.color.colorPrimaryDark)));
        cpv.setValues(fitChartValue);

        mChart.getDescription().setEnabled(false);
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setDrawHoleEnabled(false);

        barchart.setPinchZoom(false);

        setData(2, 100);
        setBarData(6,100);
    }

    private void setBarData(int count, float range) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Each bar gets a random height in [0, range), which is from 0 up to just below 100
            // for the call with range 100.
            float val = (float) (Math.random() * range);
            // X positions step by 10, which puts bars at 0, 10, … 50 when count is 6; the bar
            // width of 9 set below leaves a gap of 1 unit between neighbours.
            values.add(new BarEntry(i * 10, val , getResources().getDrawable(R.drawable.star)));
        }
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getXAxis().setDrawGridLines(false);

        // If the chart already holds a data set, its values are replaced in place and the chart is
        // told to refresh; otherwise a new BarData with a single set is built.
        if (barchart.getData() != null &&
            barchart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet)barchart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barchart.getData().notifyDataChanged();
            barchart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "DataSet 1");
            // Each entry carries a star icon, but icons are switched off, so they are not drawn.
            set1.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(9f);
            barchart.setData(data);

        }
    }

    private void setData(int count, float range) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Slice values lie in [range/5, range + range/5), which is [20, 120) for range 100, so
            // no slice is smaller than 20.
            float val = (float) (Math.random() * range + range / 5);
            Drawable drawable= getResources().getDrawable(R.drawable.star);
            entries.add(new PieEntry(val,"MCQ",drawable));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // The colors of five templates plus holo blue are joined into one list, and the slices
        // take colors in list order, so two slices use the first two VORDIPLOM colors.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);
        // Clears any highlighted slice before the chart is redrawn.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    @Override
    public Activity getActivityContext() {
        return ScoreActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_score;
    }
}
