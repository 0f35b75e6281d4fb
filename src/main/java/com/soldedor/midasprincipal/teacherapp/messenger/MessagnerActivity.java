/*
 * Shows the teacher's message channels as a list filled from the local SugarRecord store and
 * refreshed from the server. Each load first redraws rows from the store. When online, it then
 * asks the server for the page in page, saves the returned rows and redraws from the store again,
 * so the channel rows shown always come from the store. The list object mlist is shared with
 * MessengerAdapter, and a trailing row whose uid is "load" serves as the footer spinner for scroll
 * loads. The pending flag, the page cursor and the cancel of the previous request keep list
 * requests from piling up.
 */
package com.soldedor.midasprincipal.teacherapp.messenger;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.TeacherMessagesObject;
import com.soldedor.midasprincipal.teacherapp.messenger.options.SelectUserActivity;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.SmsSyncService;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orm.SugarRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MessagnerActivity extends BaseActivity {
    FloatingActionButton add_chat;
    /**
     * Same list object the adapter reads, so every change here must be followed by an adapter
     * notify call for the screen to match.
     */
    public ArrayList<TeacherMessagesObject> mlist = null;
    /**
     * Server page cursor: "0" asks for the first page, later values come from the response's
     * nextpage, and an empty string stops scroll loads.
     */
    String page = "0";
    TextView error_msg;
    SwipeRefreshLayout reload;
    /**
     * Size of the window of stored rows shown; it only grows, by 7 each time getofflinemessage
     * finds more stored rows than this value.
     */
    int count = 0;
    /**
     * True while a list request is in flight. Scroll loads ask for nothing more until it ends.
     */
    Boolean pending = false;

    @Override
    public void activityCreated() {

        pageTitle("Messenger", null, true);
        initializer();
        setPref("seeMessengerCount", "0");
    }

    private void initializer() {
        add_chat = (FloatingActionButton) findViewById(R.id.add_chat);
        error_msg = (TextView) findViewById(R.id.error_msg);
        {
            reload = (SwipeRefreshLayout) findViewById(R.id.reload);
            reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (NetworkChecker.isAvailable(MessagnerActivity.this)) {
                        // A pull to refresh restarts from the first page.
                        page = "0";
                        loadData();
                    } else {
                        // Stops the spinner the swipe gesture started, since no request will run
                        // to turn it off.
                        reload.setRefreshing(false);
                        SnackBar.View(MessagnerActivity.this, findViewById(R.id.messenger_parent), "No internet connection.");
                    }
                }
            });

            mlist = new ArrayList<>();
            mListView = (RecyclerView) findViewById(R.id.attListView);
            mListView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new MessengerAdapter(mlist);
            mListView.setAdapter(mAdapter);
            // The spinner is shown before the first load; OnSuccess or OnError turns it off.
            showrefresh();
            loadData();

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

                    // Fires only when the list can scroll up but not down, so a list too short to
                    // scroll never triggers a scroll load.
                    if (recyclerView.canScrollVertically(-1)) {
                        if (!recyclerView.canScrollVertically(1)) {
                            onScrolledToBottom();
                        }
                    }
                }
            });
            add_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MessagnerActivity.this, SelectUserActivity.class));
                }
            });
        }
    }

    private void showrefresh() {
        if (NetworkChecker.isAvailable(MessagnerActivity.this)) {
            // Posted so the spinner is set from the view's message queue rather than directly
            // during creation.
            reload.post(new Runnable() {
                @Override
                public void run() {
                    reload.setRefreshing(true);
                }
            });
        } else {
            SnackBar.View(MessagnerActivity.this, findViewById(R.id.messenger_parent), "No internet connection.");
        }
    }

    private void onScrolledToBottom() {
        // Skips while a request is in flight and once the server has returned an empty nextpage.
        if (!pending && !page.equals("")) {
            showloading();
            loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), SharedValue.TeacherMessageCount, "0");
        // Returning to the screen reloads from the first page.
        page = "0";
        showrefresh();
        loadData();
        String offlineData=SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherChatOfflineData, "uptodate");
        String offlinePending=SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherChatOfflinePending, "empty");
        // The sync service starts only when offline data is not marked up to date and no sync is
        // marked pending; writing "pending" first keeps a later resume from starting it again.
        if (!offlineData.equals("uptodate") && offlinePending.equals("empty")) {
            SharedPreferencesHelper.setSharedPreferences(getApplicationContext(),SharedValue.TeacherChatOfflinePending,"pending");
            startService(new Intent(MessagnerActivity.this, SmsSyncService.class));
        }
    }


    @Override
    public void endActivity() {
        // When the screen was opened from a notification, the landing screen from ReturnActivity
        // is started before this one finishes; a missing extra compares as not equal.
        if ("notification".equals(getIntent().getStringExtra("from"))) {
            startActivity(new Intent(this, ReturnActivity.getLanding(getActivityContext())));
        }
        finish();

    }

    /**
     * Online, stored rows are drawn first and the server request follows; offline, stored rows are
     * drawn if any exist, otherwise the footer is removed and the no-connection message shown.
     */
    private void loadData() {
        if (NetworkChecker.isAvailable(MessagnerActivity.this)) {
            getofflinemessage();
            requestRetroFit();
        } else {
            // Total stored rows, counted with no user filter.
            int count = (int) SugarRecord.count(TeacherMessagesObject.class, null, null);
            if (count > 0) {
                getofflinemessage();
            } else {
                hideloading();
                showerror(getResources().getString(R.string.no_connection));
            }
        }
    }

    private void showerror(String message) {
        error_msg.setText(message);
        error_msg.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the footer only when it is the last row; after the remove, mlist.size() is the index
     * the footer had, e.g. 8 rows with the footer at 7 leaves 7 rows and notifies position 7.
     */
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    /**
     * Appends the footer unless the last row already is one, so repeated scroll events add at most
     * one.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new TeacherMessagesObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new TeacherMessagesObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    SetRequest callreq;
    Call<JsonObject> call;

    private void requestRetroFit() {
        // Only one list request is kept: the previous one is cancelled before callreq is replaced.
        if (callreq != null) {
            callreq.cancel();
        }

        String org_id = getPref(SharedValue.TeacherOrgId);
        String postdate="";
        // Rows are ordered newest first, so the first row's postdate is the newest shown; an empty
        // list sends an empty string.
        if (!mlist.isEmpty()) {
            postdate = mlist.get(0).getPostdate();
        }

        // Set before the call starts so scroll loads wait; OnSuccess and non-cancelled OnError
        // clear it.
        pending = true;
        final Call<JsonObject> request = AppController.getService1(getActivityContext())
                .getChannelTeacherList(postdate,org_id,page);
        callreq = new SetRequest()
                .get(getActivityContext())
                .set(request)
                .start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                pending = false;
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    filldata(response.toString());
                }
            }

            @Override
            public void OnError(String message, String localized, int errorCode) {
                // A cancelled request (replaced by a newer one, or the screen stopped) is ignored.
                if (request.isCanceled())
                    return;
                pending = false;
                if (getActivityContext() != null) {
                    // When the swipe spinner is not showing, a footer from a scroll load may
                    // remain and is removed.
                    if (!reload.isRefreshing()) {
                        hideloading();
                    }
                    reload.setRefreshing(false);

                    error_msg.setVisibility(View.GONE);
                    // The error text is shown only on an empty list; with rows present the stored
                    // rows stay visible.
                    if (mlist.isEmpty()) {
                        error_msg.setText(message);
                        error_msg.setVisibility(View.VISIBLE);
                    } else {
                        error_msg.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    ArrayList<TeacherMessagesObject> mitem;

    /**
     * Parses the server reply, saves its rows to the store, then redraws from the store and moves
     * the page cursor.
     */
    private void filldata(String data) {
        if (!reload.isRefreshing()) {
            hideloading();
        }
        try {
            mitem = new ArrayList<TeacherMessagesObject>();
            JSONObject response = new JSONObject(data);
            // The type test ignores case, so "Success" also passes.
            if (response.getString("type").toLowerCase().equals("success")) {
                error_msg.setVisibility(View.GONE);
                final JSONArray result = response.getJSONArray("response");
                // Both arrays are read before any row is saved, so a reply missing either key
                // saves nothing and leaves page unchanged.
                final JSONArray update = response.getJSONArray("update");
                TeacherMessagesObject msg;
                // Each row is saved with the current teacher's user id, which is the value
                // getofflinemessage filters on.
                for (int i = 0; i < result.length(); i++) {
                    JSONObject r = result.getJSONObject(i);
                    msg = new TeacherMessagesObject();
                    msg.setChannelid(r.getString("channelname"));
                    msg.setChannel(r.getString("channeldisplayname"));
                    msg.setMessage(r.getString("message"));
                    msg.setMobile(r.getString("mobilelist"));
                    msg.setDate(r.getString("date"));
                    msg.setTime(r.getString("time"));
                    msg.setSeen(r.getString("readstatus"));
                    msg.setSenderimage(r.getString("senderimage"));
                    msg.setPostdate(r.getString("datapostdatetime"));
                    msg.setUserid(SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, null));
                    msg.save();
                }

                // Rows under update are stored the same way as those under response.
                for (int i = 0; i < update.length(); i++) {
                    JSONObject r = update.getJSONObject(i);
                    msg = new TeacherMessagesObject();
                    msg.setChannelid(r.getString("channelname"));
                    msg.setChannel(r.getString("channeldisplayname"));
                    msg.setMessage(r.getString("message"));
                    msg.setMobile(r.getString("mobilelist"));
                    msg.setDate(r.getString("date"));
                    msg.setTime(r.getString("time"));
                    msg.setSeen(r.getString("readstatus"));
                    msg.setSenderimage(r.getString("senderimage"));
                    msg.setPostdate(r.getString("datapostdatetime"));
                    msg.setUserid(SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, null));
                    msg.save();
                }
                // Redraws from the store so the saved rows appear; this also widens the window by
                // 7 when more rows are stored than shown.
                getofflinemessage();
                // An empty nextpage stops further scroll loads.
                page = response.getString("nextpage");
                if (mlist.isEmpty()) {
                    // A success with nothing to show still displays the server's message.
                    showerror(response.getString("message"));
                }
            } else {
                if (mlist.isEmpty()) {
                    showerror(response.getString("message"));
                }
            }
        } catch (JSONException e) {
            // A missing or mistyped key ends parsing here; rows already saved stay stored.
            e.printStackTrace();
        }
    }

    /**
     * The stored total c is compared with the window count: with 20 rows and count 0 the window
     * becomes 7, then 14, then 21, which the limit "0,21" caps at 20 rows; after that c is no
     * longer above count and all 20 rows are loaded.
     */
    private void getofflinemessage() {
        String id[] = {SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, null)};
        int c = (int) SugarRecord.count(TeacherMessagesObject.class, null, null);
        // Show 7 more stored messages each time while more are available
        if (c > count) {
            count = count + 7;
            mlist.clear();
            // The limit string is offset 0 plus the window size, newest first by postdate;
            // clearing mlist also drops any footer row.
            mlist.addAll(SugarRecord.find(TeacherMessagesObject.class, "userid = ?", id, null, "postdate DESC", "0," + count));
            mAdapter.notifyDataSetChanged();
        } else {
            mlist.clear();
            mlist.addAll(SugarRecord.find(TeacherMessagesObject.class, "userid = ?", id, null, "postdate DESC", "0," + c));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int myLayout() {
        return R.layout.activity_messagner;
    }

    RecyclerView mListView;
    MessengerAdapter mAdapter;

    @Override
    public void onStop() {
        super.onStop();
        // Stops an in-flight request when the screen leaves view; onResume starts a fresh one.
        if(callreq != null)
            callreq.cancel();

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
