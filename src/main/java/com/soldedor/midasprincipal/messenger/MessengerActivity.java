/*
 * Shows the user's message channels as a list filled from a local SugarRecord table, which server
 * responses overwrite. On start, on each resume and on swipe-to-refresh, the page resets to "0"
 * and loadData runs: with a network it first lists stored rows, then requests the server, and
 * filldata replaces the whole table with the reply and lists it again. Reaching the bottom adds a
 * "load" placeholder row and repeats the load, which lists seven more stored rows each time. page,
 * count, call and mlist are shared by these steps, and mlist is the list the adapter reads, so
 * each change to it is followed by a notify call.
 */
package com.soldedor.midasprincipal.messenger;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.MessagesObject;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orm.SugarRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MessengerActivity extends BaseActivity {

    @BindView(R.id.add_chat) FloatingActionButton add_chat;
    @BindView(R.id.attListView) RecyclerView mListView;
    @BindView(R.id.error_msg) ErrorView error_msg;
    @BindView(R.id.reload) SwipeRefreshLayout reload;
    /**
     * Same instance the adapter holds; a trailing entry with uid "load" is the loading row.
     */
    public ArrayList<MessagesObject> mlist = null;
    MessengerAdapter mAdapter;
    /**
     * The request in flight, kept so a newer request or onStop can cancel it.
     */
    Call<JsonObject> call;
    /**
     * Page token sent to the server; reset to "0" on refresh and resume, replaced by the reply's
     * "nextpage", and an empty value stops loads from scrolling.
     */
    String page="0";
    ArrayList<MessagesObject> mitem;
    /**
     * How many stored rows getofflinemessage lists; it only grows, by seven per call while the
     * table holds more rows than this.
     */
    int count=0;
    @Override
    public int myLayout() {
        return R.layout.activity_messenger;
    }

    @Override
    public void activityCreated() {
        pageTitle("Messenger",null,true);
        initializer();
        setPref("seeMessengerCount","0");
    }

    @Override
    public void endActivity() {
        finish();
    }

    private void initializer() {

        mlist = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the first loadData so the rows listed there have an
        // adapter to notify.
        mAdapter = new MessengerAdapter(mlist);
        mListView.setAdapter(mAdapter);
        showrefresh();
        loadData();

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the spinner is stopped at once; otherwise paging restarts from
                // "0".
                if (NetworkChecker.isAvailable(getActivityContext())) {
                    page="0";
                    loadData();
                } else {
                    reload.setRefreshing(false);
                    SnackBar.View(getActivityContext(), findViewById(R.id.messenger_parent), "No internet connection.");
                }
            }
        });

        mListView.addOnScrollListener(new HidingScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // True only when the list is off the top and can't scroll further down; a list too
                // short to scroll never triggers paging.
                if (recyclerView.canScrollVertically(-1)) {
                    if(!recyclerView.canScrollVertically(1)){
                        onScrolledToBottom();
                    }
                }
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    public void selectUser(){
        startActivity(new Intent(getActivityContext(),SelectUserActivity.class));
    }

    private void showrefresh() {
        if (NetworkChecker.isAvailable(this)) {
            // Posted to the view's queue so the spinner is set once the layout can show it.
            reload.post(new Runnable() {
                @Override
                public void run() {
                    reload.setRefreshing(true);
                }
            });
        }else
            SnackBar.View(this, findViewById(R.id.messenger_parent), "No internet connection.");
    }

    private void onScrolledToBottom(){
        // An empty page means the last reply gave no next page, so no placeholder or request is
        // added.
        if(!page.equals(""))
        {
            showloading();
            loadData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        setPref("message_count","0");
        page = "0";
        showrefresh();
        loadData();
    }

    /**
     * Offline, stored rows are still listed if any exist; only with an empty table does the
     * loading row go and a no-connection error with type "N" appear.
     */
    private void loadData() {
        error_msg.setVisibility(View.GONE);
        if(NetworkChecker.isAvailable(this))
        {
            getofflinemessage();
            requestRetroFit();
        }
        else
        {
            // Counts the stored rows of every user, not only the current one.
            int mcount=(int) SugarRecord.count(MessagesObject.class,null, null);
            if(mcount>0)
                getofflinemessage();
            else {
                hideloading();
                error_msg.setType("N");
                showerror(getResources().getString(R.string.no_connection));
            }
        }
    }

    private void showerror(String line) {
        error_msg.setError(line);
        error_msg.setVisibility(View.VISIBLE);
    }

    public void hideloading() {
        // Removes only a trailing "load" row; after removal the size equals the removed index,
        // e.g. with 5 rows ending in "load", index 4 is removed and 4 is notified.
        if (mlist.size()>0) {
            if(mlist.get(mlist.size()-1).getUid().equals("load"))
            {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }
    public void showloading() {
        // Adds at most one "load" row at the end, so repeated bottom scrolls don't stack
        // placeholders.
        if (mlist.size()>0) {
            if(!mlist.get(mlist.size()-1).getUid().equals("load")) {
                mlist.add(new MessagesObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        }
        else
        {
            mlist.add(new MessagesObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    private void requestRetroFit(){

        // Cancelling the earlier call leaves only the newest request to update the list.
        if(call!=null)
            call.cancel();

        String orgId=getPref("orgId");
        // An empty list sends an empty date; otherwise the first row's post date, the newest,
        // since rows are listed by postdate descending.
        String curentDate="";
        if(!mlist.isEmpty()){
            curentDate=mlist.get(0).getPostdate();
        }
        call=AppController.getService1(getActivityContext()).getChannelList(curentDate,orgId,page);
        // A final copy lets the handlers test the request they belong to, not whatever call holds
        // later.
        final Call<JsonObject> request=call;
        new SetRequest().get(getActivityContext()).set(request)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if(getActivityContext()!=null) {
                            reload.setRefreshing(false);
                            filldata(response.toString());
                        }
                    }
                    @Override
                    public void OnError(String e, String type, int code) {
                        // A cancelled request (replaced by a newer one, or the screen stopped) is ignored.
                        if(getActivityContext()!=null && !request.isCanceled()) {
                            reload.setRefreshing(false);
                            onErrorLoad(e);
                        }
                    }
                });
    }
    private void onErrorLoad(String line) {
        // Both callers stop the spinner first, so the placeholder row is removed here; the error
        // view shows only when nothing is listed.
        if(!reload.isRefreshing())
            hideloading();
        reload.setRefreshing(false);
        error_msg.setVisibility(View.GONE);
        if (mlist.isEmpty()) {
            error_msg.setError(line);
            error_msg.setVisibility(View.VISIBLE);
        }else
            error_msg.setVisibility(View.GONE);
    }

    /**
     * On a "success" type, saves the "response" and then the "update" entries tagged with the
     * current userId, relists them and stores the next page; any other type shows the server's
     * message only when the list is empty. A JSONException is printed and ends the parse where it
     * occurred.
     */
    private void filldata(String line) {

        if(!reload.isRefreshing())
            hideloading();
        try {

            mitem = new ArrayList<>();
            JSONObject obj = new JSONObject(line);

            if (obj.getString("type").toLowerCase().equals("success"))
            {

                error_msg.setVisibility(View.GONE);
                JSONArray array = obj.getJSONArray("response");
                JSONArray array_sent = obj.getJSONArray("update");
                // Deletes every stored row, of all users, so the table holds only this reply.
                MessagesObject.deleteAll(MessagesObject.class);
                for (int i = 0; i < array.length(); i++)
                {
                    JSONObject obj1 = array.getJSONObject(i);
                    MessagesObject dataInsert=new MessagesObject();
                    dataInsert.setChannelid(obj1.getString("channelname"));
                    dataInsert.setChannel(obj1.getString("channeldisplayname"));
                    dataInsert.setMessage(obj1.getString("message"));
                    dataInsert.setMobile(obj1.getString("mobilelist"));
                    dataInsert.setDate(obj1.getString("date"));
                    dataInsert.setTime(obj1.getString("time"));
                    dataInsert.setSeen(obj1.getString("readstatus"));
                    dataInsert.setSenderimage(obj1.getString("senderimage"));
                    dataInsert.setPostdate(obj1.getString("datapostdatetime"));
                    dataInsert.setUserid(getPref("userId"));
                    dataInsert.save();
                }
                for (int i = 0; i < array_sent.length(); i++)
                {
                    JSONObject obj1 = array_sent.getJSONObject(i);
                    MessagesObject dataInsert=new MessagesObject();
                    dataInsert.setChannelid(obj1.getString("channelname"));
                    dataInsert.setChannel(obj1.getString("channeldisplayname"));
                    dataInsert.setMessage(obj1.getString("message"));
                    dataInsert.setMobile(obj1.getString("mobilelist"));
                    dataInsert.setDate(obj1.getString("date"));
                    dataInsert.setTime(obj1.getString("time"));
                    dataInsert.setSeen(obj1.getString("readstatus"));
                    dataInsert.setSenderimage(obj1.getString("senderimage"));
                    dataInsert.setPostdate(obj1.getString("datapostdatetime"));
                    dataInsert.setUserid(getPref("userId"));
                    dataInsert.save();
                }
                // Relists from the table so the rows just saved appear, up to the current count.
                getofflinemessage();
                page=obj.getString("nextpage");
                // A success with no rows still shows the server's message, with type "S".
                if(mlist.isEmpty()) {
                    error_msg.setType("S");
                    showerror(obj.getString("message"));
                }
            }
            else if(mlist.isEmpty()) {
                error_msg.setType("S");
                showerror(obj.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void getofflinemessage(){

        String []value={getPref("userId")};
        int mcount=(int) SugarRecord.count(MessagesObject.class,null, null);
        // Show seven more stored messages each time until all are listed
        if(mcount>count)
        {
            // Example: with 20 stored rows, calls list 7, 14, then 21 requested (20 found); the
            // fourth call finds 20 not above 21 and takes the else branch, listing all 20.
            count=count+7;
            mlist.clear();
            // "0,"+count is the limit: offset 0, at most count rows, newest first, filtered to the
            // current userId even though mcount counts every user's rows.
            mlist.addAll(SugarRecord.find(MessagesObject.class, "userid = ?",value, null,"postdate DESC","0,"+count));
            mAdapter.notifyDataSetChanged();
        }
        else
        {
            mlist.clear();
            mlist.addAll(SugarRecord.find(MessagesObject.class, "userid = ?",value, null,"postdate DESC","0,"+mcount));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the pending request when the screen stops; onResume sends a fresh one.
        if (call != null)
            call.cancel();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
