/*
 * Shows the chapter list for the subject stored under "tempSubject", showing a cached copy first
 * and then refreshing it from the server. activityCreated wires the adapter to mlist, which
 * filldata later refills in place, and posts the first loadData so it runs after the layout pass.
 * Every response string, whether from the cache or the network, goes through filldata. filldata
 * caches the string under a key tied to the user and subject, then either fills the list or shows
 * the server message.
 */
package com.soldedor.midasprincipal.teacheronline.onlinechapter;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class OnlineChapterActivity extends BaseActivity  {
    RecyclerView mlistView;
    TextView error_msg;
    SwipeRefreshLayout reload;

    ArrayList<EclassChapterObject> mlist=null;
    OnlineChapterAdapter mAdapter;
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return R.layout.activity_online_chapter;
    }

    @Override
    public void activityCreated() {
        pageTitle("Select Chapter",null,true);
        mlist=new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter =new OnlineChapterAdapter(getActivityContext(),mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // A stored response is shown at once; any failure while parsing or showing the cached
        // string is ignored, and the network load still runs.
        String local=getPref(getofflinetag());
        if(!local.equals("")) {
            try {
                filldata(local);
            }catch (Exception e){}
        }
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }


    private String getofflinetag() {
        // Example: userId 12 and tempSubject 5 give
        // "onlineteacherchapter_list-studentid-12-subject-5", so each user and subject keeps its
        // own cache.
        return "onlineteacherchapter_list" + "-" + "studentid" + "-" + getPref("userId") + "-" + "subject" + "-" + getPref("tempSubject")+"";
    }

    private void loadData() {
        new SetRequest().get(getActivityContext()).set(
                AppController.getService1(getActivityContext()).onlinechapter(getPref("tempSubject"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject res) {
                if(getActivityContext()==null)
                    return;
                filldata(res.toString());
            }
            @Override
            public void OnError(String errorMessage, String errorDetail, int errorCode) {
                if(getActivityContext()==null)
                    return;
                reload.setRefreshing(false);
                showerror(errorMessage);
            }
        });
    }

    private void filldata(String ss) {
        // The raw string is stored before parsing, so a non-success reply is cached too and
        // replayed the next time the screen opens.
        setPref(getofflinetag(),ss);
        EclassSubjectResponse response= AppController.get(getActivityContext()).getGson().fromJson(ss, EclassSubjectResponse.class);
        reload.setRefreshing(false);
        // The type check ignores case, so "SUCCESS" also counts; the list is cleared and refilled
        // in place because the adapter holds this same mlist object.
        if( response.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            mlist.removeAll(mlist);
            mlist.addAll(response.getResponse());
            mAdapter.notifyDataSetChanged();
        }else{
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(response.getMessage());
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

    private void showerror(String message) {
        // An error shows only over an empty list, so a failed refresh keeps cached rows visible
        // without a message. The non-success branch in filldata clears the list first, so its
        // message always appears.
        if(mlist.isEmpty()) {
            error_msg.setText(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    public class EclassSubjectResponse extends ResponseArray<EclassChapterObject> { }
}
