/*
 * Shows a chapter's quizzes in a two-column grid. The intent's title, chapter id and subject id go
 * into static fields, along with a flag for a title outside Basic Latin. On start, a response
 * cached in preferences is shown at once, then the list is fetched from the server. Both cached
 * and fresh JSON pass through filldata, which caches it again, parses it and replaces the list
 * contents in place. Loads start from pull-to-refresh, from a posted task after creation, and on
 * every onResume. Errors appear only while the list is empty.
 */
package com.soldedor.midasprincipal.eclass.quizes;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;
import retrofit2.Call;

public class QuizesActivity extends BaseActivity {
   @BindView(R.id.mlistView)
    RecyclerView mlistView;
    QuizesAdapter mAdapter;
    public static String chapname, chapid, subid;
    public static Boolean isnepali = false;
    ArrayList<QuizesObject> mlist = null;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    Call<JsonObject> call;

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null,true);
        chapname = getIntent().getStringExtra("title");
        chapid = getIntent().getStringExtra("Chapterid");
        subid = getIntent().getStringExtra("Subjectid");


        // isnepali is true when any character of the title is outside Basic Latin
        isnepali = false;
        // For example, "Algebra" leaves the flag false, while a title with even one Devanagari
        // letter sets it true and stops the scan.
        for (int i = 0; i < chapname.length(); i++) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(chapname.charAt(i));
            if (unicodeBlock != Character.UnicodeBlock.BASIC_LATIN) {
                isnepali = true;
                break;

            } else {
                isnepali = false;
            }
        }

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));

        mAdapter = new QuizesAdapter(this, mlist);

        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();

            }
        });
        // A non-empty cached response is rendered before any network call, so the last list shows
        // even offline.
        String strdata = getPref(offlineTag());
        if (!strdata.equals("")) {
            filldata(strdata);

        }
        // Posting defers the first load until the queued layout pass has run on the message loop.
        reload.post(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    }
        );
    }

    /**
     * With userId 12, tempSel 3, Subjectid 5 and Chapterid 9 the key is
     * "eclassquizs_list-studentid-12-type3-subject-5-Chapterid-9", so each user, type, subject and
     * chapter has its own cache.
     */
    private String offlineTag() {
        return "eclassquizs_" + "list" + "-studentid-" + getPref("userId") + "-type" + getPref("tempSel") + "-subject-" + getIntent().getStringExtra("Subjectid") + "-Chapterid-" + getIntent().getStringExtra("Chapterid");
    }

    private void loadData() {
        reload.setRefreshing(true);
        // The request is built from tempSel and the chapter id; success hands the raw JSON text to
        // filldata, the same path the cached copy takes.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).eclassQuizList(getPref("tempSel"), getIntent().getStringExtra("Chapterid"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                if (getActivityContext() != null) filldata(result.toString());
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {
                    // A failed request stops the spinner and passes the failure type to the error
                    // view before the message is shown.
                    reload.setRefreshing(false);
                    error_msg.setType(type);
                    showerror(message);
                }

            }
        });
    }

    private void filldata(String result) {
        // Every response, including a non-success one, is cached before parsing, so the next start
        // shows it.
        setPref(offlineTag(),result);
        EclassSubjectResponse subjectresult=AppController.get(getActivityContext()).getGson().fromJson(result,EclassSubjectResponse.class);
        reload.setRefreshing(false);
        // The type is compared case-insensitively, so "Success" also counts.
        if (subjectresult.getType().toLowerCase().equals("success")) {

            error_msg.setVisibility(View.GONE);
            // The list is emptied in place rather than replaced, because the adapter holds this
            // same list object.
            mlist.removeAll(mlist);
            mlist.addAll(subjectresult.getResponse());
            mAdapter.notifyDataSetChanged();
        } else {
            // Clearing first makes the list empty, so showerror always displays the server's
            // message here.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(subjectresult.getMessage());
        }
    }

    private void showerror(String message) {
        // When items are already on screen, errors are ignored and the existing list stays
        // visible.
        if (mlist.isEmpty()) {
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched every time the activity returns to the foreground.
        loadData();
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
        return R.layout.activity_quizes;
    }

    /**
     * Gives Gson a concrete class for parsing a ResponseArray of QuizesObject, exposing type,
     * message and response.
     */
    public class EclassSubjectResponse extends ResponseArray<QuizesObject> {
    }
}
