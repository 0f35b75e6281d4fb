/*
 * Shows the courses as a two-column grid with full-width header rows. Cached JSON from preferences
 * is drawn at once, then a network request refreshes it, and pull-to-refresh repeats that request.
 * Each response is written back to the cache and parsed. Entries hidden for the current selection
 * are dropped, and the rest are regrouped under headers. `mlist` is shared by reference with the
 * adapter, so every change to it is followed by `notifyDataSetChanged`.
 */
package com.soldedor.midasprincipal.eclass.classlist;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import java.util.Arrays;
import java.util.List;

public class ClassListActivity extends BaseActivity{

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    List<ClassListObject> mlist = new ArrayList<>();

    ClassListAdapter mAdapter;

    /**
     * Static, so `ClassListAdapter` reads it in its click handler to pick the next screen. It
     * holds the "from" extra of the most recent launch.
     */
    public static String from = "";
    List<ClassListObject> tempCourseList=new ArrayList<>();
    String type_checker;
    public int myLayout() {
        return R.layout.activity_listview;
    }

    public Activity getActivityContext() {
        return this;
    }

    public void activityCreated() {
        pageTitle("Please Select a Course",null,true);

        from = getIntent().getStringExtra("from");

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item rows (view type 0) take one of the two columns; header rows (type 1) span
                // both, so each class-type group starts on a fresh line.
                return mAdapter.getItemViewType(position) == 0 ? 1 : 2;
            }
        });
        mlistView.setLayoutManager(gridLayoutManager);
        mAdapter = new ClassListAdapter(ClassListActivity.this,mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // The cache key combines the user id and the "Subjectid" extra, so each student and
        // subject pair has its own stored response. An empty string means nothing is cached.
        String resp = getPref("eclasssubjectchapter_list-studentid-" + getPref("userId") + "-subject-" + getIntent().getStringExtra("Subjectid"));
        if(!resp.equals("")) filldata(resp);

        // Posting the first load to the refresh layout's queue lets the spinner turn on after the
        // view is laid out. The cached rows stay on screen until the network reply replaces them.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private void loadData() {
        reload.setRefreshing(true);
        // On success the reply goes through the same `filldata` path as the cached string. On
        // error only the spinner stops and a message shows, so any existing rows remain.
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).geteClassList())
                .start(new OnResponse() {

                    @Override
                    public void OnSuccess(JsonObject resp) {
                        if(getActivityContext()!=null)
                            filldata(resp.toString());
                    }

                    @Override
                    public void OnError(String msg, String sub_msg, int status) {
                        if(getActivityContext()!=null) {
                            reload.setRefreshing(false);
                            showerror(msg);
                        }
                    }
                });
    }

    public class EclassListResponse extends ResponseArray<ClassListObject>{

    }

    private void filldata(String resp) {
        // The raw reply is cached before parsing, so a failure response is stored too and will be
        // shown from the cache on the next open.
        setPref("eclasssubjectchapter_list-studentid-" + getPref("userId") + "-subject-" + getIntent().getStringExtra("Subjectid"),resp);
        EclassListResponse r1 = AppController.get(getActivityContext()).getGson().fromJson(resp, EclassListResponse.class);
        reload.setRefreshing(false);
        // The check is case-insensitive, so "Success" and "SUCCESS" both fill the list. Any other
        // type empties the list and shows the server message.
        if(r1.getType().toLowerCase().equals("success")){
            error_msg.setVisibility(View.GONE);
            // Clearing before refilling keeps headers from an earlier fill from piling up when
            // `modifyCourseObjects` runs again.
            mlist.removeAll(mlist);
            for (ClassListObject doctor : r1.getResponse()){
                // An entry is skipped when its `hiddenin` array contains the "tempSel" preference
                // value.
                if (!Arrays.asList(doctor.getHiddenin()).contains(getPref("tempSel"))) {
                    mlist.add(doctor);
                }
            }
            modifyCourseObjects();
            mAdapter.notifyDataSetChanged();
            setPref("activeflag",r1.getActiveflag());
        }else{
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(r1.getMessage());
        }
    }

    // Inserts a header entry before each run of classes sharing the same user class type
    private void modifyCourseObjects() {
        // Types are compared case-insensitively with the previous entry. For example, [P1, P2, G1]
        // becomes [header P, P1, P2, header G, G1]. The headers are built with changer "true",
        // which the adapter maps to the header view type.
        for (int i=0;i<mlist.size();i++){
            if (i==0){
                type_checker=mlist.get(i).getUserclasstype();
                tempCourseList.add(new ClassListObject("true",mlist.get(i).getUserclasstype()));
                mlist.get(i).setChanger("false");
                tempCourseList.add(mlist.get(i));

            }else{
                if (mlist.get(i-1).getUserclasstype().toLowerCase().equals(mlist.get(i).getUserclasstype().toLowerCase())){
                    tempCourseList.add(mlist.get(i));
                    type_checker=mlist.get(i).getUserclasstype();
                }else{
                    tempCourseList.add(new ClassListObject("true",mlist.get(i).getUserclasstype()));
                    tempCourseList.add(mlist.get(i));
                    type_checker=mlist.get(i).getUserclasstype();
                }
            }
        }
        // The reordered list is copied back into the same `mlist` object, not replaced, because
        // the adapter holds that reference. The temp list is a field, so it is cleared for the
        // next call.
        mlist.clear();
        mlist.addAll(tempCourseList);
        tempCourseList.clear();
    }

    private void showerror(String msg) {
        // The error only shows when nothing is listed, so a failed refresh over cached rows leaves
        // those rows visible.
        if(mlist.isEmpty()){
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    public void endActivity() {
        finish();
    }
}
