/*
 * Shows the month filter list that the report-filter service returns, with the academic year from
 * the launching intent shown as the header. activityCreated reads the year, builds the
 * RecyclerView and adapter over a shared list, then fires one request. A spinner shows until the
 * response comes. Success hides the spinner, shows the list and appends the months. Failure only
 * hides the spinner. The cross icon closes the screen.
 */
package com.soldedor.midasprincipal.billing.academicyear;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters.MonthAdapter;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters.MonthObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class MonthFilter extends BaseActivity {

    @BindView(R.id.rv_months)
    RecyclerView listView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.img_cross)
    ImageView img_cross;
    @BindView(R.id.select)
    TextView select;
    MonthAdapter monthAdapter;
    /**
     * The adapter holds this same instance, so the list is filled in place and the adapter
     * notified; reassigning it would leave the adapter showing the old list.
     */
    final ArrayList<MonthObject> list = new ArrayList<>();
    /**
     * Null when the intent has no "ayear" extra, in which case the header reads "Academic Year
     * null".
     */
    String ayear;

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.dialog_months;
    }

    @Override
    public void activityCreated() {
        pageTitle("Month Filter", null, false);
        ayear = getIntent().getStringExtra("ayear");
        // setupViews must run before requestData, because the response callback uses monthAdapter
        // and the views it sets visible.
        setupViews();
        requestData();
        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void requestData() {
        new SetRequest().get(getActivityContext())
                .set(AppController.get(getActivityContext()).getService1().getReportFilter("month"))
                .start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // Skips all view updates when no activity context is available by the time the
                // response arrives.
                if (getActivityContext() == null) return;
                progress.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                ResponseClass.MonthResponse obj = AppController
                        .get(getActivityContext()).getGson()
                        .fromJson(object,ResponseClass.MonthResponse.class);
                // Appends rather than replaces; requestData runs once per creation, so the list
                // starts empty.
                list.addAll(obj.getResponse());
                monthAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnError(String error, String errorType, int code) {
                // The list stays GONE after a failure, so the screen shows neither spinner nor
                // rows.
                progress.setVisibility(View.GONE);
            }
        });
    }

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        listView.setLayoutManager(linearLayoutManager);
        monthAdapter = new MonthAdapter(getActivityContext(), list);
        listView.setAdapter(monthAdapter);

        // Starts in the loading state; the response callbacks are what leave it.
        progress.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        select.setText("Academic Year " + ayear);
    }
}
