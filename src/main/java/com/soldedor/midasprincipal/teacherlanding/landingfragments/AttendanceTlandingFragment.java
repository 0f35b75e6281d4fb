/*
 * Shows a two-column grid of attendance results for a chosen period and lets the user change or
 * step that period. The selection (duration, startdate, enddate, smonth, syear, datetype,
 * interval_status, datetitle) lives in static fields shared by every instance. The period sheet,
 * the day and month pickers, the custom-range dialog and the arrow buttons each write that state,
 * update the period_selector label and call requestData, which sends all of it to getReports. A
 * reply fills mList only if its postkey matches the current startdate and smonth. Arrow visibility
 * is recomputed after each change: the forward arrow is hidden at today's date or the current
 * month, and both arrows are hidden for custom ranges.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.myhomework.play.scoreresponse.AttendanceResponse;
import com.soldedor.midasprincipal.util.DateManager;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.datepicker.OnDateSelect;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class AttendanceTlandingFragment extends BaseFragment {
    @BindView(R.id.date_decrease)
    ImageView date_decrease;
    @BindView(R.id.date_increase)
    ImageView date_increase;
    @BindView(R.id.error_view)
    ErrorView error_view;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.rv_att)
    RecyclerView recyclerView;
    /**
     * Because these are static, they outlive a single fragment object and are shared by all
     * instances. syear and smonth are written only by month selection and the month arrows, and
     * they keep their values after a switch back to day mode.
     */
    static String syear = null;
    static String smonth = null;
    static String datetitle = null;
    @BindView(R.id.progress)
    ProgressBar progress;
    static String datetype = null;
    @BindView(R.id.period_selector)
    TextView period_selector;
    /**
     * These hold the picks for one custom-range dialog. They are reset to null whenever the dialog
     * opens and are copied into startdate and enddate only when Done is pressed.
     */
    String from_date = null;
    String to_date = null;
    /**
     * enddate is sent with every request but written only by a custom range, so after one it keeps
     * its last value in every other mode.
     */
    static String startdate, enddate, duration = null;
    /**
     * Set to true for month and custom selections and to false for single days.
     */
    static public boolean interval_status = false;


    AttendanceProgressAdapter adapter;
    ArrayList<AttendanceResponse> mList = new ArrayList<>();

    @Override
    public int myLayout() {
        return R.layout.fragment_attendance_tlanding;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // setupToday must run before requestData: the request reads duration and startdate, and
        // the reply writes into the adapter that setupToday creates.
        period_selector.setTypeface(TypefaceHelper.getBold(getActivity()));
        setupToday();
        requestData();

        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiper.setRefreshing(true);
                requestData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the current selection every time the fragment resumes.
        requestData();
    }

    private void setupToday() {
        // The default selection is today as a single day. The forward arrow is hidden here,
        // matching what dateDateIncreaseCondition does when startdate is today.
        duration = "day";
        startdate = CustomDatePicker.getTodayDate();
        period_selector.setText(startdate + " / " + CustomDatePicker.getTodayNepaliDate());
        interval_status = false;
        datetitle = startdate;
        datetype = "ad";
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new AttendanceProgressAdapter(mList, getActivityContext());
        recyclerView.setAdapter(adapter);
        date_increase.setVisibility(View.GONE);
    }

    private void requestData() {
        // Shows the spinner and hides both the error view and the list at the start. Only a reply
        // with a matching postkey shows the list again, and only a failure shows the error view.
        swiper.setRefreshing(true);

        error_view.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // getReports receives "attendance", duration, startdate, two empty strings, smonth,
        // enddate, syear and datetype, in that order. Fields that do not apply to the current mode
        // still carry whatever value they last held.
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.get(getActivity()).getService1().getReports("attendance", duration, startdate, "", "", smonth, enddate, syear, datetype))
                .start(new OnRes() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        // When the fragment no longer has an activity, the reply is dropped
                        // without touching any views.
                        if (getActivityContext() != null) {

                            swiper.setRefreshing(false);

                            ResponseClass.AttResponse response = AppController.get(getActivityContext())
                                    .getGson().fromJson(jsonObject, ResponseClass.AttResponse.class);

    /** populate the list only if the response postkey matches the
     * key of the current selection, so responses of earlier
     * requests are skipped
     * **/
                            if (response.getPostkey().equals((startdate == null ? "" : startdate) + "" + (smonth != null ? smonth : ""))) {
                                // Example: after a day pick with startdate S and smonth still
                                // null, the expected key is just S. After a month pick, the key is
                                // the unchanged startdate followed by smonth, because month mode
                                // does not clear startdate.
                                recyclerView.setVisibility(View.VISIBLE);
                                mList.clear();
                                mList.addAll(response.getResponse());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code, JsonObject object) {
                        // On failure the list stays hidden from requestData, and the error view
                        // shows the failure's type and message.
                        swiper.setRefreshing(false);
                        error_view.setVisibility(View.VISIBLE);
                        error_view.setType(type);
                        error_view.setError(message);
                    }
                });
    }

    @OnClick(R.id.period_selector)
    public void showPeriodOptions() {
        // Each sheet item id selects a branch below; any id not listed in the switch does nothing.
        new BottomSheet.Builder(getActivityContext()).title("Show attendance of "
        )
                .sheet(R.menu.menu_period_teacher)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.menu_day_ad:
                                // In the "ad" day branch the first callback value is used for the
                                // label, the title and startdate alike.
                                new CustomDatePicker(getChildFragmentManager(), getActivityContext(), "day", null, "ad", new OnDateSelect() {
                                    @Override
                                    public void onSelect(String ad, String bs) {
                                        duration = "day";
                                        interval_status = false;
                                        period_selector.setText(ad + " / " + bs);
                                        datetitle = ad;
                                        datetype = "ad";
                                        startdate = ad;
                                        requestData();
                                        // showDateTogglers makes both arrows visible, and the
                                        // check that follows hides the forward arrow again if the
                                        // date is today; reversing these two calls would leave the
                                        // forward arrow visible at today.
                                        showDateTogglers();
                                        dateDateIncreaseCondition();

                                    }
                                }).show();
                                break;
                            case R.id.menu_day_bs:
                                // In the "bs" branch the first callback value becomes the label
                                // and title, while the second becomes startdate. datetype stays
                                // "ad", so the request always receives the second value.
                                new CustomDatePicker(getChildFragmentManager(), getActivityContext(), "day", null, "bs", new OnDateSelect() {
                                    @Override
                                    public void onSelect(String bs, String ad) {
                                        duration = "day";
                                        datetype = "ad";
                                        interval_status = false;
                                        period_selector.setText(bs + " / " + ad);
                                        datetitle = bs;
                                        startdate = ad;
                                        requestData();
                                        showDateTogglers();
                                        dateDateIncreaseCondition();
                                    }
                                }).show();
                                break;

                            case R.id.menu_month:
                                new YearMonthPickerDialog(getActivityContext(), new YearMonthPickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onYearMonthSet(int year, int month) {
                                        // The picker month goes to getTextMonth unchanged but is
                                        // stored plus one, so smonth is one-based while
                                        // getTextMonth takes the zero-based value. For example,
                                        // picker month 0 stores smonth as monthFormatter(1).
                                        smonth = CustomDatePicker.monthFormatter(month + 1);
                                        syear = String.valueOf(year);
                                        duration = "month";
                                        datetype = "ad";
                                        interval_status = true;
                                        period_selector.setText(CustomDatePicker.getTextMonth(month) + ", " + year);
                                        datetitle = CustomDatePicker.getTextMonth(month) + ", " + year;
                                        requestData();

                                        // Both arrows are shown first, then monthIncreaseCondition
                                        // hides the forward arrow if the chosen month is the
                                        // current one.
                                        showDateTogglers();
                                        monthIncreaseCondition();
                                    }
                                }).show();
                                break;


                            case R.id.menu_custom_interval_ad:
                                customPeriodSelection("ad");
                                break;


                            case R.id.menu_custom_interval_bs:
                                customPeriodSelection("bs");
                                break;
                        }

                    }
                })


                .show();
    }


    /**
     * condition is either "ad" or "bs". It is passed to both pickers and becomes datetype when
     * Done succeeds.
     */
    private void customPeriodSelection(final String condition) {
        final Dialog dialog = new Dialog(getActivityContext(), R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_from_to_date);
        final TextView from = dialog.findViewById(R.id.from_date);
        final TextView to = dialog.findViewById(R.id.to_date);
        TextView done = dialog.findViewById(R.id.tv_done);
        final TextView tv_error = dialog.findViewById(R.id.tv_error);
        // Resetting these means a range picked in an earlier opening of the dialog cannot satisfy
        // the Done check.
        from_date = null;
        to_date = null;

        from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The from picker receives the current to_date, and the to picker below receives
                // from_date; each stays null until its end is picked.
                new CustomDatePicker(getChildFragmentManager(),
                        getActivityContext(), "from", to_date, condition, new OnDateSelect() {
                    @Override
                    public void onSelect(String date, String nepalidate) {
                        from_date = date;
                        // startdate, enddate and interval_status are written only when Done is
                        // pressed.
                        from.setText(from_date);
                    }
                }).show();

            }
        });
        to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CustomDatePicker(getChildFragmentManager(), getActivityContext(), "to", from_date, condition, new OnDateSelect() {
                    @Override
                    public void onSelect(String date, String nepalidate) {
                        to_date = date;
                        to.setText(to_date);
                    }
                }).show();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_error.setVisibility(View.GONE);

                // Both ends must be picked in this dialog. Otherwise the error text appears, the
                // dialog stays open and the selection is left unchanged.
                if (from_date != null && to_date != null) {
                    datetype = condition;
                    duration = "custom";
                    interval_status = true;
                    startdate = from_date;
                    enddate = to_date;

                    dialog.dismiss();
                    period_selector.setText(from_date + " to " + to_date);
                    datetitle = from_date;
                    requestData();

                    // Hiding both arrows for custom ranges keeps decreaseDate and increaseDate,
                    // which handle only "day" and "month", from being reached with "custom".
                    hidedateTogglers();
                } else {

                    tv_error.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.show();
    }


    /* toggler part*/


    @OnClick(R.id.date_decrease)
    public void decreaseDate() {
        // Steps back by one day or one month depending on duration; any other value matches no
        // case and changes nothing.
        switch (duration) {
            case "day":
                // After stepping back from startdate, the label is rebuilt with both date forms,
                // the data is requested again, and the forward arrow is rechecked, so it reappears
                // once startdate is before today.
                startdate = DateManager.yesterdayDate(startdate);
                period_selector.setText(startdate + " / " + DateManager.convertToNepaliDate(startdate));
                requestData();
                dateDateIncreaseCondition();
                break;
            case "month":
                // smonth and syear are parsed as integers. The returned array holds the year at
                // index 0 and the month at index 1, which is how setupNewMonth reads it.
                String[] both = DateManager.decreaseMonth(Integer.parseInt(smonth), Integer.parseInt(syear));
                setupNewMonth(both);
                break;
        }
    }

    public void hidedateTogglers() {
        date_decrease.setVisibility(View.GONE);
        date_increase.setVisibility(View.GONE);
    }

    public void showDateTogglers() {
        date_decrease.setVisibility(View.VISIBLE);
        date_increase.setVisibility(View.VISIBLE);
    }

    public void dateDateIncreaseCondition() {
        // This is a plain string comparison, so the forward arrow hides only when startdate has
        // exactly the same text as getTodayDate.
        if (startdate.equals(CustomDatePicker.getTodayDate())) {
            date_increase.setVisibility(View.GONE);

        } else {
            date_increase.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.date_increase)
    public void increaseDate() {
        switch (duration) {
            case "day":
                // Mirrors decreaseDate; reaching today hides the forward arrow again through
                // dateDateIncreaseCondition.
                startdate = DateManager.tomorrowDate(startdate);
                period_selector.setText(startdate + " / " + DateManager.convertToNepaliDate(startdate));
                requestData();
                dateDateIncreaseCondition();
                break;
            case "month":
                // Same array layout as decreaseMonth: year first, month second.
                String[] both = DateManager.increaseMonth(Integer.parseInt(smonth), Integer.parseInt(syear));

                setupNewMonth(both);
                break;
        }
    }

    private void setupNewMonth(String[] both) {
        // The stored month is one-based, so m - 1 is passed to getTextMonth, the same mapping used
        // when the month picker sets smonth.
        smonth = both[1];
        syear = both[0];
        int m = Integer.parseInt(smonth);
        period_selector.setText(CustomDatePicker.getTextMonth(m - 1) + ", " + syear);
        datetitle = CustomDatePicker.getTextMonth(m - 1) + ", " + syear;
        monthIncreaseCondition();
        requestData();
    }

    public void monthIncreaseCondition() {
        // check_month is syear, a dash and the formatted month, compared as text with
        // getThisMonth; when they are equal the forward arrow is hidden.
        String check_month = syear + "-" + CustomDatePicker.monthFormatter(Integer.parseInt(smonth));
        L.d("check_month  = " + check_month + " aja ko date = " + CustomDatePicker.getThisMonth());
        if (check_month.equals(CustomDatePicker.getThisMonth())) {
            date_increase.setVisibility(View.GONE);

        } else {
            date_increase.setVisibility(View.VISIBLE);
        }
    }
}
