/*
 * Shows a horizontal stacked bar chart of homework completion and lets the user pick the period it
 * covers. activityCreated fills homeworkResponses with fixed sample data through prepareData.
 * setupGraph then turns each subject's complete and not-submitted counts into stacked bar entries,
 * pairs them with a second series of fixed values and groups the two series on the chart.
 * showPeriodOptions runs when the period selector is tapped and opens day, month or from-to date
 * pickers; the chosen dates change only the selector text or show a toast, and the chart is not
 * rebuilt.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.myhomework.play.scoreresponse.AttendanceResponse;
import com.soldedor.midasprincipal.teacherlanding.objects.HomeworkResponse;
import com.soldedor.midasprincipal.teacherlanding.objects.SubjectResponse;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.datepicker.OnDateSelect;
import com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAccessFragment extends BaseFragment {
    TextView period_selector;
    HorizontalBarChart barChart;
    /**
     * Hold the bounds of the custom interval being picked; each bound's picker is handed the other
     * bound, and customPeriodSelection resets both to null whenever the dialog opens.
     */
    String to_date = null, from_date = null;
    List<BarEntry> yVals1;
    List<SubjectResponse> subjectResponses = new ArrayList<>();
    List<HomeworkResponse> homeworkResponses = new ArrayList<>();
    ArrayList<AttendanceResponse> mList = new ArrayList<>();
    /**
     * setupGraph writes one set here for each homework response, by position, so the array fits at
     * most two responses.
     */
    BarDataSet[] dataSets = new BarDataSet[2];
    /**
     * Filled with "Class 0" to "Class 9" by setupGraph; it is final and never cleared, so each
     * call to setupGraph appends ten more labels.
     */
    final ArrayList<String> labels = new ArrayList<>();

    @Override
    public int myLayout() {
        return R.layout.fragment_homework_access;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // prepareData has to run first because setupGraph reads homeworkResponses; with an empty
        // list setupGraph falls back to placeholder bars.
        prepareData();
        setupGraph();
    }

    public void setupGraph() {
        // The first color paints the first stack value (complete) and the second paints the
        // not-submitted value, because setColors cycles its colors over the stack values.
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.colorPrimary));
        colors.add(getResources().getColor(R.color.light_yellow));

        // The cast assumes the chart's parent is a LinearLayout; the height is set in pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) barChart.getLayoutParams();
        params.height = 720;
        barChart.setLayoutParams(params);

        yVals1 = new ArrayList<>();

        // Each subject j of response i becomes a stacked entry at x = j holding complete then
        // not-submitted, parsed from strings, so a non-numeric count throws NumberFormatException.
        // All entries go into the one yVals1 list, so the sample data (two classes of four
        // subjects) leaves eight entries, two at each x from 0 to 3.
        for (int i = 0; i < homeworkResponses.size(); i++) {
            for (int j = 0; j < homeworkResponses.get(i).getSubjectResponses().size(); j++) {
                L.d("tttt--->"+i+"vvvv--->"+homeworkResponses.get(i).getSubjectResponses().get(j).getComplete());
                yVals1.add(new BarEntry(j, new float[]{
                        Float.parseFloat(homeworkResponses.get(i).getSubjectResponses().get(j).getComplete()),
                        Float.parseFloat(homeworkResponses.get(i).getSubjectResponses().get(j).getNotsubmitted())
                }));
            }
            // Every set made here wraps the same yVals1 list, so each one sees all the entries
            // added up to that point.
            dataSets[i]=new BarDataSet(yVals1, "Company A");
            dataSets[i].setColors(colors);

        }



        // yVals1 gets placeholder {1, 2} bars at x 0 to 9 only when there is no homework data,
        // while labels always gains ten entries and yVals2 always holds ten {1.5, 3} bars as the
        // second series.
        List<BarEntry> yVals2 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            if (homeworkResponses.isEmpty()) {
                yVals1.add(new BarEntry(i, new float[]{1.0f, 2.0f}));
            }
            labels.add("Class " + i);
        }
        for (int i = 0; i < 10; i++) {
            yVals2.add(new BarEntry(i, new float[]{1.5f, 3.0f}));
        }

        // On a repeat call the chart already has data, so the existing two sets are refilled in
        // place and the chart is told to recompute; reading index 1 relies on the else branch
        // below having added two sets.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);

            set1.setValues(yVals1);
            set2.setValues(yVals2);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            // First call: the first series uses one fixed green for every segment, and the second
            // series uses the two colors.
            BarDataSet set1 = new BarDataSet(yVals1, "Company A");
            set1.setColor(Color.rgb(104, 241, 175));
            BarDataSet set2 = new BarDataSet(yVals2, "Company B");
            set2.setColors(colors);
            List<IBarDataSet> bars = new ArrayList<>();
            bars.add(set1);
            bars.add(set2);

            //set data to barData set and style
            BarData data = new BarData(bars);
            data.setDrawValues(false);
            data.setBarWidth(0.46f);
            barChart.setData(data);
        }

        // With the groups starting at x 0, a group space of 0.04, a bar space of 0.02 and a bar
        // width of 0.46, each group spans 2 × (0.46 + 0.02) + 0.04 = 1.0, so every x step holds
        // exactly one pair of bars.
        barChart.getBarData().setBarWidth(0.46f);
        barChart.groupBars(0, 0.04f, 0.02f);
        barChart.setFitBars(true);
        barChart.invalidate();
    }

    public void showPeriodOptions() {
        new BottomSheet.Builder(getActivityContext())
                .title("Show graph of")
                .sheet(R.menu.menu_period_teacher)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen item is matched by menu id; the two day pickers differ only
                        // in the "ad" or "bs" flag passed to CustomDatePicker.
                        switch (which) {
                            case R.id.menu_day_ad:
                                new CustomDatePicker(getChildFragmentManager(), getActivityContext(),
                                        "day", null, "ad",
                                        new OnDateSelect() {
                                            @Override
                                            public void onSelect(String selectedDate, String day) {
                                                period_selector.setText(selectedDate);
                                            }
                                        }).show();
                                break;
                            case R.id.menu_day_bs:
                                new CustomDatePicker(getChildFragmentManager(), getActivityContext(),
                                        "day", null, "bs",
                                        new OnDateSelect() {
                                            @Override
                                            public void onSelect(String selectedDate, String day) {
                                                period_selector.setText(selectedDate);
                                            }
                                        }).show();
                                break;
                            case R.id.menu_month:
                                new YearMonthPickerDialog(getActivityContext(),
                                        new YearMonthPickerDialog.OnDateSetListener() {

                                            @Override
                                            public void onYearMonthSet(int year, int month) {
                                                // The picker's month is shifted by one before
                                                // monthFormatter formats it, and the result is shown
                                                // only in a toast.
                                                Toast.makeText(getActivityContext(), year+"-"+ CustomDatePicker.monthFormatter(month + 1), Toast.LENGTH_SHORT).show();
                                            }
                                        }).show();
                                break;
                            case R.id.menu_custom_interval_bs:
                                customPeriodSelection("bs");
                                break;
                            case R.id.menu_custom_interval_ad:
                                customPeriodSelection("ad");
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Opens a from/to dialog whose bounds start as null, so pressing done before picking both puts
     * the text "null" into the selector, for example "null to null".
     */
    private void customPeriodSelection(final String condition) {
        final Dialog dialog = new Dialog(getActivityContext(), R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_from_to_date);
        final TextView from = (TextView) dialog.findViewById(R.id.from_date);
        final TextView to = (TextView) dialog.findViewById(R.id.to_date);
        TextView done = (TextView) dialog.findViewById(R.id.tv_done);
        from_date = null;
        to_date = null;
        from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The from picker gets the current to_date and the to picker gets the current
                // from_date, together with the "from" or "to" mode and the calendar condition.
                new CustomDatePicker(getChildFragmentManager(), getActivityContext(),
                        "from", to_date, condition, new OnDateSelect() {
                    @Override
                    public void onSelect(String selectedDate, String s) {
                        from_date = selectedDate;
                        from.setText(from_date);
                    }
                }).show();
            }
        });
        to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDatePicker(getChildFragmentManager(), getActivityContext(),
                        "to", from_date, condition, new OnDateSelect() {
                    @Override
                    public void onSelect(String selectedDate, String s) {
                        to_date = selectedDate;
                        to.setText(to_date);
                    }
                }).show();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                period_selector.setText(from_date + " to " + to_date);
            }
        });
        dialog.show();
    }

    /**
     * Builds two sample classes of four subjects each from fixed values, reusing one
     * subjectResponses list between them, then logs the result as JSON through the app's Gson.
     */
    public void prepareData() {
        homeworkResponses.clear();
        subjectResponses.add(new SubjectResponse("1", "4", "Class one", "nepali"));
        subjectResponses.add(new SubjectResponse("1", "4", "Class one", "social studies"));
        subjectResponses.add(new SubjectResponse("1", "4", "Class one", "science"));
        subjectResponses.add(new SubjectResponse("1", "4", "Class one", "health"));
        homeworkResponses.add(new HomeworkResponse("class one", subjectResponses));
        subjectResponses.clear();
        subjectResponses.add(new SubjectResponse("1", "4", "Class two", "nepali"));
        subjectResponses.add(new SubjectResponse("1", "4", "Class two", "social studies"));
        subjectResponses.add(new SubjectResponse("1", "4", "Class two", "science"));
        subjectResponses.add(new SubjectResponse("1", "4", "Class two", "health"));
        homeworkResponses.add(new HomeworkResponse("class two", subjectResponses));
        L.d("datas---->"+ AppController.get(getActivityContext()).getGson().toJson(homeworkResponses));
    }

    /**
     * Maps an x-axis value to a label by truncating it to an int index; with ten labels, values
     * such as -1 or 10 give an empty string.
     */
    public class CategoryBarChartXaxisFormatter implements IAxisValueFormatter {

        ArrayList<String> mValues;

        public CategoryBarChartXaxisFormatter(ArrayList<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            int val = (int) value;
            String label = "";
            if (val >= 0 && val < mValues.size()) {
                label = mValues.get(val);
            } else {
                label = "";
            }
            return label;
        }

    }

}
