/*
 * Shows attendance records one month at a time, with arrows to step back or forward and
 * pull-to-refresh. The selected month and year are kept as strings in smonth and syear.
 * setupNewMonth is the one place that moves them: it updates the title, hides the forward arrow at
 * the current month and reloads. Each load first clears the list. A reply is applied only if the
 * month and year still match what was requested, so a late reply for a month the user has left is
 * dropped.
 */
package com.soldedor.midasprincipal.attendance;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.sugarrecord.AttendanceObject;
import com.soldedor.midasprincipal.util.DateManager;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class AttendanceFragment extends BaseFragment {

    RecyclerView mlistView;
    ArrayList<AttendanceObject> mlist = null;
    AttendanceAdapter mAdapter;
    TextView dummy;
    ErrorView error_msg;
    SwipeRefreshLayout reload;
    Call<JsonObject> call;
    ImageView date_decrease, date_increase;
    TextView period_selector;

    String datetitle;
    /**
     * Read with Integer.parseInt wherever it is used, so it must hold a numeric month.
     * setupNewMonth treats it as 1-based.
     */
    String smonth;
    String syear;

    @Override
    public Activity getActivityContext() {
        // getActivity() is null once the fragment is detached. The response callbacks check for
        // that before touching views.
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_attendance;
    }

    @Override
    public void activityCreated() {
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new AttendanceAdapter(mlist);
        mlistView.setAdapter(mAdapter);
        smonth = CustomDatePicker.getTodayMonth();
        syear = CustomDatePicker.getTodayYear();

        // setupNewMonth already starts a load, so the posted load below repeats the request for
        // the same month.
        setupNewMonth(new String[]{syear, smonth});

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                loadData();
            }
        });
    }


    private void loadData() {

        // Clearing before the request means the previous month's rows never sit under the new
        // title while the reply is pending.
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        error_msg.setVisibility(View.GONE);

        // Snapshot of the month being requested. If the user steps from month 5 to month 4 before
        // the month-5 reply arrives, reqMonth is "5" but smonth is "4", so that reply is ignored.
        final String reqMonth = smonth;
        final String reqYear = syear;
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getAttendance(getPref("temporgid"),getPref("tempuserid"), syear, smonth,""))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {

                        if (getActivityContext() != null && reqMonth.equals(smonth) && reqYear.equals(syear)) {
                            filldata(response.toString());

                        }

                    }

                    @Override
                    public void OnError(String errorMessage, String errorType, int code) {

                        if (getActivityContext() != null && reqMonth.equals(smonth) && reqYear.equals(syear)) {
                            reload.setRefreshing(false);
                            error_msg.setType(errorType);
                            showerror(errorMessage);
                        }

                    }
                });


    }


    private void filldata(String response) {
        // Parses with the activity's response type. Unlike the activity, nothing is saved to
        // preferences here.
        AttendanceActivity.AttendanceResponse result_data = AppController.get(getActivityContext()).getGson().fromJson(response, AttendanceActivity.AttendanceResponse.class);
        reload.setRefreshing(false);
        if (result_data.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Empties the list in place so the adapter keeps the same list object.
            mlist.removeAll(mlist);

            mlist.addAll(result_data.getResponse());
            mAdapter.notifyDataSetChanged();
        } else {
            error_msg.setType("S");
            showerror(result_data.getMessage());
        }
    }

    private void showerror(String message) {
        if (mlist.isEmpty()) {
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    public class AttendanceResponse extends ResponseArray<AttendanceObject> {
    }


    public void decreaseDate() {
        // The result must follow the order setupNewMonth reads: index 0 is the year and index 1 is
        // the month, as in activityCreated.
        String[] before = DateManager.decreaseMonth(Integer.parseInt(smonth), Integer.parseInt(syear));
        setupNewMonth(before);
    }

    public void increaseDate() {
        String[] after = DateManager.increaseMonth(Integer.parseInt(smonth), Integer.parseInt(syear));
        setupNewMonth(after);
    }

    /**
     * Sets the fields before anything else here uses them; monthIncreaseCondition and loadData
     * both read the new values.
     */
    private void setupNewMonth(String[] datastring) {
        smonth = datastring[1];
        syear = datastring[0];
        // getTextMonth is given a zero-based index here, so month "1" becomes index 0.
        int t_month = Integer.parseInt(smonth) - 1;
        period_selector.setText(CustomDatePicker.getTextMonth(t_month) + ", " + syear);
        datetitle = CustomDatePicker.getTextMonth(t_month) + ", " + syear;

        monthIncreaseCondition();

        // Turns the spinner on by hand, because setRefreshing does not fire the refresh listener.
        reload.setRefreshing(true);
        loadData();

    }


    public void monthIncreaseCondition() {
        // Joins the year, a dash and the formatted month, then compares the result with
        // CustomDatePicker.getThisMonth(). When they match, the forward arrow is hidden, so
        // stepping forward stops at the current month.
        String check_month = syear + "-" + CustomDatePicker.monthFormatter(Integer.parseInt(smonth));
        L.d("check_month" + "  = " + check_month + " aja ko date = " + CustomDatePicker.getThisMonth());
        if (check_month.equals(CustomDatePicker.getThisMonth())) {
            date_increase.setVisibility(View.GONE);
        } else {
            date_increase.setVisibility(View.VISIBLE);
        }
    }

}
