/*
 * Shows the forum question list for the chosen subject and chapter, one page at a time, filtered
 * by audience (all, school, class, or only me) picked from a bottom sheet. loadData asks the
 * service for a page after the lastdate cursor, and filldata adds the page to mlist, keeping the
 * last item's lastdate as the next cursor; a single space resets the list. mlist is the adapter's
 * own data and also holds marker rows: a "new" row at the top and a trailing "load" spinner row. A
 * Pusher channel either posts an "answered" notice for the current child or shows an update
 * banner. A handler-driven timer sums time on screen between onStart and onStop and reports it in
 * onDestroy, and t1 text-to-speech is rebuilt in each onStart and shut down in onStop.
 */
package com.soldedor.midasprincipal.forum;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.forum.detail.DetailNotificationActivity;
import com.soldedor.midasprincipal.forum.similarques.ForumSearchChapterActivity;
import com.soldedor.midasprincipal.util.Apikey;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.Titles;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.SwipDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pusher.client.Pusher;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ForumActivity extends BaseActivity {

    /**
     * Static, so its value is shared by every instance and outlives this screen; activityCreated
     * overwrites it from the "title" extra.
     */
    public static String subname = "Select Chapter";
    /**
     * Also static; set in activityCreated from the intent, or from the saved chapter preference.
     */
    public static String chapid = " ";
    LinearLayoutManager lm;
    ForumAdapter mAdapter;
    RecyclerView mlistView;
    /**
     * Row index checked in onScrolled: when that row leaves the visible range, speech is stopped.
     */
    public static int cp;
    ErrorView error_msg;

    /**
     * Opens the class given by ReturnActivity.getC(), logs a "purchasenow" event, and closes this
     * screen.
     */
    public void purchase_btn() {
        Intent i = new Intent(getActivityContext(), ReturnActivity.getC());
        TrackEvent.Tracker(getActivityContext(), "forum", "purchasenow");
        startActivity(i);
        finish();
    }

    Button purchase_btn;
    SwipyRefreshLayout reload;
    /**
     * Null until activityCreated creates the list the adapter shares.
     */
    ArrayList<ForumObject> mlist = null;
    /**
     * One of "ALL", "MYSCHOOL", "MYCLASS", "ONLYME"; sent with each request and used to pick the
     * checked radio button.
     */
    String display = "ALL";
    /**
     * Paging cursor sent to the service; a single space means start from the first page and clear
     * the list on arrival.
     */
    String lastdate = "";
    /**
     * True while a request is in flight; blocks swipe refresh and bottom paging meanwhile.
     */
    Boolean pending = false;
    /**
     * Cleared when a page comes back empty, which stops further bottom paging until a page with
     * items arrives.
     */
    Boolean remaning = true;
    Pusher pusher;
    RelativeLayout linear_layout_bottom_sheet;
    BottomSheetBehavior mbottomSheetBehavior;
    RadioButton all_btn;
    RadioButton all_school;
    RadioButton all_class;
    RadioButton me_btn;
    RadioGroup group;
    View backdrop;
    /**
     * Milliseconds from earlier timer runs; each stoptimer adds the last run to it.
     */
    long timeSwapBuff = 0L;
    /**
     * True between starttimer and stoptimer; updateTimerThread stops reposting once it is false.
     */
    boolean timerstatus = false;

    /**
     * Called from the update banner; the list itself is cleared later in filldata, because
     * lastdate is reset to a single space.
     */
    public void notifychange() {
        update.setVisibility(View.GONE);
        lm.scrollToPosition(0);
        lastdate = " ";
        reload.setRefreshing(true);
        loadData();
    }

    TextView update;
    NotificationManager mNotificationManager;

    // Restarts the duration timer whenever it has been stopped
    private Runnable checkerThread = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 1000 ms while queued, so a stopped timer restarts within about
            // a second.
            if (!timerstatus) {
                starttimer();
            }
            customHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Only rows whose speaking flag was set are redrawn, not the whole list.
     */
    private void refreshicons() {
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).getSpeaking()) {
                mlist.get(i).setSpeaking(false);
                mAdapter.notifyItemChanged(i);
            }

        }
    }

    /**
     * Uses uptimeMillis, which does not advance in deep sleep; the update runnable is posted with
     * no delay, so the first tick comes right away.
     */
    public void starttimer() {
        timerstatus = true;
        startTime = SystemClock.uptimeMillis();
        stopchecker();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * Adds the last measured run to the total. Example: a 5000 ms run, then a stop, gives
     * timeSwapBuff 5000; after 3000 ms more, updatedTime is 8000. Time after the last one-second
     * tick is not counted.
     */
    public void stoptimer() {
        timerstatus = false;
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

    private long startTime = 0L;
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long updatedTime = 0L;
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            if (timerstatus) {
                // Refreshed only on each tick, so the value lags real time by up to one second.
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

                updatedTime = timeSwapBuff + timeInMilliseconds;

                customHandler.postDelayed(this, 1000);
            }
        }

    };

    /**
     * Uses the last row's lastdate as the cursor; with an empty list the cursor is left as it is.
     * The spinner row is added before the request.
     */
    private void onScrolledToBottom() {
        if (!pending && remaning) {
            if (!mlist.isEmpty())
                lastdate = mlist.get((mlist.size() - 1)).getLastdate();
            showloading();
            loadData();
        } else {
            reload.setRefreshing(false);
        }
    }

    @Override
    public void activityCreated() {
        pageTitle(Titles.getHH(ForumActivity.this), null, true);

        try {
            // getStringExtra gives null when the extra is absent, so subname can become null here.
            subname = getIntent().getStringExtra("title");
        } catch (NullPointerException e) {
            L.d("exception :" + e.toString());
        }
        try {
            // If "paidsubject" is absent, trim throws, the catch logs it, and the button keeps its
            // layout visibility.
            if (getIntent().getStringExtra("paidsubject").trim().toLowerCase().equals("false")) {
                purchase_btn.setVisibility(View.VISIBLE);
                purchase_btn.setText(getIntent().getStringExtra("subjectmessage"));
            } else {
                purchase_btn.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            L.d("exception :" + e.toString());
        }

        // Each label shows a title, then a subtitle on a second line after the newline; parent
        // accounts get child-centred wording.
        if (getisPref("isparent")) {
            all_btn.setText("All \nAll Students");
            all_school.setText("My child's school \nAll students of my child's school");
            all_class.setText("My child's grade \nAll students of my child's grade");
            me_btn.setText("Only from my child");
        } else {
            all_btn.setText("All \nAll Students");
            all_school.setText("My School \nAll students of my school");
            all_class.setText("My Class \nAll students of my class");
            me_btn.setText("Only Me");
        }

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        chapid = getIntent().getStringExtra("chapterid");
        if (chapid == null) chapid = getPref("tempChapter").trim();
        mbottomSheetBehavior = BottomSheetBehavior.from(linear_layout_bottom_sheet);
        // The list and its adapter must exist before clearList, which may add the "new" row at
        // index 0 and tells the adapter.
        mlist = new ArrayList<>();

        lm = new LinearLayoutManager(getActivityContext());
        mlistView.setLayoutManager(lm);
        mAdapter = new ForumAdapter(ForumActivity.this, mlist);
        mlistView.setAdapter(mAdapter);
        clearList();

        // Checks the button for the current filter. A programmatic check does not fire the
        // buttons' click listeners, so no extra load starts here.
        switch (display) {
            case "MYSCHOOL":
                group.check(all_school.getId());
                break;
            case "MYCLASS":
                group.check(all_class.getId());
                break;
            case "ONLYME":
                group.check(me_btn.getId());
                break;
            default:
                group.check(all_btn.getId());
                break;
        }


        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a top swipe reloads, and only when no request is pending.
                if (!pending && direction == SwipyRefreshLayoutDirection.TOP) {
                    // A single space makes filldata clear the list before adding the fresh first
                    // page.
                    lastdate = " ";
                    loadData();
                } else {
                    reload.setRefreshing(false);
                }
            }
        });

        // Posted so the spinner and first load run after the layout has been set up.
        reload.post(new Runnable() {
                        @Override
                        public void run() {
                            reload.setRefreshing(true);
                            loadData();
                        }
                    }
        );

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
                try {
                    // When row cp falls before the first visible row or after the last fully
                    // visible one, speech stops and speaking flags are cleared. Errors, such as t1
                    // not yet built, are ignored.
                    if (lm.findFirstVisibleItemPosition() > cp || lm.findLastCompletelyVisibleItemPosition() < cp) {
                        t1.stop();   //Stops the tts
                        for (int i = 0; i < mlist.size(); i++) {
                            if (mlist.get(i).getSpeaking()) {
                                mlist.get(i).setSpeaking(false);
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }

                } catch (Exception e) {

                }

                // canScrollVertically(1) is false at the bottom. Paging is skipped when the last
                // row is the spinner or the lone "new" row; on an empty list the index -1 throws
                // and is ignored.
                if (!recyclerView.canScrollVertically(1)) {
                    try {
                        if (!mlist.get(mlist.size() - 1).getUid().equals("load"))
                            if (!mlist.get(mlist.size() - 1).getUid().equals("new")) {
                                onScrolledToBottom();
                            }
                    } catch (Exception ignored) {

                    }
                }

            }
        });

        // Uses the key from resources and the options from URLs; events arrive off the main
        // thread, so each handler posts to runOnUiThread.
        pusher = new Pusher(getString(R.string.pusheridforum), URLs.pusherOptions());
        Channel channel = pusher.subscribe("ques_update");

        channel.bind("data_update", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelname, String eventname, final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // "users" is a comma-separated id list. A toast and a notification opening
                        // qid show when it holds the current child id. A missing "users" or "qid" throws JSONException, and
                        // the event is then ignored.
                        try {
                            JSONObject obj = new JSONObject(data);
                            String users = obj.getString("users");
                            String qid = obj.getString("qid");
                            String[] user = users.split(",");
                            for (int i = 0; i < user.length; i++) {
                                // Ids are compared after trimming both sides, so " 42" in the list
                                // matches a stored "42".
                                if (getPref("tempchildid").trim().equals(user[i].trim())) {
                                    Toast.makeText(ForumActivity.this, "Your question has been answered.", Toast.LENGTH_SHORT).show();
                                    notifyAnswered(qid);

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });


        // The event name is built from the subject and chapter preferences. For example, subject
        // 12 and chapter 5 give "s_12_c_5". Any such event only shows the banner; tapping it
        // reloads through notifychange.
        channel.bind("s_" + getPref("tempSubject").trim() + "_c_" + getPref("tempChapter").trim(), new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelname, String eventname, final String data) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        update.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // Paired with disconnect in onPause and connect in onResume.
        pusher.connect();

    }

    /**
     * Posts a notification that opens the answered question (DetailNotificationActivity by qid).
     */
    private void notifyAnswered(String qid) {
        // Channels are needed from API 26; creating one again with the same id is allowed, so this
        // runs for each notice.
        if (Build.VERSION.SDK_INT >= 26)
            mNotificationManager.createNotificationChannel(new NotificationChannel("midas_channel_school", "Forum", NotificationManager.IMPORTANCE_HIGH));
        Intent in = new Intent(ForumActivity.this, DetailNotificationActivity.class).putExtra("qid", qid);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later notice replaces the qid extra in
        // the same PendingIntent.
        PendingIntent pi = PendingIntent.getActivity(ForumActivity.this, 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 11 makes each new notice replace the previous one.
        mNotificationManager.notify(11, new NotificationCompat.Builder(ForumActivity.this, "midas_channel_school")
                .setSmallIcon(R.drawable.smallicon).setContentTitle(Titles.getHH(ForumActivity.this))
                .setContentText("Your question has been answered.").setContentIntent(pi).setAutoCancel(true).build());
    }

    /**
     * Adds at most one spinner row; a second call while one is last does nothing.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new ForumObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new ForumObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    /**
     * After the remove, size() equals the removed row's former index, so the adapter is told the
     * right position.
     */
    public void hideloading() {
        if (mlist.size() > 0)
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
    }

    public void clearList() {
        mlist.clear();

        // The "new" row is left out when forumpermission is "6" or the user is a teacher.
        if (!getPref("forumpermission").trim().equals("6") && !Apikey.isTeacher()) {
            mlist.add(new ForumObject("new"));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // For landing categories CC, K and NK no filter menu is inflated; the icon tint otherwise
        // forces it to white.
        switch (getPref("landingcat").toUpperCase()) {
            case "CC":
            case "K":
            case "NK":
                break;
            default:
                getMenuInflater().inflate(R.menu.filter, menu);
                Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.action_filter).getIcon());
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, android.R.color.white));
                menu.findItem(R.id.action_filter).setIcon(drawable);
                break;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle item click event
        switch (item.getItemId()) {
            case R.id.action_filter:
                filterAction();
                break;
            case R.id.action_search:
                forumSearchDialog();
                break;
            case R.id.home:
                finish();
                break;
            // Any item other than filter and search closes the screen.
            default:
                finish();
                break;
        }
        return true;
    }

    private void forumSearchDialog() {
        final Dialog dialog = new Dialog(getActivityContext(), R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_forumsearch);

        LinearLayout l_chapters = (LinearLayout) dialog.findViewById(R.id.layout_chapters);
        LinearLayout l_keywords = (LinearLayout) dialog.findViewById(R.id.layout_keywords);

        l_chapters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivityContext(), ForumSearchChapterActivity.class));
                dialog.dismiss();
            }
        });

        l_keywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getActivityContext(), ForumSearch.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void filterAction() {
        mbottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Each filter handler sets display, resets the cursor, cancels the in-flight call (a null call
     * throws and is ignored), clears the list, reloads, and collapses the sheet. The new loadData
     * replaces call, so the old request's callbacks return early.
     */
    public void all_btn() {
        display = "ALL";
        lastdate = " ";
        try {
            call.cancel();
        } catch (Exception e) {

        }
        clearList();
        reload.setRefreshing(true);
        loadData();
        mbottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Same steps as all_btn with "MYSCHOOL"; only the order of setRefreshing and cancel differs.
     */
    public void all_school() {
        display = "MYSCHOOL";
        lastdate = " ";
        reload.setRefreshing(true);
        try {
            call.cancel();
        } catch (Exception e) {

        }
        clearList();
        loadData();
        mbottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void backdrop() {
        mbottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Same steps with "MYCLASS".
     */
    public void all_class() {
        display = "MYCLASS";
        lastdate = " ";
        reload.setRefreshing(true);
        try {
            call.cancel();
        } catch (Exception e) {

        }
        clearList();
        loadData();
        mbottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Same steps with "ONLYME"; here clearList runs before the cursor reset, and neither reads the
     * other.
     */
    public void me_btn() {
        display = "ONLYME";
        try {
            call.cancel();
        } catch (Exception e) {

        }
        clearList();
        lastdate = " ";
        reload.setRefreshing(true);
        loadData();
        mbottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    /**
     * Static and rebuilt in each onStart; the adapter and the scroll listener stop it through this
     * field.
     */
    public static TextToSpeech t1;

    @Override
    protected void onStop() {
        super.onStop();
        stoptimer();
        try {
            t1.stop();
            t1.shutdown();
            refreshicons();
        } catch (Exception ignored) {

        }

    }

    private String getofflinetag() {
        return "forum_list-studentid-" + getPref("tempchildid");
    }

    Call<JsonObject> call;

    private void loadData() {
        pending = true;
        // The local request and the call field hold the same call; the callbacks compare them to
        // tell whether a newer loadData has replaced this one.
        final Call<JsonObject> request = call = AppController.getService1(getActivityContext()).getQuestions(
                getIntent().getStringExtra("searchtype"),
                null,
                null,
                lastdate,
                display,
                getPref("tempSubject"),
                getPref("tempChapter"), ""
        );
        new SetRequest().get(getActivityContext())
                .set(request)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // The callback may arrive after the screen is gone or after a newer
                        // request replaced this one. Nothing is touched then.
                        if (getActivityContext() == null || request != call) {
                            return;
                        }
                        hideloading();
                        filldata(object.toString());
                        // Cleared after filldata, so paging and swipe refresh stay blocked until
                        // the page is applied.
                        pending = false;
                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        if (getActivityContext() == null || request != call) {
                            return;
                        }
                        hideloading();
                        error_msg.setType(type);
                        reload.setRefreshing(false);
                        showerror(msg);
                        // The error view shows only when there are no real rows; see showerror.
                        pending = false;
                    }
                });
    }

    /**
     * The empty subclass fixes the element type as ForumObject, so Gson can build the typed
     * response list.
     */
    public class ForumResponse extends ResponseArray<ForumObject> {
    }

    private void filldata(String res) {
        ForumResponse r = AppController.get(getActivityContext()).getGson().fromJson(res, ForumResponse.class);
        reload.setRefreshing(false);
        if (r.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            try {
                // A single space marks the first page, so the list is reset and the "new" row
                // restored. A null lastdate throws here and is handled the same way.
                if (lastdate.equals(" ")) {
                    clearList();
                }
            } catch (NullPointerException e) {
                clearList();
            }
            mlist.addAll(r.getResponse());
            mAdapter.notifyDataSetChanged();

            // An empty page ends paging. Otherwise the last item's lastdate becomes the cursor;
            // for example, a page whose last item has date X makes the next request send X.
            if (r.getResponse().isEmpty()) {
                remaning = false;
            } else {
                remaning = true;
                lastdate = r.getResponse().get(r.getResponse().size() - 1).getLastdate();
            }
        } else {
            // On a non-success reply, only a first-page request clears the list; the message is
            // shown with type "S".
            if (lastdate.equals(" ")) {
                clearList();
            }
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(r.getMessage());
        }
    }


    /**
     * With real rows already showing, the message is dropped so the list stays visible.
     */
    private void showerror(String msg) {
        if (mlist.isEmpty() || isEmptyData()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
            reload.setRefreshing(false);
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // A position of 0 or an absent extra is ignored; otherwise the row at that index
                // is replaced by the returned object.
                if (data.getIntExtra("position", 0) != 0) {
                    Bundle b = data.getExtras();
                    if (b != null) {
                        ForumObject repliesObject = b.getParcelable("forumobj");
                        try {
                            mlist.set(data.getIntExtra("position", -1), repliesObject);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception ignored) {

                        }
                    }
                }

            } else if (requestCode == 11) {
                // Get the result of question list
                Bundle b = data.getExtras();
                if (b != null) {
                    ForumObject repliesObject = b.getParcelable("forumobj");
                    try {
                        // Inserts the new question at index 1, just below the top row. With an
                        // empty list the insert throws and is ignored.
                        mlist.add(1, repliesObject);
                        mAdapter.notifyDataSetChanged();
                        // The dialog shows only when the message to the student is longer than
                        // four characters.
                        if (repliesObject.getMessagetostudent().length() > 4)
                            new SwipDialog(getActivityContext(), repliesObject.getMessagetostudent(), null)
                                    .setyes("OK").setno("CANCEL")
                                    .show();
                    } catch (Exception ignored) {

                    }
                }

            }

        }

    }

    /**
     * True when the only row is the "new" entry row, so there are no questions to show.
     */
    public boolean isEmptyData() {
        return mlist.size() == 1 && mlist.get(0).getUid().equals("new");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops live events while the screen is not in the foreground.
        pusher.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pusher.connect();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the timer and builds a new speech engine; the language is set only if setup did
        // not report an error.
        starttimer();
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.ROOT);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops events and both handler loops, and cancels the adapter's tmr, before reporting the
        // total.
        pusher.disconnect();
        stopchecker();
        customHandler.removeCallbacks(updateTimerThread);
        mAdapter.tmr.cancel();

        // Reports updatedTime, the summed milliseconds from the last tick of each timer run.
        TrackEvent.TrackDuration(ForumActivity.this, getPref("tempSubject"), getPref("tempChapter"), "HH", "Question"
                , String.valueOf(updatedTime));
    }

    /**
     * Returns this activity, used as the context for requests, intents, dialogs and the null
     * checks in the loadData callbacks.
     */
    @Override
    public Activity getActivityContext() {
        return ForumActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_forum;
    }
}
