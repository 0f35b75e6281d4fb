/*
 * Lists the academic years from the server so the user can pick one. activityCreated wires the
 * RecyclerView to an AyearAdapter in "ayear" mode, so tapping a row stores the year in preferences
 * and closes this screen with RESULT_OK. getAYear runs both on the first load and on a swipe to
 * refresh; it fills the shared list from the response or shows the error view.
 */
package com.soldedor.midasprincipal.billing.academicyear;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class AcademicYearList extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    @BindView(R.id.err_msg)
    ErrorView err_msg;

    /**
     * Shared with the adapter by reference, so it is refilled in place instead of replaced.
     */
    ArrayList<AYearObject> mList = new ArrayList<>();
    AyearAdapter adapter;

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_academic_year_list;
    }

    @Override
    public void activityCreated() {
        pageTitle("Academic Year", null, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The "ayear" condition makes a row tap finish this activity with a result, which is what
        // BillingActivity's YEAR request expects.
        adapter = new AyearAdapter(getActivityContext(),mList,"ayear");
        recyclerView.setAdapter(adapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAYear();
            }
        });

        // Posting defers the first load until the refresh layout can show its spinner.
        reload.post(new Runnable() {
            @Override
            public void run() {
                getAYear();
            }
        });
    }

    public void getAYear() {
        reload.setRefreshing(true);
        err_msg.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext()).set(AppController.get(getActivityContext()).getService1().getAyear())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        reload.setRefreshing(false);
                        // The reply is parsed as a BillingResponse, whose getResponse supplies the
                        // AYearObject items added to the list.
                        ResponseClass.BillingResponse response1 = AppController.get(getActivityContext()).getGson().fromJson(response, ResponseClass.BillingResponse.class);
                        // Clearing first makes each successful load replace the rows instead of
                        // appending duplicates after a refresh.
                        mList.clear();
                        mList.addAll(response1.getResponse());

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        reload.setRefreshing(false);
                        // Unlike the bills screen, the error view shows even when earlier rows are
                        // still listed.
                        err_msg.setVisibility(View.VISIBLE);
                        err_msg.setType(type);
                        err_msg.setError(message);
                    }
                });
    }
}
