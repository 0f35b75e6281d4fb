/*
 * Lists the subjects for the stored class selection, first from a cached response and then from
 * the server. activityCreated sets up the list, adapter and pull-to-refresh, replays any cached
 * JSON and posts a first loadData. filldata saves the raw JSON under getofflinetag, parses it,
 * refills mlist in place and stores "activeflag". showerror covers the screen only when the list
 * is empty.
 */
package com.soldedor.midasprincipal.myhomework.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Arrays;

public class MHWSubjectActivity extends BaseActivity {
    RecyclerView mlistView;
    ArrayList<EclassSubjectObject> mlist = null;
    MHWSubjectAdapter mAdapter;
    ErrorView error_msg;
    SwipeRefreshLayout reload;
    /**
     * This is static, starts as a single space and is overwritten from the intent in
     * activityCreated.
     */
    public static String classid = " ";

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Subjects",null,true);

       // This is read from the intent, but the request and the cache key use the stored
       // "childtempclassid" instead.
       classid= getIntent().getStringExtra("classid");
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new MHWSubjectAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // show the cached list first, then refresh from the server
        String curitem = getPref(getofflinetag());
        if (!curitem.equals("")) {
            // If a cached response fails to parse or fill, the exception is dropped and the screen
            // goes on to the network load.
            try {
                filldata(curitem);
            } catch (Exception e) {
            }
        }

        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private String getofflinetag() {
        // Keys the cache by selection, user and class. For example, tempSel "A", userId "7" and
        // childtempclassid "12" give "Aeclasssubject_list-studentid-7-classid12".
        return getPref("tempSel") +"eclasssubject_list-studentid-"
                + getPref("userId") + "-classid" + getPref("childtempclassid");
    }

    private void loadData() {
        reload.setRefreshing(true);
        new SetRequest()
                .get(getActivityContext())
                .set(AppController
                        .getService1(getActivityContext())
                        .eclassSubject(getPref("tempSel"),getPref("tempSel"),getPref("childtempclassid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                            // filldata also turns the spinner off, so the spinner stops either
                            // way.
                            reload.setRefreshing(false);
                            filldata(response.toString());

                    }
                    @Override
                    public void OnError(String msg, String type, int responseCode) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            error_msg.setType(type);
                            showerror(msg);
                        }
                    }
                });
    }

    private void filldata(String response) {
        // The raw text is saved before parsing, so whatever the server returned last, success or
        // not, is replayed on the next start.
        setPref(getofflinetag(), response);
        EclassSubjectResponse mResponse = AppController.get(getActivityContext())
                .getGson().fromJson(response,
                        EclassSubjectResponse.class);

        reload.setRefreshing(false);

        if (mResponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            mlist.removeAll(mlist);
            for (EclassSubjectObject obj : mResponse.getResponse()) {
                // A subject is left out when its hiddenin array contains the current "tempSel"
                // value.
                if (!Arrays.asList(obj.getHiddenin()).contains(getPref("tempSel"))) {
                    mlist.add(obj);
                }
            }
            mAdapter.notifyDataSetChanged();
            // The response's activeflag is written to preferences on every successful fill.
            setPref("activeflag", mResponse.getActiveflag());
            // A success that leaves no visible subjects, because all were hidden or none were
            // sent, still shows the server's message.
            if (mlist.isEmpty())
                showerror(mResponse.getMessage());
        } else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            // The list was just cleared, so showerror always shows this message.
            showerror(mResponse.getMessage());
        }

    }

    private void showerror(String msg) {
        if (mlist.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_mhw_subjectlist;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 25 closes this screen. Other results leave it open.
        if (resultCode == RESULT_OK && requestCode == 25) {
            finish();
        }
    }

    public class EclassSubjectResponse extends ResponseArray<EclassSubjectObject> {
    }
}
