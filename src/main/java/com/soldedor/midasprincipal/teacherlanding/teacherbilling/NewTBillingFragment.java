/*
 * Shows one month's class billing reports as a two-column grid and reloads them from the server.
 * activityCreated reads the month id from the arguments, builds the grid and its adapter over
 * tBillingObjects, and hooks up pull-to-refresh; onResume also starts a load. requestData asks the
 * reports service for "bills" for the stored academic year and this month. On success it refills
 * the list and notifies the adapter; on failure it shows the error view. The list instance handed
 * to the adapter is cleared and refilled, never reassigned.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class NewTBillingFragment extends BaseFragment {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.error_view)
    ErrorView error_view;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;


    /**
     * Read from the "id" argument. It is given to the adapter and sent with every report request.
     */
    public String monthid;
    /**
     * Set from today's year and month in setupViews.
     */
    String smonth, syear;
    TBillingAdapter adapter;

    /**
     * Backing rows for the grid. OnSuccess clears and refills this same instance, which was passed
     * to the adapter in setupViews.
     */
    List<TBillingObject> tBillingObjects = new ArrayList<>();


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }


    /**
     * monthid must be read before setupViews, because the adapter receives it at construction.
     * getArguments() must return a bundle, or getString is called on null and throws
     * NullPointerException.
     */
    @Override
    public void activityCreated() {
        monthid = getArguments().getString("id");
        setupViews();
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
        // Posting defers the spinner and the load to the swiper's message queue instead of running
        // them inside onResume itself.
        swiper.post(new Runnable() {
            @Override
            public void run() {
                swiper.setRefreshing(true);
                try {
                    requestData();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Hides both the grid and the error view while loading. OnSuccess shows the grid again, and
     * OnError shows the error view.
     */
    private void requestData() {
        rv_recycler.setVisibility(View.GONE);
        error_view.setVisibility(View.GONE);
        // Only three values carry data: the report type "bills", the academic year from the
        // "billingacademicyearid" preference, and monthid. The other arguments are empty strings
        // or null.
        new SetRequest().get(getActivityContext())
                .set(AppController.get(getActivityContext()).getService1().getReports("bills",
                        "", null, null,
                        getPref("billingacademicyearid"), monthid, "", "", ""))
                .start(new OnRes() {

                    @Override
                    public void OnSuccess(JsonObject object) {
                        // Skips the update when the response arrives after the fragment has lost
                        // its activity.
                        if (getActivityContext() != null) {
                            swiper.setRefreshing(false);
                            rv_recycler.setVisibility(View.VISIBLE);
                            ResponseClass.TbillingResponse response = AppController.get(getActivityContext()).getGson().fromJson(object, ResponseClass.TbillingResponse.class);
                            // Clearing first makes a refresh replace the rows instead of appending
                            // duplicates of them.
                            tBillingObjects.clear();
                            tBillingObjects.addAll(response.getResponse());

                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void OnError(String error, String title, int code, JsonObject object) {
                        swiper.setRefreshing(false);
                        error_view.setVisibility(View.VISIBLE);
                        error_view.setError(error);
                        error_view.setType(title);
                    }
                });

    }

    private void setupViews() {
        syear = CustomDatePicker.getTodayYear();
        smonth = CustomDatePicker.getTodayMonth();
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 2);
        rv_recycler.setLayoutManager(manager);
        adapter = new TBillingAdapter(tBillingObjects, getActivityContext(),monthid);
        rv_recycler.setAdapter(adapter);
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_new_tbilling;
    }
}
