/*
 * Lists per-student usage for one class over a date range, fetched page by page. The user pulls
 * down to reload and pulls up to load more. The class id, start date and end date come from the
 * intent. The page cursor is sent with each request and replaced by the page value the response
 * returns. mList is shared with the adapter, so results change it in place and the adapter is
 * notified. An error is shown only when nothing has loaded yet.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class EcUsageStudentActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * This is the same list instance the adapter reads; it must be mutated, not reassigned, for
     * notifyDataSetChanged to show the change.
     */
    List<EcStudentObject> mList = new ArrayList<>();
    UsageStudentAdapter adapter;
    /**
     * An empty string means the first page; a non-empty value is the cursor from the last
     * successful response.
     */
    String page = "";
    @BindView(R.id.swipy_refresh_layout)
    SwipyRefreshLayout reload;
    @BindView(R.id.err_msg)
    ErrorView err_msg;

    @Override
    public void activityCreated() {
        pageTitle("Student Report", null, true);
        mList.clear();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new UsageStudentAdapter(getActivityContext(), mList);
        recyclerview.setAdapter(adapter);
        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling from the top restarts at the first page; from the bottom loads the next one
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = "";
                    loadData();
                } else {
                    loadData();
                }
            }
        });
        // Posting runs the first load after the view is attached, so the spinner that loadData
        // turns on can appear.
        reload.post(new Runnable() {
            @Override
            public void run() {
                page = "";
                loadData();
            }
        });
    }

    private void loadData() {
        // The spinner is turned on for every request, including the first one started without a
        // swipe, and any earlier error is hidden.
        reload.setRefreshing(true);
        err_msg.setVisibility(View.GONE);
        // Example: the first call sends page "" and gets back page "2"; a bottom pull then sends
        // "2" and appends its rows, while a top pull resets to "".
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).eclassUsageStudentList(getIntent().getStringExtra("classid"), getIntent().getStringExtra("startdate"), getIntent().getStringExtra("enddate"), page))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        reload.setRefreshing(false);
                        Gson gson = AppController.get(getActivityContext()).getGson();
                        ResponseClass.EcUsageStudentResponse response = gson.fromJson(object, ResponseClass.EcUsageStudentResponse.class);
                        // page is still the value that was sent, since it is overwritten only
                        // below. So only a first-page response replaces the list, and later pages
                        // append.
                        if (page.isEmpty())
                            mList.clear();
                        mList.addAll(response.getResponse());
                        page = response.getPage();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String error, String type, int errorCode) {
                        reload.setRefreshing(false);
                        // When rows are already shown, an error leaves them in place and shows
                        // nothing; the error view appears only over an empty list.
                        if (mList.isEmpty()) {
                            err_msg.setVisibility(View.VISIBLE);
                            err_msg.setError(error);
                            err_msg.setType(type);
                        }
                    }
                });
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_ec_usage_student;
    }
}
