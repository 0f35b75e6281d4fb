/*
 * Shows one forum question with its answers in a RecyclerView, lets the user post an answer, and
 * reloads when a realtime event reports a new answer. loadData fetches the answers for current's
 * question id. filldata parses the reply, replaces current when the reply carries a question, and
 * rebuilds mlist between a "hdetail" header row and a "bdetail" footer row before notifying the
 * adapter. postanswer sends the typed text and passes the server's reply through the same filldata
 * path. Between onStart and onStop, a Handler-driven timer adds up visible time, which onDestroy
 * reports together with subject and chapter prefs.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.KeyboardUtils;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SwipDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.pusher.client.Pusher;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ForumDetailActivity extends BaseActivity {

    /**
     * Rows given to the adapter. clearList always leaves "hdetail" as the first row, and each
     * successful filldata appends "bdetail" last.
     */
    ArrayList<ForumDetailObject> mlist = null;
    RecyclerView mListView;
    LinearLayoutManager lm;
    ForumDetailAdapter mAdapter;
    /**
     * Built anew in each onStart and stopped and shut down in onStop. onScrolled stops it when row
     * cp leaves full view.
     */
    public static TextToSpeech t1;
    /**
     * Row position that onScrolled compares with the visible range; this class only reads it.
     */
    public static int cp = 0;
    Pusher pusher;
    ProgressDialog pDialog;
    Boolean pending = false,remaning = true;
    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    Call<JsonObject> getlist;
    /**
     * A lastdate of " " makes filldata clear the list before adding rows; the refresh paths reset
     * it to " " before loading.
     */
    String lastdate = " ", userid = "";
    @Bind(R.id.send_btn)
    ImageView send_btn;
    @Bind(R.id.anstext)
    EditText anstext;
    /**
     * The question on screen. It comes from the "forumobj" extra and filldata replaces it;
     * loadData and postanswer read its id.
     */
    public static ForumObject current;
    @Bind(R.id.reload)
    SwipeRefreshLayout reload;


    @Override
    public int myLayout() {
        return R.layout.activity_forum_detail;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        // Order matters here: the list, layout manager and adapter are set up before the first
        // load is posted, so filldata has somewhere to put its rows.
        pageTitle("Question & Answer", null, true);

        pDialog = new ProgressDialog(this);
        userid = getPref("userId").trim();
        anstext.setTypeface(TypefaceHelper.getRegular(ForumDetailActivity.this));

        Bundle i = getIntent().getExtras();
        // Without extras, current keeps whatever value the static field already holds.
        if (i != null) {
            current = i.getParcelable("forumobj");

        }


        // With the "forumpermission" pref at "6", the answer field and send button are hidden, so
        // the user cannot post.
        if (getPref("forumpermission").trim().equals("6")) {
            anstext.setVisibility(View.GONE);
            send_btn.setVisibility(View.GONE);
        }
        mlist = new ArrayList<>();
        clearList();
        lm = new LinearLayoutManager(getActivityContext());
        mListView.setLayoutManager(lm);
        mAdapter = new ForumDetailAdapter(getActivityContext(), mlist);
        mListView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Forces a full rebuild instead of appending to the existing rows.
                lastdate = " ";
                loadData();
            }
        });


        mListView.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // stop speech once the item being read is no longer fully visible
                try {
                    int first = lm.findFirstVisibleItemPosition();
                    int last = lm.findLastCompletelyVisibleItemPosition();
                    // Example: with cp 5, first visible row 3 and last fully visible row 4, last <
                    // cp holds, so speech stops. Any exception, such as t1 not yet set, is ignored
                    // so scrolling keeps working.
                    if (first > cp || last < cp) {
                        t1.stop();
                    }
                } catch (Exception e) {

                }
            }
        });

        // Posting to the refresh layout defers the first load until the view's message queue runs
        // it, after this setup returns.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });

        pusher = new Pusher(getString(R.string.pusheridforum), URLs.pusherOptions());
        Channel channel = pusher.subscribe("new_answer");
        channel.bind("data_update", new SubscriptionEventListener() {
            @Override
            public void onEvent(final String channelName, final String eventName, final String data) {
                // The event arrives through the realtime client's callback; the work moves to the
                // UI thread because it shows a toast and touches views.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject jObj = new JSONObject(data);
                            String questionid = jObj.getString("questionsofstudentsid");
                            String sender = jObj.getString("userid");
                            // Reloads only for the question on screen, and only when the sender
                            // differs from the "tempchildid" pref, so the user's own answers raise
                            // no toast.
                            if (questionid.trim().equals(current.getQuestionsofstudentsid()) && !getPref("tempchildid").trim().equals(sender.trim())) {
                                Toast.makeText(ForumDetailActivity.this, "Your question has been answered.", Toast.LENGTH_SHORT).show();
                                reload.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        lastdate = " ";
                                        loadData();
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            // A malformed payload is logged and the event is skipped.
                            e.printStackTrace();
                        }


                    }
                });
            }
        });
        pusher.connect();
    }

    /**
     * Resets the rows to just the header marker; callers must notify the adapter themselves.
     */
    public void clearList() {
        mlist.clear();
        mlist.add(new ForumDetailObject("hdetail"));
    }

    /**
     * Click target of the send button. The keyboard is hidden before posting.
     */
    public void as() {
        KeyboardUtils.hideKeyboard(this);
        postanswer();
    }

    public void postanswer() {
        String answer = anstext.getText().toString().trim();
        // Text that is only whitespace counts as empty: "   " trims to length 0.
        if (anstext.getText().toString().trim().length() < 1) {
            Toast.makeText(this, "Answer should not be empty.", Toast.LENGTH_SHORT).show();
            return;
        }

        new SetRequest().get(getActivityContext())
                .pdialog("Posting Answer ...",false)
                .set(AppController.getService1(getActivityContext()).addAnswer(null, current.getQuestionsofstudentsid(), answer, getisPref("isparent")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // The success reply goes through the same parsing as a load, so the list
                        // is rebuilt from what the server returns.
                        if (getActivityContext() != null) {
                            filldata(object.toString());
                            Toast.makeText(ForumDetailActivity.this, "Answer posted successfully", Toast.LENGTH_SHORT).show();

                            // The field is cleared only on success, so after a failure the text
                            // stays for a retry.
                            anstext.setText(null);
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if(getActivityContext()!=null) {
                            // For code 1 the server message is shown as is. Every other error code
                            // gets a fixed text.
                            if(code == 1) {
                                Toast.makeText(ForumDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Toast.makeText(ForumDetailActivity.this, "Failed to post answer.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void loadData() {

        // The call is stored in getlist before it starts, so onDestroy can cancel it.
        getlist = AppController.getService1(getActivityContext()).getAnswer(lastdate, current.getQuestionsofstudentsid(), null);
        new SetRequest().get(getActivityContext()).pdialog()
                .set(getlist)
                .start(new OnRes() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            // The refresh spinner stops before parsing, so it stops even if
                            // filldata throws.
                            reload.setRefreshing(false);
                            filldata(object.toString());
                            pending = false;
                        }

                    }

                    @Override
                    public void OnError(String message, String type, int code, JsonObject errorObject) {

                        if (getActivityContext() != null) {
                            // Only code 1 gets a toast. A refused reply (errorcode) goes to
                            // filldata. Every error path stops the refresh spinner.
                            if (code == 1) {
                                Toast.makeText(getActivityContext(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                            } else if (errorObject != null) {
                                filldata(errorObject.toString());
                            }
                            reload.setRefreshing(false);
                            pending = false;
                        }

                    }
                });

    }

    /**
     * A reply whose type is "success", in any letter case, replaces the rows; any other reply may
     * open the expiry dialog. Example: two answers by "Student" and "Teacher" give [hdetail, row
     * with uid "u", row with uid "me", bdetail]. Each row starts with speaking set to false.
     */
    private void filldata(String result) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting().serializeNulls();
        Gson gson = gsonBuilder.create();
        ForumDResponse response = gson.fromJson(result, ForumDResponse.class);
        if (response.getType().toLowerCase().equals("success")) {

            if (response.getQuestion() != null) {
                // The reply's question has no showteacher value of its own to rely on, so the
                // value from the old current is copied over.
                String showteacher = current.getShowteacher();
                current = response.getQuestion();
                current.setShowteacher(showteacher);
                current.setSpeaking(false);
            }
            try {
                // The catch also clears the list if lastdate is null.
                if (lastdate.equals(" ")) {
                    clearList();
                }
            }
            catch(NullPointerException e)
            {
                clearList();
            }



            for (int i = 0; i < response.getResponse().size(); i++) {
                if (response.getResponse().get(i).getAnswerbytype().toLowerCase().equals("student")) {
                    response.getResponse().get(i).setUid("u");
                } else {
                    response.getResponse().get(i).setUid("me");
                }
                response.getResponse().get(i).setSpeaking(false);
                mlist.add(response.getResponse().get(i));
            }
            mlist.add(new ForumDetailObject("bdetail"));
            mAdapter.notifyDataSetChanged();

            // A reply with no answers marks that nothing remains to load.
            if (response.getResponse().isEmpty()) {
                remaning = false;
            }


        } else {
            try {
                // Only errorcode "1" opens the dialog. Confirming it logs an "expire" event and
                // opens the screen returned by ReturnActivity.getC(). Any exception in this
                // branch, including a null errorcode, is swallowed.
                if (response.getErrorcode().equals("1")) {
                    new SwipDialog(getActivityContext(), response.getMessage(), new OnDialogSelect() {
                        @Override
                        public void onSuccess() {
                            TrackEvent.Tracker(getActivityContext(), "expire", "viewanswer");
                            Intent s = new Intent();
                            s.setClass(getActivityContext(), ReturnActivity.getC());
                            getActivityContext().startActivity(s);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * A concrete subclass that gives Gson the element type ForumDetailObject when it parses the
     * generic ResponseArray.
     */
    public class ForumDResponse extends ResponseArray<ForumDetailObject> {

    }

    @Override
    public void endActivity() {
        finish();
        // Called after finish so the closing uses the stay and exit animations.
        overridePendingTransition(R.anim.stay, R.anim.exit);
    }


    /**
     * Clears the speaking flag and redraws only the rows that had it set, so stale speaker icons
     * reset after speech is shut down.
     */
    private void refreshicons() {
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).getSpeaking()) {
                mlist.get(i).setSpeaking(false);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen destroyed without finishing, e.g. on rotation, would leave the adapter's timer running.
        mAdapter.tmr.cancel();
        // Closes the realtime connection opened in activityCreated, so no more reload events
        // arrive.
        pusher.disconnect();
        stopchecker();
        // updatedTime is in milliseconds, as summed by the timer runnables.
        TrackEvent.TrackDuration(ForumDetailActivity.this, getPref("tempSubject"), getPref("tempChapter"), "HH", "Answer", "" + updatedTime);
        if (getlist != null)
            getlist.cancel();

        // Only the children attached to the RecyclerView are visited. Each holder that is a
        // ForumTeacherView releases its view.
        int childCount = mListView.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            RecyclerView.ViewHolder holder = mListView.getChildViewHolder(mListView.getChildAt(i));
            if (holder instanceof ForumTeacherView) {
                ((ForumTeacherView) holder).releaseview();

            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // stoptimer posts the checker and stopchecker removes it right away, so neither runnable
        // stays queued while the screen is stopped.
        stoptimer();
        stopchecker();
        try {
            // The engine is shut down on every stop and rebuilt in onStart; refreshicons then
            // resets the rows that were marked speaking.
            t1.stop();
            t1.shutdown();
            refreshicons();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        starttimer();
        // The language is set only when the engine did not report ERROR during init.
        t1 = new TextToSpeech(ForumDetailActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.ROOT);
                }
            }
        });
    }

    /**
     * timeSwapBuff adds up the finished runs, and updatedTime is that sum plus the current run.
     * Example: a 30000 ms run, a stop, then 5000 ms more gives 35000.
     */
    boolean timerstatus = false;
    long timeSwapBuff = 0L;
    private long startTime = 0L;
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long updatedTime = 0L;

    /**
     * startTime is reset for each run, and the checker is removed before the update runnable is
     * posted to run at once.
     */
    public void starttimer() {

        timerstatus = true;
        startTime = SystemClock.uptimeMillis();
        stopchecker();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * timeInMilliseconds holds the value from the last one-second tick, so a run can lose up to
     * about a second when it is added to the buffer.
     */
    public void stoptimer() {
        timerstatus = false;
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
        startchecker();
    }

    public void startchecker() {
        customHandler.postDelayed(checkerThread, 0);
    }

    public void stopchecker() {
        customHandler.removeCallbacks(checkerThread);
    }

    /**
     * Reposts itself every second. Whenever timerstatus is false it calls starttimer, which
     * removes this runnable again.
     */
    private Runnable checkerThread = new Runnable() {

        public void run() {
            if (timerstatus == false) {
                starttimer();
            }
            customHandler.postDelayed(this, 1000);
        }
    };
    /**
     * While timerstatus is true, it recomputes the elapsed time and reposts itself every second.
     * Once it is false, the runnable stops reposting itself.
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            if (timerstatus) {
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
                updatedTime = timeSwapBuff + timeInMilliseconds;
                customHandler.postDelayed(this, 1000);
            }
        }
    };
}
