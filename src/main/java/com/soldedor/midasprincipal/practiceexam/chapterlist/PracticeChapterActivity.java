/*
 * Lists the chapters of the currently selected subject so the user can tick chapters for a
 * practice exam, then passes the chosen ids to AddPracticeActivity. On creation it sets up the
 * RecyclerView with an adapter over mlist and starts a fetch with the refresh spinner showing;
 * pull-to-refresh repeats the fetch. Successful responses are parsed, chapters hidden for the
 * current "tempSel" preference are dropped, and the buttons appear only when chapters remain. Both
 * buttons build ids as a string with a comma before each chapter id, which the next screen relies
 * on. mlist is shared by reference with the adapter, so it is cleared and refilled in place rather
 * than replaced.
 */
package com.soldedor.midasprincipal.practiceexam.chapterlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.practiceexam.addnew.AddPracticeActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

public class PracticeChapterActivity extends BaseActivity {
    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.all_chapter)
    Button all_chapter;

    PracticeChapterAdapter mAdapter;
    ArrayList<PracticeChapterObject> mlist = null;
    /**
     * Minimum number of chapters the user must tick before next is accepted.
     */
    int maxcnt=4;

    @Override
    public void activityCreated() {
        pageTitle("Choose Chapters", null, true);
        all_chapter.setVisibility(View.GONE);
        try {
            // getIntExtra returns the default 0 when "minchap" is absent, so the initial 4 is
            // replaced and no minimum applies in that case.
            maxcnt=getIntent().getIntExtra("minchap",0);
        }catch (Exception e){}
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new PracticeChapterAdapter(mlist);
        mlistView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Posting defers the spinner and the first fetch until the layout is attached, so the
        // spinner is visible while the first request runs.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                loadData();
            }
        });
    }

    Call<JsonObject> call;

    private void loadData() {
        // Requests chapters for the "tempSel" and "tempSubject" preferences; the first argument is
        // passed as null.
        new SetRequest().get(getActivityContext()).set(
                AppController.getService1(getActivityContext()).eclassChapter(null, getPref("tempSel"), getPref("tempSubject"))
        ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    filldata(object.toString());
                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {
                    // On failure the current list is kept, so showerror displays the message only
                    // if no chapters are on screen yet.
                    reload.setRefreshing(false);
                    showerror(message);
                }
            }
        });
    }

    /**
     * A concrete subclass gives Gson a class whose superclass fixes the element type to
     * PracticeChapterObject, which a bare generic type would lose to erasure.
     */
    public class EclassListResponse extends ResponseArray<PracticeChapterObject> {
    }

    private void filldata(String response) {
        EclassListResponse eclassListResponse = AppController.get(getActivityContext()).getGson().fromJson(response, EclassListResponse.class);
        reload.setRefreshing(false);
        // The type check ignores case, so "Success" and "SUCCESS" also count.
        if (eclassListResponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // The list is cleared in place because the adapter holds this same list.
            mlist.removeAll(mlist);
            for (PracticeChapterObject mobj : eclassListResponse.getResponse()) {
                // A chapter is skipped when its hiddenin array contains the current "tempSel"
                // value, and every kept chapter starts unselected.
                if (!Arrays.asList(mobj.getHiddenin()).contains(getPref("tempSel"))) {
                    mobj.setSelect(false);
                    mlist.add(mobj);
                }
            }
            mAdapter.notifyDataSetChanged();
            if (mlist.isEmpty()) {
                all_chapter.setVisibility(View.GONE);
                next_btn.setVisibility(View.GONE);
                showerror("No Chapters available");
            }else {
                all_chapter.setVisibility(View.VISIBLE);
                next_btn.setVisibility(View.VISIBLE);
            }
        } else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            all_chapter.setVisibility(View.GONE);
            next_btn.setVisibility(View.GONE);
            showerror(eclassListResponse.getMessage());
        }
    }

    private void showerror(String msg) {
        // Messages appear only when no chapters are listed, so a refresh error never covers an
        // existing list.
        if (mlist.isEmpty()) {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.next_btn)
    void next_btn() {
        String ids = "";
        int count=0;
        // For example, ticking chapters 3 and 7 gives ids ",3,7" and a count of 2, and with maxcnt
        // at 4 that shows the minimum toast.
        for (PracticeChapterObject mobj : mAdapter.getModifyList()) {
            // An item whose selection check throws NullPointerException is treated as unticked.
            try {
                if (mobj.getSelect()) {
                    ids += "," + mobj.getChapterid();
                    count++;
                }
            } catch (NullPointerException e) {
            }
        }
        // ids is empty only when nothing was ticked, so this check comes before the minimum check.
        if (ids.length() == 0) {
            Toast.makeText(this, "Please select chapter", Toast.LENGTH_SHORT).show();
        } else if(count<maxcnt){
            Toast.makeText(this, "Please select atleast "+maxcnt+" chapters", Toast.LENGTH_SHORT).show();
        }else {
            startActivity(new Intent(this, AddPracticeActivity.class).putExtra("ids", ids).putExtra("title",getIntent().getStringExtra("title")));
        }
    }

    @OnClick(R.id.all_chapter)
    void all_chapter(){
        String ids="";
        // Takes every chapter in the adapter's list, ticked or not, with no minimum check.
        for (PracticeChapterObject mobj : mAdapter.getModifyList()) {
                 ids += "," + mobj.getChapterid();
        }
        startActivity(new Intent(this, AddPracticeActivity.class).putExtra("ids", ids).putExtra("title",getIntent().getStringExtra("title")));
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_practice_chapter;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
