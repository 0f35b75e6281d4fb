/*
 * Shows progress for one period as a line chart plus a two-column grid of summary tiles.
 * onCreateView binds the views, then receiveBundles parses the JSON argument, fills yValues and
 * draws the chart through setupGraphs. After that, prepareRecycler copies the response's progress
 * entries into the list the adapter already holds. datas and interval are written by
 * receiveBundles and read later by setupGraphs, its axis formatter and prepareRecycler, so
 * receiveBundles must run first. A guided tour of the screen's controls may follow.
 */
package com.soldedor.midasprincipal.profile.performance.secondTab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.profile.performance.ProgressActivity;
import com.soldedor.midasprincipal.profile.performance.analysis.Progress;
import com.soldedor.midasprincipal.profile.performance.secondTab.BarchartObjects.BarchartResponse;
import com.soldedor.midasprincipal.profile.performance.secondTab.BarchartObjects.Progressarray;
import com.soldedor.midasprincipal.util.ShowCaseObject;
import com.soldedor.midasprincipal.util.ShowCases;
import com.soldedor.midasprincipal.util.Titles;

import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FocusShape;

public class BarChartFragment extends Fragment {
    RecyclerView recyclerView;
    TextView tv_description;

    RelativeLayout graph_layout;
    LineChart graphView;
    BarchartResponse datas;
    /**
     * This is the same list object the adapter keeps. It is refilled in place rather than
     * replaced, so the adapter sees the new entries.
     */
    List<Progressarray> progressList = new ArrayList<>();
    BarChartAdapter adapter;
    //variables for graph
    Float yValues[];
    Progress progress;
    /**
     * Period key from the arguments. It chooses the chart setup and, inside the X axis formatter,
     * the label style.
     */
    String interval;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bar_chart, container, false);
        // Must come before receiveBundles, which draws into graphView and tv_description.
        ButterKnife.bind(this, view);
        receiveBundles();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is created on the still empty list; prepareRecycler fills it later.
        adapter = new BarChartAdapter(progressList, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        prepareRecycler();
        // The tour runs only when the static flag on ProgressActivity is false.
        if (!ProgressActivity.isporgessvisible) {
            showCase();
        }
        return view;
    }

    private void receiveBundles() {
        Bundle bundle = getArguments();
        bundle.getString("title");
        String data = bundle.getString("data");
        interval = bundle.getString("interval");
        datas = AppController.get(getActivity()).getGson().fromJson(data, BarchartResponse.class);
        yValues = new Float[datas.getChartprogress().size()];
        for (int index = 0; index < datas.getChartprogress().size(); index++) {
            // Each y value is parsed from its string. A non-numeric value throws
            // NumberFormatException out of onCreateView.
            yValues[index] = Float.parseFloat(datas.getChartprogress().get(index).getYval());
        }
        Float max_val;
        try {
            // A null maxval makes Float.valueOf throw NullPointerException, which is caught below
            // as 0; setupGraphs then turns a 0 maximum into 10.
            max_val = Float.valueOf(datas.getMaxval());
        } catch (NullPointerException e) {
            max_val = 0f;
        }
        // Only month, week and today call setupGraphs; any other interval leaves the chart without
        // data.
        switch (interval) {
            case "month":
                setupGraphs(32.0, 0.0, max_val, 0.0, R.color.colorPrimary, "Days", "month");
                break;
            case "week":
                setupGraphs(7.0, 0.0, max_val, 0.0, R.color.colorPrimaryDark, "Days", "week");
                break;
            case "today":
                setupGraphs(25.0, 0.0, max_val, 0.0, R.color.colorDark, "Hours", "today");
                break;
        }
    }

    private void prepareRecycler() {
        try {
            // Clearing first keeps a repeat call from duplicating entries. If the response has no
            // entry list, addAll throws after the clear and the catch leaves the grid empty.
            progressList.clear();
            progressList.addAll(datas.getProgressarrayList());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void setupGraphs(Double Xmax, Double Xmin, Float Ymax, Double Ymin, int color, String description, final String period) {
        List<Entry> entries = new ArrayList<>();
        for (int index = 0; index < datas.getChartprogress().size(); index++) {
            // Each chart point takes x and y from the response strings; for example, xval "3" and
            // yval "45" give Entry(3, 45).
            entries.add(new Entry(Float.parseFloat(datas.getChartprogress().get(index).getXval()), Float.parseFloat(datas.getChartprogress().get(index).getYval())));
        }
        LineDataSet dataSet;
        // Month totals are labelled in hours and other periods in minutes, matching the left axis
        // formatter below.
        if (period.toLowerCase().equals("month")) {
            dataSet = new LineDataSet(entries, "Hours spent");
        } else {
            dataSet = new LineDataSet(entries, "Minutes spent");
        }
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawFilled(true);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setFillColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        dataSet.setValueTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        LineData lineData = new LineData(dataSet);
        graphView.setData(lineData);
        graphView.setPinchZoom(false);
        graphView.animateY(2000, Easing.EasingOption.EaseInBack);
        graphView.animateX(2000, Easing.EasingOption.EaseInOutSine);
        XAxis xAxis = graphView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        xAxis.setGridColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        // Labels are chosen from the interval field, not the period parameter. Both carry the same
        // key when called from receiveBundles.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                switch (interval) {

                    case "week":
                        // Week x values index straight into the day-name array, so they must stay
                        // within its length.
                        return Titles.getDays()[(int) value];

                    case "month":
                        return "" + (int) value;

                    case "today":
                        // Hours below 10 get a leading zero: 7 becomes 07:00 and 13 becomes 13:00.
                        if ((int)value<10){
                            return "0"+(int)value + ":00";
                        }else {
                            return (int) value + ":00";
                        }

                }
                return "" + (int) value;
            }
        });
        Description description2 = new Description();
        // An empty description hides the chart's built-in caption; the unit text goes to
        // tv_description instead.
        description2.setText("");
        graphView.setDescription(description2);
        tv_description.setText(description);
        YAxis rightAxis = graphView.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // The right axis is disabled, so its min formatter only matters if the axis is turned back
        // on.
        rightAxis.setEnabled(false);
        rightAxis.setAxisLineColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {


                return value + " min.";
            }
        });
        YAxis yAxis = graphView.getAxisLeft();
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (period.toLowerCase().equals("month")) {
                    return value + " hr";
                } else {
                    return value + " min";
                }
            }
        });
        // A zero maximum, for example when maxval was missing, gives an axis topping out at 10, so
        // an all-zero chart still has a scale.
        if (Ymax == 0) {
            yAxis.setAxisMaximum(10);
        } else {
            yAxis.setAxisMaximum(Ymax);
        }
        yAxis.setLabelCount(Integer.valueOf(5));
        graphView.invalidate();

    }

    public void showCase() {

        // Steps are listed in display order: the spinner hint, then the child picker when
        // BarChartTab reports a profile layout, then the tabs.
        List<ShowCaseObject> showCasesList = new ArrayList<>();
        showCasesList.add(new ShowCaseObject(getActivity(), "You can now view your daily, weekly and monthly progress.", 18, ProgressActivity.down_img, FocusShape.CIRCLE, "check_frag_spinner_1", false));
        if (BarChartTab.isProfileLayout) {
            showCasesList.add(new ShowCaseObject(getActivity(), "Select your child to view their respective progress", 18, BarChartTab.profile_layout, FocusShape.CIRCLE, "profile_layout", false));
        }
        showCasesList.add(new ShowCaseObject(getActivity(), "Select on tabs, swipe left or right to view your subject's progress.", 18, BarChartTab.tabs, FocusShape.ROUNDED_RECTANGLE, "check_frag_2", false));
        ShowCases.multipleShowCases(showCasesList);


    }


}
