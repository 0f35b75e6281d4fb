/*
 * Shows a subject's practice exams in a pull-to-refresh list, backed by a per-user, per-subject
 * cache. On creation any cached JSON fills the list at once. Each resume and each swipe then
 * fetches a fresh list and passes it through filldata, which re-caches it, parses it and either
 * replaces the rows or shows an error. A failed network result sends the user to the chapter
 * picker and closes this screen. Alongside this, a one-second handler timer counts the time
 * between onStart and onStop and reports the total when the activity is destroyed.
 */
package com.soldedor.midasprincipal.practiceexam.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.practiceexam.chapterlist.PracticeChapterActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Titles;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class PracticeListActivity extends BaseActivity {

    /**
     * Created in activityCreated and shared with the adapter, so it is changed in place rather
     * than reassigned.
     */
    ArrayList<PracticeListObject> mlist = null;
    PracticeListAdapter mAdapter;
    RecyclerView mlistView;
    ErrorView error_msg;
    SwipeRefreshLayout reload;
    Button add_new_btn;

    @Override
    public int myLayout() {
        return R.layout.activity_practice_list;
    }

    @Override
    public void activityCreated() {
        pageTitle(Titles.getPE(this) + " - " + getIntent().getStringExtra("title"), null, true);
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new PracticeListAdapter(mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // The cached response is shown without waiting for the network, and loadNew false keeps a
        // cached error from redirecting to the chapter picker.
        String offlineData = getPref(offlinetag());
        if (!offlineData.equals("")) {
            filldata(offlineData, false);
        }
    }

    public void addNew() {
        // Forwards the title and the minchap extra, which defaults to 0 when absent.
        startActivity(new Intent(this, PracticeChapterActivity.class).putExtra("title", getIntent().getStringExtra("title")).putExtra("minchap", getIntent().getIntExtra("minchap", 0)));
    }

    private void loadData() {
        reload.setRefreshing(true);
        // Requests the list for the Subjectid extra; both callbacks stop the refresh spinner,
        // success through filldata and failure directly.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).practiceExamList(null, null, getIntent().getStringExtra("Subjectid"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject json) {
                if (getActivityContext() != null) {
                    filldata(json.toString(), true);
                }
            }

            @Override
            public void OnError(String message, String TYPE, int code) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    // Passes the request-level error type to the error view before the message is
                    // shown.
                    error_msg.setType(TYPE);
                    // showerror shows this only when the list is empty, so cached rows stay on
                    // screen after a failed refresh.
                    showerror(message);
                }
            }
        });

    }

    private void filldata(String data, boolean loadNew) {
        // Every payload is cached before parsing, including one whose type is not success, so the
        // next launch starts from the same state.
        setPref(offlinetag(), data);

        PracticeExamListResponse pre = AppController.get(getActivityContext()).getGson().fromJson(data, PracticeExamListResponse.class);
        reload.setRefreshing(false);
        // The type match ignores case, so "Success" and "SUCCESS" both count.
        if (pre.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // removeAll with the list itself empties it while keeping the same list object the
            // adapter holds.
            mlist.removeAll(mlist);
            mlist.addAll(pre.getResponse());
            mAdapter.notifyDataSetChanged();

        } else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            // A failure reported in the response body uses error type "S", unlike the
            // request-level type passed in OnError.
            error_msg.setType("S");
            showerror(pre.getMessage());
            // Only a network response (loadNew true) redirects; the cached copy read at startup
            // only shows the error.
            if(loadNew && mlist.size() == 0){
                startActivity(new Intent(this, PracticeChapterActivity.class).putExtra("title", getIntent().getStringExtra("title")));
                finish();
            }
        }
    }

    /**
     * Gives Gson a concrete class with the element type fixed to PracticeListObject.
     */
    public class PracticeExamListResponse extends ResponseArray<PracticeListObject> {
    }


    private void showerror(String msg) {
        // Errors appear only over an empty list; otherwise the message is dropped and the rows
        // stay.
        if (mlist.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    /*------- Offline Data ------*/

    public String offlinetag() {
        // Combines the tempuserid preference and the Subjectid extra so each user and subject
        // keeps its own cache; a missing Subjectid puts "null" into the key.
        return "eclassPracticeExamsubjectchapter_list-studentid-" + getPref("tempuserid") + "-subject-" + getIntent().getStringExtra("Subjectid");
    }

    /*------ Close Activity/BaseActivity Method ------*/
    @Override
    public void endActivity() {
        finish();
    }

    /*------ Resume Method ------*/
    @Override
    protected void onResume() {
        super.onResume();
        // Posting queues the load on the refresh view's message queue, so it runs after onResume
        // returns rather than inside it.
        reload.post(new Runnable() {
            public void run() {
                loadData();
            }
        });

    }

    /*------ TIMER ------*/
    long timeInMilliseconds = 0L;
    /**
     * Milliseconds from earlier start/stop sessions; updatedTime adds the current session's last
     * sample to this.
     */
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    boolean timerstatus = false;
    private long startTime = 0L;
    private Handler customHandler = new Handler();
    /**
     * Restarts the timer once a second while it is stopped, but only after startchecker has posted
     * it; starttimer removes it again.
     */
    private Runnable checkerThread = new Runnable() {
        public void run() {
            if (!timerstatus) {
                starttimer();
            }
            customHandler.postDelayed(this, 1000);
        }
    };

    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            if (timerstatus) {
                // Sampled once a second, so the total can trail the real time by up to a second.
                // For example, a stop about 2.7 s after a start finds a last sample of about 2000
                // ms, and that is what goes into timeSwapBuff.
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
                updatedTime = timeSwapBuff + timeInMilliseconds;
                customHandler.postDelayed(this, 1000);
            }
        }
    };

    public void starttimer() {
        timerstatus = true;
        // uptimeMillis does not advance during deep sleep, so sleep time is not counted.
        startTime = SystemClock.uptimeMillis();
        stopchecker();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    public void stoptimer() {
        timerstatus = false;
        // Folds the last sample into the running total before the update loop is removed.
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
        stopchecker();
    }

    public void startchecker() {
        customHandler.postDelayed(checkerThread, 0);
    }

    public void stopchecker() {
        customHandler.removeCallbacks(checkerThread);
    }

    /*------ Inherit Method ------*/
    @Override
    protected void onStop() {
        super.onStop();
        // The timer runs only while the activity is started, so time in the background is not
        // counted.
        stoptimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        starttimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the accumulated updatedTime as a string together with the stored subject and
        // chapter preferences.
        TrackEvent.TrackDuration(this, getPref("tempSubject"), getPref("tempChapter"), "PE", "ExamList", updatedTime + "");
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
