/*
 * Shows academic years for the report filter and passes a selection back to its caller.
 * activityCreated sets up the list and its adapter, then loads data through getAYear. getAYear
 * also runs on pull-to-refresh and once more from a queued runnable. getAYear requests the report
 * filter's "ayear" data, parses it with Gson into a BillingResponse, refills the shared list and
 * refreshes the adapter. On failure it shows the error view instead. onActivityResult relays a
 * position chosen on a child screen.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.billing.academicyear.AYearObject;
import com.soldedor.midasprincipal.billing.academicyear.AcademicYearList;
import com.soldedor.midasprincipal.billing.academicyear.AyearAdapter;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class ReportFilter extends AcademicYearList {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.err_msg) ErrorView err_msg;
    @BindView(R.id.reload) SwipeRefreshLayout reload;

    /**
     * The adapter and mList share one list. getAYear refills that same list object rather than
     * replacing it, so notifyDataSetChanged is enough to update the rows.
     */
    AyearAdapter adapter;
    ArrayList<AYearObject> mList=new ArrayList<>();
    @Override
    public void activityCreated() {
        pageTitle("Select Academic Year",null,true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        getAYear();
        // The "report_filter" tag is handed to AyearAdapter, and its effect is decided inside that
        // adapter.
        adapter=new AyearAdapter(getActivityContext(),mList,"report_filter");
        recyclerView.setAdapter(adapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAYear();
            }
        });
        // post runs this load on the UI thread after the pending layout pass, in addition to the
        // call made just above.
        reload.post(new Runnable() {
            @Override
            public void run() {
                getAYear();
            }
        });
    }

    @Override
    public void getAYear(){
        // Turns the spinner on and hides any earlier error before the request starts. Both
        // callbacks turn the spinner off again.
        reload.setRefreshing(true);
        err_msg.setVisibility(View.GONE);

        new SetRequest().get(getActivityContext())
                .set(AppController.get(getActivityContext()).getService1().getReportFilter("ayear"))
                .start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                reload.setRefreshing(false);
                ResponseClass.BillingResponse response= AppController.get(getActivityContext()).getGson().fromJson(jsonObject,ResponseClass.BillingResponse.class);
                // Clearing first makes a refresh replace the years instead of appending
                // duplicates.
                mList.clear();
                mList.addAll(response.getResponse());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnError(String message, String type, int code) {
                reload.setRefreshing(false);
                err_msg.setVisibility(View.VISIBLE);
                // The int code is not used.
                err_msg.setType(type);
                err_msg.setError(message);
            }
        });
    }

    /*
     * passes the selected position back to the calling screen
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode==200){
                Intent intent=new Intent();
                // If the child result has no "pos" extra, 0 is passed on.
                intent.putExtra("pos",data.getIntExtra("pos",0));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    }

}
