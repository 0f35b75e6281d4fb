/*
 * Loads the reference items for a chapter into a swipe-to-refresh list, and shows an error text
 * when nothing can be shown. activityCreated gives mlist to the adapter and triggers loadData both
 * on start and on every swipe. loadData sends the request, and filldata or showerror handles the
 * result. mlist is only changed in place, and each change is followed by notifyDataSetChanged.
 */
package com.soldedor.midasprincipal.eclass.reference.list;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class ReferenceListActivity extends BaseActivity {

    ArrayList<ReferenceObject> mlist = null;

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    ReferencesAdapter mAdapter;
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return R.layout.activity_reference_list;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {

        pageTitle(getIntent().getStringExtra("title"), null, true);

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new ReferencesAdapter(mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Posting delays the first load until the layout is attached, so the refresh indicator set
        // in loadData can show on start.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private void loadData() {
        reload.setRefreshing(true);

        // The chapter id from the intent is saved under tempChapter before the request, which also
        // reads the referenceTrack and tempSubject preferences.
        setPref("tempChapter", getIntent().getStringExtra("chapterid"));
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getRefernceList(getIntent().getStringExtra("chapterid"), getPref("referenceTrack"), getPref("tempSubject"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null)
                    filldata(response.toString());
            }

            @Override
            public void OnError(String msg, String type, int responseCode) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    showerror(msg);
                }
            }
        });

    }

    private void filldata(String s) {
        EclassSubjectResponse resp = AppController.get(getActivityContext()).getGson().fromJson(s, EclassSubjectResponse.class);

        reload.setRefreshing(false);

        // The type is compared case-insensitively, so Success or SUCCESS also count; any other
        // type empties the list and shows the response message.
        if (resp.getType().toLowerCase().equals("success")) {

            error_msg.setVisibility(View.GONE);
            // removeAll with the list itself empties it while keeping the same instance the
            // adapter was given.
            mlist.removeAll(mlist);
            mlist.addAll(resp.getResponse());

            mAdapter.notifyDataSetChanged();

        } else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(resp.getMessage());
        }
    }


    private void showerror(String errorMsg) {

        // The message appears only when the list is empty, so a failed refresh with items already
        // shown keeps those items and shows no error text.
        if (mlist.isEmpty()) {
            error_msg.setText(errorMsg);
            error_msg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void endActivity() {
        finish();
    }

    /**
     * The concrete subclass fixes ResponseArray's type parameter to ReferenceObject, so Gson knows
     * the element type when parsing.
     */
    public class EclassSubjectResponse extends ResponseArray<ReferenceObject> {
    }

}
