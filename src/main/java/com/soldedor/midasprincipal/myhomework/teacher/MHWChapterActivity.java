/*
 * Lists the chapters of one subject, first from a cached response and then from the server.
 * activityCreated sets up the list, adapter and pull-to-refresh, replays any cached JSON through
 * filldata and posts a first loadData. loadData sends success to filldata and failure to
 * showerror. filldata saves the raw JSON under getOfflineTag, parses it and rebuilds mlist in
 * place, so the adapter that holds the same list only needs notifying.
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
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterActivity;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Arrays;

public class MHWChapterActivity extends BaseActivity {
    RecyclerView mlistView;
    ArrayList<EclassChapterObject> mlist = null;
    MHWChapterAdapter mAdapter;
    ErrorView error_msg;
    SwipeRefreshLayout reload;
     /**
      * Both are static and filled from the launching intent in activityCreated, so they hold the
      * values of the chapter screen opened last.
      */
     public static String classid, subjectid;

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Select Chapter" ,null,true);

        // The subject key is spelled "Subjectid" with a capital S. loadData and getOfflineTag read
        // the same key from the intent again.
        classid = getIntent().getStringExtra("classid");
        subjectid =getIntent().getStringExtra("Subjectid");

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new MHWChapterAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);


        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // show the cached list first, then refresh from the server
        String curitem = getPref(getOfflineTag());
        // An empty stored value means nothing is cached, so the list stays empty until loadData
        // answers.
        if (!curitem.equals("")) {
            filldata(curitem);
        }

        // Posting defers the first load until the refresh layout is attached and laid out, so the
        // setRefreshing(true) in loadData can show its spinner.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();

            }
        });
    }

    private void loadData() {
        // The spinner is turned off again by filldata on success and by OnError on failure.
        reload.setRefreshing(true);
        new SetRequest()
                .get(getActivityContext())
                .set(AppController
                        .getService1(getActivityContext())
                        .eclassChapter("",getPref("tempSel"),getIntent().getStringExtra("Subjectid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null)
                            filldata(response.toString());
                    }
                    @Override
                    public void OnError(String msg, String type, int responseCode) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // The error type is handed to the view before showerror sets the
                            // message.
                            error_msg.setType(type);
                            showerror(msg);
                        }
                    }
                });
    }

    /**
     * Keys the cache by selection, user, subject and parent. For example, tempSel "A", userId "7",
     * Subjectid "3" and no "parentid" extra give
     * "Aeclasssubjectchapter_list-studentid-7-subject-3--parentidnull", because Java writes a null
     * string as "null".
     */
    public String getOfflineTag() {


        return getPref("tempSel") + "eclasssubjectchapter_list-studentid-"
                + getPref("userId") + "-subject-" + getIntent().getStringExtra("Subjectid")
                + "--parentid" + getIntent().getStringExtra("parentid");
    }


    private void filldata(String response) {
        // The raw text is saved before it is parsed, so even a response whose type is not success
        // is what gets replayed on the next start.
        setPref(getOfflineTag(), response);
        EclassChapterActivity.EclassSubjectResponse mResponse = AppController.get(getActivityContext())
                .getGson().fromJson(response,
                        EclassChapterActivity.EclassSubjectResponse.class);

        reload.setRefreshing(false);

        // The type is compared case-insensitively, so "Success" and "SUCCESS" also count.
        if (mResponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // The list is emptied in place rather than replaced, because the adapter holds this
            // same ArrayList.
            mlist.removeAll(mlist);
            for (EclassChapterObject obj : mResponse.getResponse()) {
                // A chapter is skipped when its hiddenin array contains the current "tempSel"
                // value. For example, hiddenin ["B"] hides the chapter when tempSel is "B" and
                // keeps it when tempSel is "A".
                if (!Arrays.asList(obj.getHiddenin()).contains(getPref("tempSel"))) {
                    mlist.add(obj);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // The old rows are cleared first, so showerror, which only acts on an empty list,
            // always displays this message.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();

            error_msg.setType("S");
            showerror(mResponse.getMessage());

        }

    }


    private void showerror(String msg) {
        // The error only covers the screen when there are no rows, so a failed refresh leaves rows
        // already shown from the cache in place.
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
        // A RESULT_OK for request 25 is passed back to this screen's caller. finish runs for every
        // returned result, so coming back from any launched screen closes this one.
        if (resultCode == RESULT_OK && requestCode == 25) {
            setResult(RESULT_OK);
        }
         finish();
    }

    public class EclassSubjectResponse extends ResponseArray<EclassChapterObject> {
    }
}
