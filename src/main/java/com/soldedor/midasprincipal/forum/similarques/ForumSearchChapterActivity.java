/*
 * Shows the e-class chapters for the subject kept in preferences, first from a cached response
 * string and then from the server. activityCreated wires up the RecyclerView and pull-to-refresh,
 * fills the list from the cache if there is one, and posts loadData to fetch fresh data. The cache
 * path and loadData's success path both go through filldata, which rewrites the cache, parses the
 * JSON, and either replaces the shared mlist or shows an error. showerror acts only when mlist is
 * empty, so a failed refresh leaves the earlier rows on screen.
 */
package com.soldedor.midasprincipal.forum.similarques;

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
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;

public class ForumSearchChapterActivity extends BaseActivity {

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;


    /**
     * The adapter and filldata share this list, and filldata changes it in place rather than
     * replacing it, so the adapter keeps seeing the same object.
     */
    ArrayList<EclassChapterObject> mlist = null;
    ForumEclassChapAdapter mAdapter;
    Intent returnIntent;

    @Override
    public void activityCreated() {
        pageTitle("Select Chapter",null,true);
        
        returnIntent=getIntent();
mlist=new ArrayList<>();
mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new ForumEclassChapAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
loadData();
            }
        });
        // show the cached chapter list first, then refresh from the server
        String data=getPref(getPref("tempSel")+"eclasssubjectchapter_list-studentid-" + getPref("userId") + "-subject-"+getPref("tempSubject"));
        // The cache key joins tempSel, userId and tempSubject the same way filldata builds it when
        // writing, so a stored response is read back here; an empty cached string skips filldata.
        if(!data.equals("")){
            filldata(data);
        }
        // Runs the first fetch after the view has been laid out rather than directly inside
        // activityCreated.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private void loadData() {
        reload.setRefreshing(true);
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).eclassChapter(null,getPref("tempSel"),getPref("tempSubject"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // The JSON object is turned back into a string so it takes the same path as cached
                // data, and filldata stores it again.
                if(getActivityContext()!=null)filldata(object.toString());
            }

            @Override
            public void OnError(String message, String type, int code) {
                if(getActivityContext()!=null){
                    reload.setRefreshing(false);
                    error_msg.setType(type);
                    showerror(message);
                }
            }
        });

    }

    private void filldata(String data) {
        // The raw string is stored before parsing, so every fetch that reaches filldata overwrites
        // the cache, even when the response type is not success.
        setPref(getPref("tempSel")+"eclasssubjectchapter_list-studentid-" + getPref("userId") + "-subject-" + getPref("tempSubject"),data);
        EclassSubjectResponse response = AppController.get(getActivityContext()).getGson().fromJson(data, EclassSubjectResponse.class);
        reload.setRefreshing(false);


        // The comparison ignores case: a type of "Success" lowercases to "success" and takes the
        // list branch.
        if (response.getType().toLowerCase().equals("success")) {

            error_msg.setVisibility(View.GONE);
            // removeAll(mlist) empties the list in place before the new chapters are appended.
            mlist.removeAll(mlist);
            mlist.addAll(response.getResponse());

            mAdapter.notifyDataSetChanged();

        } else {
            // On a non-success type the list is cleared first, so showerror, which acts only on an
            // empty list, always shows the server message here.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(response.getMessage());


        }

    }

    private void showerror(String message) {
        if (mlist.isEmpty()) {
            error_msg.setError(message);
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

    @Override
    public int myLayout() {
        return R.layout.activity_listview;
    }

    /**
     * Typed wrapper so Gson can parse the response array as EclassChapterObject items.
     */
    public class EclassSubjectResponse extends ResponseArray<EclassChapterObject>{
        
    }
}
