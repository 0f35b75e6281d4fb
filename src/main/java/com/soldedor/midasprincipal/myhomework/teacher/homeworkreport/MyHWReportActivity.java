/*
 * Shows a paged list of per-student homework results for the id passed in the intent, with
 * pull-to-refresh and loading on scroll to the bottom. loadData sends the current page cursor and
 * the intent id to getViewReport. A reply replaces mlist when the cursor is blank, otherwise
 * appends to it, and then stores the next cursor. While a later page loads, a REportObj with uid
 * "load" sits at the end of mlist as a spinner row. requestId lets only the newest request's reply
 * change state, and pending and remaning decide whether a scroll may start another load.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworkreport;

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
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class MyHWReportActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout reload;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.err_msg)
    ErrorView err_msg;

    /**
     * Static, so these values are shared by every instance and overwritten from the intent each
     * time an activity is created.
     */
    public static String masterid = "";
    public static int cnt = 0;

    StudentHomeworkAdapter adapter;
    /**
     * Backs the adapter directly, so changes here must be followed by an adapter notify; it may
     * end with the "load" placeholder row.
     */
    ArrayList<REportObj> mlist = new ArrayList<>();
    /**
     * Page cursor sent with each request. A value that is blank after trim means the first page,
     * so the reply replaces the list instead of appending.
     */
    String page = "";
    /**
     * True while a request is in flight; onScrolledToBottom will not start another until the reply
     * resets it.
     */
    Boolean pending = false;
    /**
     * Set false by an error so scrolling stops requesting pages; the next loadData sets it true
     * again.
     */
    Boolean remaning = true;
    /**
     * Counter of requests made; each reply compares its own number against it to tell whether it
     * is still the newest.
     */
    int requestId = 0;


    @Override
    public int myLayout() {
        return R.layout.activity_hw_report;
    }


    List<REportObj> mList = new ArrayList<>();

    @Override
    public void activityCreated() {
        pageTitle("Homework Report", null, true);
        masterid = getIntent().getStringExtra("id");
        cnt = getIntent().getIntExtra("count", 0);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new StudentHomeworkAdapter(getActivityContext(), mlist);
        recyclerview.setAdapter(adapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload.setRefreshing(true);
                // A single space trims to empty, so OnSuccess clears the list before adding the
                // first page rather than appending to old rows.
                page = " ";
                loadData();
            }

        });
        // Posting defers the first load until the layout is attached, so setRefreshing can show
        // the spinner; this is the initial fetch.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                page = " ";
                loadData();
            }

        });

        recyclerview.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last row is visible.
                if (!recyclerView.canScrollVertically(1)) {
                    try {
                        // Skips a new load while the placeholder row is last. On an empty list
                        // get(-1) throws, the catch ignores it, and no load starts.
                        if (!mlist.get(mlist.size() - 1).getUid().equals("load"))
                            onScrolledToBottom();
                    } catch (Exception e) {
                        ;
                    }
                }
            }
        });
    }

    /**
     * Starts the next page only when no request is pending and the last one did not fail;
     * otherwise it just stops the refresh spinner.
     */
    private void onScrolledToBottom() {
        if (!pending && remaning) {
            showloading();
            loadData();
        } else
            reload.setRefreshing(false);
    }

    /**
     * Appends the placeholder row unless one is already last, so repeated calls add at most one,
     * and notifies the adapter of the new last index.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new REportObj("load"));
                adapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new REportObj("load"));
            adapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    /**
     * Removes the placeholder only when it is last. After removal size equals the old index, e.g.
     * 5 rows with the placeholder at 4 become 4, and position 4 is reported removed.
     */
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                adapter.notifyItemRemoved(mlist.size());
            }
        }

    }

    private void loadData() {
        remaning = true;
        pending = true;
        // The closure captures this number; any later loadData, from refresh or scroll, increments
        // requestId and makes this reply stale.
        final int thisRequest = ++requestId;
        err_msg.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getViewReport(page, getIntent().getStringExtra("id"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // Only the latest request's reply is used; an older one would mix its page in.
                if (thisRequest != requestId)
                    return;
                pending = false;
                reload.setRefreshing(false);
                hideloading();
                ResponseClass.REportResponse response = AppController.get(getActivityContext()).getGson().fromJson(object, ResponseClass.REportResponse.class);
                // page still holds the cursor this request sent, because any later call would have
                // changed requestId and returned above.
                if (page.trim().isEmpty())
                    mlist.clear();
                mlist.addAll(response.getResponse());
                // Stores the server's next cursor for the following scroll load.
                page = response.getPage();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (thisRequest != requestId)
                    return;
                pending = false;
                reload.setRefreshing(false);
                hideloading();
                remaning = false;
                // The error view appears only when no rows are shown, so a failed later page
                // leaves the loaded rows in place.
                if (mlist.isEmpty()) {
                    err_msg.setVisibility(View.VISIBLE);
                    err_msg.setError(message);
                    err_msg.setType(type);
                }
            }
        });
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
