/*
 * Shows one creation and its reviews as a feed list loaded from the server. activityCreated sets
 * up the list and the adapter over the shared mlist, then posts the first load. loadData sends the
 * request, filldata parses the reply and refills mlist, and the adapter is told to redraw. A pull
 * from the top cancels any pending call and reloads, and a result from another screen either
 * reloads or swaps a single row from the local store.
 */
package com.soldedor.midasprincipal.creation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.FeedObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Activity for displaying a single creation
 */

public class SingleCreationActivity extends BaseActivity {

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipyRefreshLayout reload;

    /**
     * A concrete subclass fixes the generic parameter to CreationObject, so Gson can resolve the
     * nested response type from the plain Class passed to fromJson.
     */
    public class CreationResponse extends ResponseObject<CreationObject> {
    }

    /**
     * The adapter holds this same list object, so it must be changed in place and never reassigned
     * after the adapter is built.
     */
    ArrayList<FeedObject> mlist = null;
    String creationid;
    LinearLayoutManager lm;
    FeedAdapter mAdapter;
    StudentRatingObject childRating;
    /**
     * The most recent request, kept so a refresh can cancel it.
     */
    Call<JsonObject> call;

    @Override
    public void activityCreated() {
        pageTitle("Creations & Reviews", null, true);

        mlist = new ArrayList<>();
        clearList();
        // If the "id" extra is missing, creationid is null and is passed to the request as is.
        creationid = getIntent().getStringExtra("id");

        lm = new LinearLayoutManager(getActivityContext());
        mlistView.setLayoutManager(lm);

        // Initialize Adapter.
        mAdapter = new FeedAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction.equals(SwipyRefreshLayoutDirection.TOP)) {
                    refreshData();
                } else if (direction.equals(SwipyRefreshLayoutDirection.BOTTOM)) {
                    // Pulling from the bottom does nothing
                }
            }
        });


        // Posted so the first load runs on a later pass of the main thread, after the refresh
        // layout is attached.
        reload.post(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        });
    }

    // Perform action when Swipe to Refresh gesture is made.
    private void refreshData() {
        // Stops the previous request, if any, before loadData replaces it in call.
        if (call != null) {
            call.cancel();
        }
        loadData();
    }

    /**
     * A simple function to clear the current list
     */
    public void clearList() {
        mlist.clear();
    }

    @Override
    public void endActivity() {
        finish();
    }

    private void loadData() {
        hideerror();
        reload.setRefreshing(true);
        // Only creationid varies between requests; every other argument is a fixed value.
        call = AppController.getService1(getActivityContext()).getposts(false, " ", " ", "ALL", "ALL", creationid);
        new SetRequest().get(getActivityContext())
                .set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject result) {
                        if (getActivityContext() != null) {
                            filldata(result.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            showerror(message);
                        }
                    }
                });
    }

    private void filldata(String result) {

        // Parse Object
        CreationResponse response = AppController.get(getActivityContext()).getGson().fromJson(result,
                CreationResponse.class);

        reload.setRefreshing(false);
        // The comparison ignores case, so "Success" or "SUCCESS" also count as success.
        if (response.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);

            childRating = response.getResponse().getChildposition();

            // Calling removeAll with the list itself empties it in place, so the adapter's
            // reference stays valid.
            mlist.removeAll(mlist);
            for (FeedObject obj : response.getResponse().getCreations()) {
                // Only creations whose status is y in either case are listed; for example, of
                // three items with statuses Y, n and y, two are kept.
                if (obj.getStatus().toLowerCase().equals("y")) {
                    mlist.add(obj);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showerror(response.getMessage());
        }
    }

    private void showerror(String error) {
        // An error is shown only when nothing is listed, so a failed refresh leaves earlier
        // results visible instead of covering them.
        if (mlist.isEmpty()) {
            error_msg.setText(error);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    private void hideerror() {
        error_msg.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 1 reloads the whole list from the server.
                case 1: {
                    refreshData();
                    break;
                }
                case 2: {
                    // The row is replaced only when the "position" extra is present.
                    // A position past the list end, or an empty lookup result, throws.
                    if (data.hasExtra("position")) {
                        mlist.set(data.getIntExtra("position", 0), FeedObject
                                .find(FeedObject.class, "mycreationsid = ?", data.getStringExtra("updateid")).get(0));
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_single_creation;
    }
}
