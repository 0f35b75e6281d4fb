/*
 * Shows a swipe-refreshable list of staff leave requests fetched from the server. setupViews
 * attaches an adapter to the shared mlist. requestData fetches the list, replaces the contents of
 * mlist and notifies the adapter, or shows the error view on failure. Data is requested when the
 * activity is created, on each resume and on every pull-to-refresh.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.fragments;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class LeaveRequestFragment extends BaseFragment {
    /**
     * The adapter shares this list by reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<LeaveRequestResponse> mlist = new ArrayList<>();
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.pd)
    ProgressBar pd;
    @BindView(R.id.error_msg)
    ErrorView errorView;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    LeaveRequestAdapter adapter;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // Views must be set up first because the success path of requestData notifies adapter.
        setupViews();
        requestData();
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    private void setupViews() {
        LinearLayoutManager mlayout = new LinearLayoutManager(getActivityContext());
        rv_recycler.setLayoutManager(mlayout);
        adapter = new LeaveRequestAdapter(mlist, getActivityContext());
        rv_recycler.setAdapter(adapter);
    }

    private void requestData() {
        // The progress bar appears only for loads that are not swipe refreshes, so a
        // pull-to-refresh shows just the swipe spinner.
        if (!swiper.isRefreshing()) {
            pd.setVisibility(View.VISIBLE);
        }
        errorView.setVisibility(View.GONE);
        rv_recycler.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext()).set(AppController.get(getActivityContext()).getService1().getstaffLeaveRequestList()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                ResponseClass.LeaveResponse response = AppController.get(getActivityContext()).getGson().fromJson(object, ResponseClass.LeaveResponse.class);
                // Only a type equal to "success", compared ignoring case, fills the list.
                if (response.getType().equalsIgnoreCase("success")) {
                    pd.setVisibility(View.GONE);
                    swiper.setRefreshing(false);
                    rv_recycler.setVisibility(View.VISIBLE);
                    // Clearing before adding keeps repeated loads from duplicating entries.
                    mlist.clear();
                    mlist.addAll(response.getResponse());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnError(String msg, String type, int code) {
                swiper.setRefreshing(false);
                pd.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorView.setError(msg);
                errorView.setType(type);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting again on every resume keeps the list current after the user returns from
        // another screen.
        requestData();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_leave_requests;
    }
}
