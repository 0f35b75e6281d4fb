/*
 * Shows the user's monthly attendance on a calendar, a percentage chart and a list of leave rows,
 * and lets the user request leave for a day that is neither present nor on leave. Each month
 * change and each resume calls requestData, which asks TeacherAttPresenter for that month. The
 * presenter calls getLeaveListings once per day record and then onSuccess, which refills the
 * shared leave list, sets the present count and redraws the chart. Tapping any other day opens
 * showDialog, whose choices live in the no_day and ishalfday fields until the form is submitted.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.teacheratt;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.biddu.com.adbs.Adbs;
import com.biddu.com.adbs.utils.Date;
import com.biddu.com.adbs.utils.DateUtils;
import com.biddu.com.adbs.utils.EventDay;
import com.biddu.com.adbs.utils.SingleDayClick;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherlanding.staffatt.StaffAttObj;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.oz.calendar.CalendarView;
import com.txusballesteros.widgets.FitChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TeacherAttandance extends BaseActivity implements TeacherAttendanceContractor.View {

    /**
     * The Adbs calendar draws the day marks and reports taps and month changes; mcalendar serves
     * as the snackbar anchor.
     */
    Adbs calendar;
    FitChart stats_chart;
    TextView tv_present_days;
    TextView tv_progress;
    TextView tv_total_days;
    AppBarLayout app_bar;
    Toolbar toolbar;
    CollapsingToolbarLayout collapser;
    RecyclerView rv_recycler;
    CalendarView mcalendar;
    ErrorView error_msg;
    TeacherAttAdapter mAdapter;

    TeacherAttPresenter teacherAttPresenter;

    /**
     * total_days stays 0 until the first monthChanged sets it; present_day follows the presenter's
     * count.
     */
    int total_days = 0;
    int present_day = 0;
    String numericmonth;

    /**
     * cday, cmonth and cyear are set on each tap, while syear and smonth hold the month being
     * requested.
     */
    String cday, cmonth, cyear;
    String syear, smonth;
    public static String date_filter;
    /**
     * no_day and ishalfday hold the open dialog's choices as strings; showDialog resets them to
     * "1" and "0".
     */
    String current_filter, no_day = "", datetitle;
    Dialog dialog;
    String ishalfday;
    /**
     * The adapter holds this same list, so it is only cleared and refilled, never replaced.
     */
    List<StaffAttObj> leave_list = new ArrayList<>();
    ArrayList<Calendar> cs = new ArrayList<>();
    /**
     * Keeps every mark added since the activity started, and the whole list goes to the calendar
     * each time.
     */
    List<EventDay> events = new ArrayList<>();
    ArrayList<StaffAttObj> mlist = new ArrayList<>();

    @Override
    public void activityCreated() {
        pageTitle("My Attendance", null, true);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapser.setTitle(" ");
        toolbar.setTitle(" ");
        setupViews();
        // The presenter must exist before requestData runs from onResume or monthChanged.
        teacherAttPresenter = new TeacherAttPresenter(this);
        // smonth and syear start at today's values, which onResume requests until the calendar
        // reports a month change.
        smonth = CustomDatePicker.getTodayMonth();
        syear = CustomDatePicker.getTodayYear();
        calendarInitialize();
        appbarBehaviour();
    }


    /**
     * The title appears only when the bar is fully collapsed, that is, when verticalOffset equals
     * minus the scroll range. With a range of 300, an offset of -300 shows it and -200 blanks it.
     * isShow makes the blank title get set once per expansion rather than on every offset change.
     * The range is read on the first callback and kept.
     */
    private void appbarBehaviour() {
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    collapser.setTitle("My Attendance");
                    isShow = true;
                } else if (isShow) {
                    collapser.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    private void setupViews() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new TeacherAttAdapter(leave_list, getActivityContext());
        rv_recycler.setAdapter(mAdapter);
    }

    public void calendarInitialize() {
        calendar.initialize(getActivityContext(), new SingleDayClick() {
            @Override
            public void onDaySelected(EventDay eventDay) {
                cyear = String.valueOf(eventDay.getmDate().year);
                cmonth = String.valueOf(eventDay.getmDate().month);
                cday = String.valueOf(eventDay.getmDate().day);
                // Present and leave days only get a snackbar; absent, unmarked and any other
                // status open the leave dialog.
                if (eventDay.getStatus().toLowerCase().equals("p")) {
                    CustomSnackBar.showSnackBar(mcalendar, "You were present on " + cday + " " + cmonth + ", " + cyear);
                } else if (eventDay.getStatus().toLowerCase().equals("l")) {
                    CustomSnackBar.showSnackBar(mcalendar, "You were on leave on " + cday + " " + cmonth + ", " + cyear);
                } else {
                    // Argument order matters here: cmonth lands in the parameter expYear and cday
                    // lands in expMonth. The title therefore reads day, month, year, like the
                    // snackbars.
                    showDialog(eventDay, eventDay.getStatus().toLowerCase(), cyear, cmonth, cday, numericmonth);
                }
            }

            @Override
            public void monthChanged(EventDay eventDay) {
                mcalendar.getCurrentPageDate().getTime();
                syear = String.valueOf(eventDay.getmDate().year);
                smonth = String.valueOf(eventDay.getmDate().month);
                // The counters below are reset right after the request is sent; onSuccess
                // overwrites present_day when the reply arrives.
                requestData();
                // The month length becomes the chart's denominator.
                total_days = DateUtils.getNumDays(eventDay.getmDate().year, eventDay.getmDate().month);
                tv_total_days.setText("" + total_days);
                tv_present_days.setText("0");
                present_day = 0;
                calculateFitChart();
            }
        });
    }

    /**
     * Builds a fresh leave dialog on every call and stores it in dialog. The title prints expMonth
     * first, expYear next and cyear last. The half-day box shows only while "1" is chosen, and
     * choosing more days forces ishalfday to "0".
     */
    public void showDialog(EventDay eventDay, String status, String cyear, String expYear, String expMonth, String numericmonth) {
        dialog = new Dialog(getActivityContext(), R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.tdialog_attendance);
        no_day = "1";
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView rleave = (TextView) dialog.findViewById(R.id.rleave);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        Spinner spinner = dialog.findViewById(R.id.spinner);
        CheckBox half_day = dialog.findViewById(R.id.cb_halfday);
        EditText et_reason = dialog.findViewById(R.id.et_reason);
        ishalfday = "0";

        if (status.equals("a")) {
            title.setText("You were absent on " + expMonth + " " + expYear + ", " + cyear + "\nWhat would you like to do?");
        } else {
            title.setText("Would you like to request for leave on " + expMonth + " " + expYear + ", " + cyear);
        }

        ArrayList<String> days = new ArrayList<>();
        // i runs from 1 to 29, giving 29 choices.
        for (int i = 1; i < 30; i++) {
            days.add("" + i);
        }

        spinner.setAdapter(new ArrayAdapter<String>(getActivityContext(), android.R.layout.simple_spinner_item, days));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                no_day = days.get(i);

                if (days.get(i).equals("1")) {
                    half_day.setVisibility(View.VISIBLE);
                    // Reselecting "1" picks up the box's current state instead of resetting it.
                    ishalfday = half_day.isChecked() ? "1" : "0";
                } else {
                    half_day.setVisibility(View.GONE);
                    ishalfday = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        half_day.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ishalfday = "1";
                } else {
                    ishalfday = "0";
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rleave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty reason blocks sending, but a reason of only spaces still counts as
                // text.
                if (et_reason.getText().toString().length() == 0) {
                    et_reason.setError("Please specifiy your reason.");
                    et_reason.requestFocus();
                } else {
                    // The presenter reads half-day from its own field, so the value is copied just
                    // before sending.
                    teacherAttPresenter.ishalfday = ishalfday;
                    teacherAttPresenter.sendLeaveRequest(
                            getActivityContext(),
                            dialog,
                            et_reason.getText().toString(),
                            Checker.getDate(eventDay.getmDate().convertToEnglish()),
                            cyear,
                            no_day
                    );
                }
            }
        });


        dialog.show();
    }

    private void requestData() {
        // Both views stay hidden until onSuccess or onError shows one of them.
        rv_recycler.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        teacherAttPresenter.requestAttendnace(getActivityContext(), syear, smonth, current_filter);
    }


    /**
     * Appends one mark and reloads the calendar, so a month of records reloads it once per day.
     */
    public void setEvent(int year, int month, int day, int image, String type) {
        events.add(new EventDay(new Date(year, month, day), image, type));
        calendar.setEvents(events);
        calendar.reload();
    }

    @Override
    public void menuClicked() {
        super.menuClicked();

    }

    public class OZResponse extends ResponseArray<StaffAttObj> {
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public void onSuccess(ArrayList<StaffAttObj> result, List<StaffAttObj> leaveList, int presentDays) {
        rv_recycler.setVisibility(View.VISIBLE);
        // Clearing and adding in place keeps the adapter's list reference valid.
        leave_list.clear();
        mlist.clear();
        mlist.addAll(result);
        leave_list.addAll(leaveList);
        mAdapter.notifyDataSetChanged();
        present_day = presentDays;
        tv_present_days.setText("" + present_day);
        calculateFitChart();
    }

    /**
     * While total_days is still 0, the float division gives NaN for 0 present days and Infinity
     * otherwise.
     */
    private void calculateFitChart() {
        // For example, 20 present of 30 days gives 66.67, shown as "66.0%" because it is floored
        // and then printed as a float.
        float percentage = (Float.valueOf(present_day) / Float.valueOf(total_days)) * 100;
        Log.d("calculate", "calculateFitChart: " + percentage + " presentdays = " + present_day + " total_days = " + total_days);
        stats_chart.setMaxValue(100.0f);
        stats_chart.setMinValue(0.0f);
        stats_chart.setValue(percentage);
        tv_progress.setText((float) Math.floor(percentage) + "%");
        stats_chart.animate();
    }

    @Override
    public void onError(String error, String errorType) {
        error_msg.setVisibility(View.VISIBLE);
        error_msg.setError(error);
        error_msg.setType(errorType);
    }

    @Override
    public void getLeaveListings(int year, int month, int day, int image, String type) {
        setEvent(year, month, day, image, type);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // Refetches syear and smonth each time the screen comes back to the foreground.
        super.onResume();
        requestData();
    }

    @Override
    public Activity getActivityContext() {
        // The activity itself is the context for dialogs, the adapter and requests.
        return TeacherAttandance.this;
    }

    @Override
    public int myLayout() {
        return R.layout.layout_teacher_attendance;
    }
}
