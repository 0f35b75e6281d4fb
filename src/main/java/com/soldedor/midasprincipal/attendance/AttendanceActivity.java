/*
 * Lists the logged-in user's attendance records with pull-to-refresh. On creation it wires the
 * list and adapter to one shared ArrayList, shows any cached JSON response stored under a per-user
 * preference key, and then requests fresh data. Create, resume and swipe all load through
 * loadData. Cached and fresh responses both pass through filldata, which also stores the response
 * as the new cache. The error view appears only while the list has nothing to show.
 */
package com.soldedor.midasprincipal.attendance;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.AttendanceObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class AttendanceActivity extends BaseActivity {

    RecyclerView mlistView;
    /**
     * Shared with the adapter. filldata changes it in place, so the adapter sees new rows after
     * notifyDataSetChanged.
     */
    ArrayList<AttendanceObject> mlist = null;
    AttendanceAdapter mAdapter;
    TextView dummy;
    ErrorView error_msg;
    SwipeRefreshLayout reload;
    Call<JsonObject> call;
    LinearLayout app_bar;

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_attendance;
    }

    @Override
    public void activityCreated() {
        pageTitle("Attendance", null, true);
        app_bar.setVisibility(View.VISIBLE);
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new AttendanceAdapter(mlist);
        mlistView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // An empty string means nothing has been cached yet for this user.
        String tempattendance = getPref(getofflineTag());
        if (!tempattendance.equals("")) {
            try {
                // Only show the cached list if it still parses
                AppController.get(getActivityContext()).getGson().fromJson(tempattendance, AttendanceResponse.class);
                // filldata parses the string again and writes the same string back under the cache
                // key.
                filldata(tempattendance);
            } catch (Exception e) {
            }
        }

        // Posted to the view's queue so the request starts after setup finishes. onResume posts
        // its own load too, so a fresh start queues two requests.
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
                // Shows the spinner before loading. The first load posted in activityCreated does
                // not do this.
                reload.setRefreshing(true);
                loadData();
            }
        });
    }

    /**
     * For example, tempuserid "42" gives "attendance_list-studentid-42", so each user has a
     * separate cache.
     */
    private String getofflineTag() {
        return "attendance_list" + "-studentid-" + getPref("tempuserid");
    }

    private void loadData() {
        // Year and month are passed as empty strings here. The fragment passes the selected month
        // instead.
        new SetRequest().get(getActivityContext()).set(
                AppController.getService1(getActivityContext())
                        .getAttendance(getPref("temporgid"),getPref("tempuserid"),"","","ad")).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {

                if (getActivityContext() != null) {
                    filldata(response.toString());

                }

            }

            @Override
            public void OnError(String errorMessage, String errorType, int code) {

                if (getActivityContext() != null) {
                    // Stops the spinner. showerror displays the message only when the list is
                    // empty, so rows already shown stay visible after a failed refresh.
                    reload.setRefreshing(false);
                    error_msg.setType(errorType);
                    showerror(errorMessage);
                }

            }
        });
    }

    private void filldata(String response) {

        // The raw response is saved before its type is checked, so a non-success reply also
        // becomes the cache.
        setPref(getofflineTag(), response);
        AttendanceResponse result_data = AppController.get(getActivityContext()).getGson().fromJson(response, AttendanceResponse.class);
        reload.setRefreshing(false);
        // The type is lowercased first, so "Success" and "SUCCESS" both count as success.
        if (result_data.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Empties the list in place, keeping the reference the adapter holds.
            mlist.removeAll(mlist);

            mlist.addAll(result_data.getResponse());
            mAdapter.notifyDataSetChanged();
        } else {
            // A non-success reply sets the error type to "S". Its message shows only if no rows
            // are listed.
            error_msg.setType("S");
            showerror(result_data.getMessage());
        }
    }

    /**
     * When rows are present the message is dropped, so existing data is never covered by an error.
     */
    private void showerror(String message) {
        if (mlist.isEmpty()) {
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A concrete subclass gives Gson a fixed element type, AttendanceObject, to parse the response
     * array into. The fragment parses with this class as well.
     */
    public class AttendanceResponse extends ResponseArray<AttendanceObject> {
    }
}
