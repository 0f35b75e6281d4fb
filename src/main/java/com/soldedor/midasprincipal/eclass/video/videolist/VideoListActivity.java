/*
 * Shows the tutorial videos of one chapter in a pull-to-refresh list. After the layout is bound,
 * activityCreated wires the RecyclerView to an adapter over mlist and starts loadData. The network
 * callback hands the JSON to filldata, which parses it with Gson and either replaces mlist's
 * contents or empties mlist and shows the error view. mlist is the one list the adapter holds, so
 * it is changed only in place, each time followed by notifyDataSetChanged.
 */
package com.soldedor.midasprincipal.eclass.video.videolist;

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
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.mlistView)
    RecyclerView mlistView;

    VideoAdapter mAdapter;

    ArrayList<VideoListObject> mlist = null;

    Call<JsonObject> call;

    public static String chaptersid;

    @BindView(R.id.error_msg)
    ErrorView error_msg;

    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    @Override
    public int myLayout() {
        return R.layout.activity_video_list;
    }

    @Override
    public void activityCreated() {
        pageTitle("Tutorial videos", null, true);
        // The public static field keeps the chapter id of the last created instance; loadData
        // reads the extra directly instead.
        chaptersid = getIntent().getStringExtra("chapterid");

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new VideoAdapter(mlist);
        mlistView.setAdapter(mAdapter);


        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The first load runs from the view's message queue rather than inline, after
        // activityCreated has returned.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });

    }



    private void loadData() {

        reload.setRefreshing(true);

        new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getVideoList(getIntent().getStringExtra("chapterid"), "App"))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        if (getActivityContext() != null) {
                            filldata(jsonObject.toString());
                        }
                    }

                    @Override
                    public void OnError(String error, String type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            error_msg.setType(type);
                            showerror(error);
                        }
                    }
                });

    }


    /**
     * A concrete subclass fixes ResponseArray's type argument in the class itself, so Gson can
     * resolve the element type as VideoListObject.
     */
    public class EclassVideoResponse extends ResponseArray<VideoListObject> {
    }

    private void filldata(String jsonObject) {

        EclassVideoResponse response = AppController.get(getActivityContext()).getGson().fromJson(jsonObject, EclassVideoResponse.class);
        reload.setRefreshing(false);

        // Type is compared case-insensitively, so "Success" and "SUCCESS" both take this branch.
        if (response.getType().toLowerCase().equals("success")) {

            error_msg.setVisibility(View.GONE);
            mlist.removeAll(mlist);
            mlist.addAll(response.getResponse());
            mAdapter.notifyDataSetChanged();


        } else {

            // Clearing first leaves mlist empty, so the showerror call below always displays the
            // message.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(response.getMessage());


        }


    }

    /**
     * The error appears only when no items are listed. A failed refresh over an existing list
     * leaves the items visible and the error view as it was.
     */
    private void showerror(String mmsg) {
        if (mlist.isEmpty()) {
            error_msg.setError(mmsg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
