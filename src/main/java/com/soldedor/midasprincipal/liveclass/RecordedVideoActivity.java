/*
 * Shows a chapter's recorded videos followed by pages of question entries in one RecyclerView. A
 * load first fetches the video list and wraps each video as a ForumObject in mflist. Whether that
 * fetch succeeds or fails, it then requests questions. The question request is also used for
 * paging: it sends lastdate as a cursor, and each page is appended after the video entries.
 * Swipe-to-refresh sets lastdate to a single space so the next question response rebuilds the list
 * from the videos. The pending and remaning flags gate scroll-triggered paging, and a trailing
 * "load" entry marks a page in progress.
 */
package com.soldedor.midasprincipal.liveclass;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.video.videolist.VideoListActivity;
import com.soldedor.midasprincipal.eclass.video.videolist.VideoListObject;
import com.soldedor.midasprincipal.forum.ForumActivity;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class RecordedVideoActivity extends BaseActivity {
    RecyclerView mlistView;
    ErrorView error_msg;
    SwipeRefreshLayout reload;
    LinearLayoutManager lm;
    RecordedAdapter mAdapter;

    /**
     * Static, so the speech engine is shared across instances; it is recreated in onStart and shut
     * down in onStop.
     */
    public static TextToSpeech t1;
    public static String cdate = "";
    /**
     * Timestamp in milliseconds of the last question request or successful response, used to
     * accumulate duration.
     */
    public static long ctime;
    /**
     * Milliseconds accumulated across question requests since the last successful one, sent with
     * each request and reset to 0 on success.
     */
    public static long duration;
    public static int cp;
    public static String chaptersid;
    String display = "ALL";
    /**
     * Paging cursor sent with the question request; a single space marks a full refresh.
     */
    String lastdate = "";
    Boolean remaning = true;
    ArrayList<VideoListObject> mlist = null;
    ArrayList<ForumObject> mflist = null;

    /**
     * True while a question request is in flight, so scrolling to the bottom cannot start a second
     * one.
     */
    Boolean pending = false;
    /**
     * Message and type stored when the video list fails, later shown if the question request fails
     * too.
     */
    String errmsg = "Please try again", errcod = "";



    public class EclassVideoResponse extends ResponseArray<VideoListObject> {
    }



    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        chaptersid = getIntent().getStringExtra("chapterid");
        mlist = new ArrayList<>();
        mflist = new ArrayList<>();
        lm = new LinearLayoutManager(getActivityContext());
        mlistView.setLayoutManager(lm);
        // The adapter gets both lists, but rows are rebuilt from mflist, which holds the video
        // entries followed by the questions.
        mAdapter = new RecordedAdapter(RecordedVideoActivity.this, mlist, mflist);
        mlistView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The single space tells filldatas to clear the list and rebuild it from the
                // videos instead of appending a page.
                lastdate = " ";
                loadData();

            }
        });
        // Posted to the view's queue so the first load and its spinner start once the layout is
        // attached; here lastdate is still empty, so the first question page is appended rather
        // than cleared.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                loadData();
            }
        });

        mlistView.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int last, first;
                try {
                    // cp is compared against the visible range; for example, with first 3 and last
                    // 7, a cp of 9 stops speech and clears every speaking flag so those rows
                    // redraw.
                    first = lm.findFirstVisibleItemPosition();
                    last = lm.findLastCompletelyVisibleItemPosition();
                    // stop speech once the item being read scrolls out of view
                    if (first > cp || last < cp) {
                        t1.stop();
                        for (int i = 0; i < mflist.size(); i++) {
                            if (mflist.get(i).getSpeaking()) {
                                mflist.get(i).setSpeaking(false);
                                mAdapter.notifyItemChanged(i);

                            }
                        }
                    }
                } catch (Exception e) {
                }
                // canScrollVertically(1) is false once the list cannot move further down, which is
                // the trigger for the next page.
                if (!recyclerView.canScrollVertically(1)) {
                    try {
                        // The check skips paging while a "load" entry is already last and needs
                        // more than one entry; on an empty list the get throws and the catch
                        // ignores it.
                        if (!mflist.get(mflist.size() - 1).getUid().equals("load") && mflist.size() > 1) {
                            onScrolledToBottom();
                        }

                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    private void loadData() {
        reload.setRefreshing(true);
        // The chapter id is read again from the intent; the response is handled only while the
        // activity context is non-null.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getVideoList(getIntent().getStringExtra("chapterid"), "App")).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject json) {
                if (getActivityContext() != null) {
                    filldata(json.toString());
                }
            }

            @Override
            public void OnError(String err, String type, int code) {
                if (getActivityContext() != null) {
                    // A failed video fetch still requests questions, so the screen can show
                    // questions without videos.
                    callQuestion();
                    errmsg = err;
                    errcod = type;
                }
            }
        });
    }

    private void filldata(String json) {
        VideoListActivity.EclassVideoResponse res = AppController.get(getActivityContext()).getGson().fromJson(json, VideoListActivity.EclassVideoResponse.class);
        if (res.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Empties mlist; clearList then clears mflist and re-adds nothing, since mlist is
            // empty at that point.
            mlist.removeAll(mlist);
            clearList();
            mlist.addAll(res.getResponse());
            mAdapter.notifyDataSetChanged();
            // Appends one entry per video to mflist, so videos sit ahead of any question entries
            // added later.
            checkvideolist();
        } else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(res.getMessage());
        }
        // Runs after both the success and the failure branches, so each video load is followed by
        // a question request.
        callQuestion();
    }

    // wraps each video as a forum entry so videos and questions share one list
    private void checkvideolist() {
        // Each video becomes a ForumObject of type "svideo", with its duration stored in the date
        // field and its content id in the question id field, so the adapter can lay it out as a
        // list row.
        if (!mlist.isEmpty()) {
            for (int i = 0; i < mlist.size(); i++) {
                ForumObject fo = new ForumObject("svideo");
                fo.setQuestiontext(mlist.get(i).getTitle());
                fo.setViews(mlist.get(i).getViews());
                fo.setDataposteddatetime(mlist.get(i).getDuration());
                fo.setQuestionimage(mlist.get(i).getThumb());
                fo.setQuestionsofstudentsid(mlist.get(i).getSlidescontentid());
                fo.setMediatype(mlist.get(i).getSource());
                fo.setQuestionvideo(mlist.get(i).getLink());
                fo.setIsviewed(mlist.get(i).getIsviewed());
                mflist.add(fo);
            }
        }

    }

    private void callQuestion() {
        pending = true;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        // Stamps the request with the current local time to the millisecond.
        cdate = sdf.format(cal.getTime());
        // Adds the time since the last stamp: with ctime 1000 and now 4000, duration grows by 3000
        // before ctime moves to 4000.
        duration = duration + (Calendar.getInstance().getTimeInMillis() - ctime);
        ctime = Calendar.getInstance().getTimeInMillis();
        // Sends the selection, subject and chapter from preferences together with the accumulated
        // duration, the timestamp, the lastdate cursor and the "ALL" filter.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getQuestion(getPref("tempSel"), String.valueOf(duration), cdate, lastdate, display, getPref("tempSubject"), getPref("tempChapter"), "")).start(new com.soldedor.midasprincipal.util.retrofitv1.OnResponse() {
            @Override
            public void OnSuccess(JsonObject json) {
                if (getActivityContext() != null) {
                    hideloading();
                    reload.setRefreshing(false);
                    filldatas(json.toString());
                    pending = false;
                }
            }

            @Override
            public void OnError(String err, String type, int code) {
                if (getActivityContext() != null) {
                    hideloading();
                    reload.setRefreshing(false);
                    // Uses errcod and errmsg saved from the video-list failure, or their defaults,
                    // rather than this request's err and type.
                    error_msg.setType(errcod);
                    reload.setRefreshing(false);
                    showerror(errmsg);
                    pending = false;
                }
            }
        });
    }

    private void filldatas(String json) {
        ForumActivity.ForumResponse res = AppController.get(getActivityContext()).getGson().fromJson(json, ForumActivity.ForumResponse.class);
        reload.setRefreshing(false);
        if (res.getType().toLowerCase().equals("success")) {
            // A successful response restarts the duration count from now.
            duration = 0;
            ctime = Calendar.getInstance().getTimeInMillis();
            cdate = "";
            error_msg.setVisibility(View.GONE);
            try {
                // On refresh, the old page is dropped and only the video entries are re-added
                // before the new questions are appended.
                if (lastdate.equals(" ")) {
                    clearList();
                }
            } catch (NullPointerException e) {
                clearList();
            }

            mflist.addAll(res.getResponse());
            mAdapter.notifyDataSetChanged();
            // An empty page ends paging: remaning stays false until a later response brings items.
            if (res.getResponse().isEmpty()) {
                remaning = false;
                Toast.makeText(getActivityContext(), "No more videos available.", Toast.LENGTH_SHORT).show();
            } else {
                remaning = true;
                // The next request continues from the last item's date; for example, a page whose
                // last entry has lastdate D sends D next time.
                lastdate = res.getResponse().get(res.getResponse().size() - 1).getLastdate();
            }
        } else {
            // On failure the list is reset to the videos only during a refresh; during paging the
            // existing entries stay.
            if (lastdate.equals(" ")) {
                clearList();
            }
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(res.getMessage());
        }
    }

    private void clearList() {
        mflist.clear();
        checkvideolist();
    }

    private void onScrolledToBottom() {
        // Paging runs only when no request is pending and the last page was not empty; otherwise
        // it just stops the spinner.
        if (!pending && remaning) {

            if (!mflist.isEmpty()) {
                L.d("lastdate--->" + lastdate);
                // The cursor comes from the current last entry, which overrides the value set when
                // the last page arrived.
                lastdate = mflist.get(mflist.size() - 1).getLastdate();
            }
            L.d("lastdate1--->" + lastdate);
            showloading();
            callQuestion();
        } else {
            reload.setRefreshing(false);
        }

    }

    public void showloading() {
        // Adds the trailing "load" entry unless one is already last, so repeated calls never stack
        // placeholders.
        if (mflist.size() > 0) {
            if (!mflist.get(mflist.size() - 1).getUid().equals("load")) {
                mflist.add(new ForumObject("load"));
                mAdapter.notifyItemInserted(mflist.size() - 1);
            }
        } else {
            mflist.add(new ForumObject("load"));
            mAdapter.notifyItemInserted(mflist.size() - 1);
        }


    }

    public void hideloading() {
        if (mflist.size() > 0) {
            if (mflist.get(mflist.size() - 1).getUid().equals("load")) {
                // After the removal, mflist.size() equals the removed index: with 5 entries, index
                // 4 is removed and position 4 is reported.
                mflist.remove(mflist.size() - 1);
                mAdapter.notifyItemRemoved(mflist.size());
            }
        }
    }

    private void showerror(String errmsg) {
        // The error view appears only when nothing is listed, so a failed page keeps the items
        // already shown.
        if (mflist.isEmpty()) {
            error_msg.setError(errmsg);
            error_msg.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Exceptions, such as a null t1, are ignored so stopping the activity always
            // completes.
            t1.stop();
            t1.shutdown();
            refreshicons();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the adapter's tmr when the activity is destroyed.
        mAdapter.tmr.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new engine is built on every start because onStop shuts the previous one down.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set only when initialisation did not fail.
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.ROOT);
                }
            }
        });
    }

    private void refreshicons() {
        // Clears every speaking flag and redraws those rows once speech is stopped.
        for (int i = 0; i < mflist.size(); i++) {
            if (mflist.get(i).getSpeaking()) {
                mflist.get(i).setSpeaking(false);
                mAdapter.notifyItemChanged(i);

            }
        }
    }

    @Override
    public Activity getActivityContext() {
        return RecordedVideoActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_video_list;
    }


}
