/*
 * Shows a paged list of who has seen a message, whose id and text arrive as the intent extras
 * "msg_id" and "msg_txt". initialize wires the RecyclerView to an adapter over mlist and fetches
 * the first page. Scrolling to the end fetches further pages through loadData, which appends a
 * placeholder row and then sends the request. filldata or the error handlers remove that
 * placeholder again. The page cursor, the pending call and the list are fields shared by the
 * scroll callback, the response callbacks and the onStop/onRestart pair.
 */
package com.soldedor.midasprincipal.messenger.seenby;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.messenger.options.TeacherObject;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SeenListActivity extends BaseActivity {

    RecyclerView mListView;
    ErrorView error_msg;

    ArrayList<TeacherObject> mlist = null;
    /**
     * Page cursor sent with each request, starting at "0". filldata replaces it with the server's
     * "nextpage", and an empty string stops further loads in onScrolledToBottom.
     */
    String page = "0";
    SeenAdapter mAdapter;

    @Override
    public Activity getActivityContext() {
        return SeenListActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_seen_list;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("msg_txt"), null, true);
        initialize();
    }

    @Override
    public void endActivity() {
        finish();
    }

    private void initialize() {
        mlist = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SeenAdapter(SeenListActivity.this, mlist);
        mListView.setAdapter(mAdapter);
        loadData();

        mListView.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // load the next page once the list has been scrolled to its end
                if (!view.canScrollVertically(1)) {
                    // A list short enough to fit on screen also counts as being at its end.
                    onScrolledToBottom();
                }
            }
        });
    }

    private void onScrolledToBottom() {
        // Only an empty cursor ends paging, so "0" or any other non-empty value still triggers a
        // request.
        if (!page.equals("")) {
            loadData();
        }
    }

    private void loadData() {
        showloading();
        requestRetroFit();
    }

    private void showerror(String msg) {
        error_msg.setError(msg);
        error_msg.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the trailing placeholder row, whose uid is "load", if there is one.
     * notifyItemRemoved gets the new size because that equals the index the row had, for example 5
     * after shrinking from 6 to 5.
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
     * Appends at most one "load" placeholder at the end, so repeated bottom-scroll triggers don't
     * stack spinner rows. An empty list always gets one.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new TeacherObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new TeacherObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }

    }

    /*API processing*/
    Call<JsonObject> call;


    /**
     * The call is kept in a field so that onStop can cancel it and onRestart can tell that it was
     * cancelled.
     */
    private void requestRetroFit() {
        String msg_id = getIntent().getStringExtra("msg_id");
        /*API processing*/
        call = AppController.getService1(getActivityContext()).getSeenList(page, msg_id);
        new SetRequest().get(getActivityContext())
                .set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jdata) {
                        // Cleared only on success, so a cancelled or failed call stays referenced
                        // for onRestart's isCanceled check.
                        call = null;
                        if (getActivityContext() != null) {
                            filldata(jdata.toString());
                        }
                    }

                    @Override
                    public void OnError(String msg, String type, int what) {
                        if (getActivityContext() != null) {
                            // For what == 1 the server's message is shown whatever the list holds.
                            // Any other code goes to ErrorCall, which shows a generic retry text
                            // only when nothing is loaded yet.
                            if (what == 1) {
                                hideloading();
                                error_msg.setType(type);
                                showerror(msg);
                            } else {
                                error_msg.setType(type);
                                ErrorCall();
                            }
                        }
                    }
                });
    }

    /**
     * Keeps already-loaded rows visible without an error overlay. The "try again" text appears
     * only when the list is still empty.
     */
    private void ErrorCall() {
        hideloading();
        error_msg.setVisibility(View.GONE);
        if (mlist.isEmpty()) {
            error_msg.setError(getResources().getString(R.string.try_again));
            error_msg.setVisibility(View.VISIBLE);
        } else {
            error_msg.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the raw JSON text. A missing key raises JSONException, which is only printed, so the
     * placeholder is already gone but no error is shown.
     */
    private void filldata(String response) {
        hideloading();
        try {
            ArrayList<TeacherObject> items = new ArrayList<>();
            JSONObject object = new JSONObject(response);
            if (object.getString("type").toLowerCase().equals("success")) {
                // Rows are added only when the server moves the cursor. For example, page "1" and
                // nextpage "2" appends the rows, but a repeated nextpage "1" adds nothing and so
                // avoids duplicates.
                if (!page.equals(object.getString("nextpage"))) {
                    page = object.getString("nextpage");
                    JSONArray req_list = object.getJSONArray("response");
                    for (int i = 0; i < req_list.length(); i++) {
                        JSONObject data = req_list.getJSONObject(i);
                        items.add(new TeacherObject(data.getString("username"), data.getString("image"), data.getString("date") + " " + data.getString("time")));
                    }
                    mlist.addAll(items);
                    mAdapter.notifyDataSetChanged();
                }

                // A successful but empty first result shows the server's message in place of a
                // blank list.
                if (mlist.isEmpty()) {
                    showerror(object.getString("message"));
                }
            } else {
                showerror(object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here lets the response callback report a cancellation error, which reaches
        // ErrorCall when what is not 1.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onRestart() {
        // Only a call cancelled by onStop is retried here. A call that failed with an ordinary
        // error also stays non-null, but it is not cancelled.
        super.onRestart();
        // The cancel may have shown "try again", which a later success would not hide.
        if (call != null && call.isCanceled()) {
            error_msg.setVisibility(View.GONE);
            loadData();
        }
    }
}
