/*
 * Shows homework items in a paged list that supports pull-to-refresh and loads more when scrolled
 * to the bottom. Every load goes through loadData, which sends the page token from the previous
 * reply. A blank token means start over, so the reply replaces the list instead of extending it.
 * pending and remaning decide whether scrolling may start a load, and requestId drops stale
 * replies. A trailing item whose uid is "load" stands for the spinner row: showloading adds it and
 * hideloading removes it. Each onResume starts a fresh load.
 */
package com.soldedor.midasprincipal.myhomework;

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

public class HomeworkListActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout reload;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.err_msg)
    ErrorView err_msg;
    HomeworklistAdapter adapter;
    /**
     * Backing list shared with the adapter, so every change here is followed by a notify call to
     * keep the RecyclerView in step.
     */
    ArrayList<MyHwObj> mlist = new ArrayList<>();
    /**
     * Page token sent with each request and replaced by the server's value after a success. A
     * value that is blank after trim means the first page.
     */
    String page = "";
    /**
     * True while a request is in flight, so scrolling to the bottom cannot start a second one.
     */
    Boolean pending = false;
    /**
     * Set to false after an error, which stops scroll loads until the next loadData resets it.
     */
    Boolean remaning = true;
    /**
     * Raised once per request. Each callback compares its own captured number with this field.
     */
    int requestId = 0;

    @Override
    public void activityCreated() {
        pageTitle("My Homework",null,true);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new HomeworklistAdapter(getActivityContext(), mlist);
        recyclerview.setAdapter(adapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload.setRefreshing(true);
                // A single space trims to empty, so the reply replaces the list rather than
                // appending to it.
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
                // the last row is in view.
                if (!recyclerView.canScrollVertically(1)) {
                    try {
                        // Skips the load when the spinner row is already last. On an empty list,
                        // get(-1) throws, the catch swallows it, and nothing loads.
                        if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                            onScrolledToBottom();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

    }


    private void onScrolledToBottom() {
        // For example, after an error remaning is false, so reaching the bottom only stops the
        // refresh indicator.
        if (!pending && remaning) {

            showloading();
            loadData();
        } else {

            reload.setRefreshing(false);
        }
    }

    // Appends a "load" placeholder item at the end of the list if none is there yet
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new MyHwObj("load"));
                adapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new MyHwObj("load"));
            adapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                // After removal, size() equals the removed position. For example, with 5 items,
                // index 4 is removed and size becomes 4.
                adapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    private void loadData() {
        // Resetting here means an earlier error no longer blocks scroll loads once a new load
        // starts.
        remaning = true;
        pending = true;
        // Raising the counter before sending makes any reply to an earlier call fail the check in
        // its callback.
        final int thisRequest = ++requestId;
        err_msg.setVisibility(View.GONE);
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getsHomeworkList(page))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // Only the latest request's reply is used; an older one would mix its page in.
                        if (thisRequest != requestId)
                            return;
                        reload.setRefreshing(false);
                        pending = false;
                        // The spinner row is removed before new items are appended, so it never
                        // ends up in the middle of the list.
                        hideloading();
                        ResponseClass.StudentHWResponse response = AppController.get(getActivityContext()).getGson().fromJson(object, ResponseClass.StudentHWResponse.class);
                        // a blank page marks a fresh load, so the old items are dropped
                        if (page.trim().isEmpty()) {
                            mlist.clear();
                        }
                        mlist.addAll(response.getResponse());
                        // The stored token becomes the next request's page until a refresh sets it
                        // back to blank.
                        page = response.getPage();
                        // A full-set notify covers both the clear-and-replace case and the append
                        // case.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String error, String type, int code) {
                        if (thisRequest != requestId)
                            return;
                        reload.setRefreshing(false);
                        pending = false;
                        hideloading();
                        remaning = false;
                        // The error view appears only when nothing is listed. With items already
                        // shown, a failed page load shows no message.
                        if (mlist.isEmpty()) {
                            err_msg.setVisibility(View.VISIBLE);
                            err_msg.setError(error);
                            err_msg.setType(type);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post queues the refresh on the view's thread instead of running it inside onResume, and
        // it sets the same blank page as a swipe refresh.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                page = " ";
                loadData();
            }
        });
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_homework_kist;
    }
}
