/*
 * Shows the school feed as a list with pull-to-refresh. It hands loading to SchoolFeedPresenter
 * and reacts to its callbacks by switching between three states: list, progress bar or error view.
 */
package com.soldedor.midasprincipal.teacherlanding.feed;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherlanding.feed.feedrecyclerviews.SchoolFeedAdapter;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import java.util.ArrayList;
import java.util.List;

public class SchoolFeedActivity extends BaseActivity implements SchoolFeed.View {

    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    @BindView(R.id.pd)
    ProgressBar pd;

    @BindView(R.id.error_msg)
    ErrorView error_msg;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;


    /**
     * The adapter is built over feed_list itself, so the list must be changed in place (clear and
     * addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    SchoolFeedAdapter adapter;
    List<SchoolFeedObject> feed_list = new ArrayList<>();
    SchoolFeedPresenter schoolFeedPresenter;

    @Override
    public void activityCreated() {
        pageTitle("Feed", null, true);

        schoolFeedPresenter = new SchoolFeedPresenter(this);

        setupViews();

        // First load: only the progress bar is visible until a callback picks the list or the
        // error view.
        recyclerView.setVisibility(android.view.View.GONE);
        pd.setVisibility(android.view.View.VISIBLE);
        error_msg.setVisibility(android.view.View.GONE);
        schoolFeedPresenter.getSchoolFeeds(getActivityContext());

        // A swipe starts the same request again. The callbacks stop the refresh spinner, so each
        // refresh has to end in either onSuccessRequest or onErrorRequest.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                schoolFeedPresenter.getSchoolFeeds(getActivityContext());
            }
        });
    }

    private void setupViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());

        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts with an empty list, and the notify call just shows that empty state
        // until data arrives.
        adapter = new SchoolFeedAdapter(getActivityContext(), feed_list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_school_feed;
    }

    @Override
    public void onSuccessRequest(List<SchoolFeedObject> school_news) {

        swiper.setRefreshing(false);
        recyclerView.setVisibility(android.view.View.VISIBLE);
        pd.setVisibility(android.view.View.GONE);
        error_msg.setVisibility(android.view.View.GONE);
        // Replacing the contents drops the previous results, so a refresh that returns 3 items
        // after 5 leaves exactly 3 rows.
        feed_list.clear();
        feed_list.addAll(school_news);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorRequest(String error_message, String error_type) {
        swiper.setRefreshing(false);
        recyclerView.setVisibility(android.view.View.GONE);
        pd.setVisibility(android.view.View.GONE);
        error_msg.setVisibility(android.view.View.VISIBLE);
        error_msg.setError(error_message);
        error_msg.setType(error_type);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
