/*
 * Shows the chapter list for the chosen subject, drawing first from a cached response and then
 * refreshing from the network. activityCreated sets up the list and pull-to-refresh, fills the
 * list from a preference string keyed by selection, user and subject if one exists, then posts a
 * load. filldata both writes that cache and parses the JSON, so each network reply, success or
 * not, replaces the stored copy. A child screen's OK result under request code 11 is passed back
 * to this screen's caller before it closes.
 */
package com.soldedor.midasprincipal.teacheronline.chapterlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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

import retrofit2.Call;

public class TOChapterActivity extends BaseActivity {

    TOChapterAdapter mAdapter;
    ArrayList<EclassChapterObject> mlist = null;
    Call<JsonObject> call;
    Intent returnIntent;
    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    @Override
    public int myLayout() {
        return R.layout.activity_listview;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        // The launching intent is reused as the result intent, so its extras go back to the caller
        // together with any added ones.
        returnIntent = getIntent();
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new TOChapterAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // With tempSel "A", userId "7" and tempSubject "3" the key is
        // "Aeclasssubjectchapter_list-studentid-7-subject-3", the same key filldata writes.
        String res = getPref(getPref("tempSel") + "eclasssubjectchapter_list-studentid-" + getPref("userId") + "-subject-" + getPref("tempSubject"));
        // An empty string means nothing is cached yet, so the list stays empty until loadData
        // answers.
        if (!res.equals("")) {
            filldata(res);
        }
        // Posting defers the first load until the refresh layout is attached, so its spinner can
        // be shown.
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
                .set(AppController.getService1(getActivityContext()).eclassChapter(null, getPref("tempSel"), getPref("tempSubject")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            // The reply is turned back into a string so it follows the same
                            // cache-and-parse path as the stored copy.
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            error_msg.setType(type);
                            showerror(message);
                        }
                    }
                });
    }

    private void filldata(String res) {
        // The raw response is stored before its type is checked, so an error reply also overwrites
        // the cache.
        setPref(getPref("tempSel") + "eclasssubjectchapter_list-studentid-" + getPref("userId") + "-subject-" + getPref("tempSubject"), res);
        EclassSubjectResponse eclassSubjectResponse = AppController.get(getActivityContext()).getGson().fromJson(res, EclassSubjectResponse.class);
        reload.setRefreshing(false);
        // The type is lowercased before comparing, so "Success" and "SUCCESS" are both accepted.
        if (eclassSubjectResponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // The list is cleared in place because the adapter holds this same list instance; a
            // new list would not reach the adapter.
            mlist.removeAll(mlist);
            mlist.addAll(eclassSubjectResponse.getResponse());
            mAdapter.notifyDataSetChanged();
        } else {
            // On a non-success reply the list is emptied first, so showerror always finds it empty
            // and displays the message.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(eclassSubjectResponse.getMessage());
        }
    }

    private void showerror(String resason) {
        // On a network error with cached chapters on screen, the list stays visible and no error
        // view appears.
        if (mlist.isEmpty()) {
            error_msg.setError(resason);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 11 is forwarded; anything else leaves this screen
        // open.
        if (resultCode == RESULT_OK && requestCode == 11) {
            Bundle b = data.getExtras();
            Parcelable forumobj = b.getParcelable("forumobj");
            b.putParcelable("forumobj", forumobj);
            returnIntent.putExtras(b);
            setResult(RESULT_OK, returnIntent);
            getActivityContext().finish();
        }
    }

    /**
     * A concrete subclass gives Gson the element type of the generic response, so the items parse
     * as EclassChapterObject.
     */
    public class EclassSubjectResponse extends ResponseArray<EclassChapterObject> {
    }
}
