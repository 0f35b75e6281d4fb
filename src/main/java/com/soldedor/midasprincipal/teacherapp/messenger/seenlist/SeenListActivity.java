/*
 * Shows a paged list of users who have seen a message: the "msg_id" intent extra picks the
 * message, and "msg_txt" becomes the page title. initialize sets up a RecyclerView whose adapter
 * shares mlist, then fetches the first page. Scrolling to the bottom fetches the next page while
 * page is non-empty. Each fetch appends an item with id "load", which hideloading strips when the
 * reply arrives. filldata then appends the parsed rows, and ErrorView reports failures and retries
 * when tapped.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.seenlist;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.OnClick;
import retrofit2.Call;

public class SeenListActivity extends BaseActivity {


    SeenAdapter mAdapter;
    /**
     * Shared with SeenAdapter, so every change here must be followed by a notify call. The last
     * element may be the "load" placeholder.
     */
    ArrayList<CommonObject> mlist = null;
    Typeface regular, light, bold;
    ErrorView error_msg;
    RecyclerView mListView;
    Call<com.google.gson.JsonObject> call;
    SetRequest callreq;
    /**
     * Paging cursor sent with each request. It starts at "0", is replaced by the server's
     * "nextpage", and an empty value stops further bottom-scroll loads.
     */
    String page = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public Activity getActivityContext() {
        return SeenListActivity.this;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("msg_txt"), null, true);
        initialize();
    }


    @Override
    public int myLayout() {
        return R.layout.activity_seen_list;
    }

    /**
     * Hides the error and requests the current page again.
     */
    @OnClick(R.id.error_msg)
    public void error_msg() {
        error_msg.setVisibility(View.GONE);
        loadData();
    }

    private void initialize() {
        mlist = new ArrayList<>();
        mListView = (RecyclerView) findViewById(R.id.attListView);
        error_msg = (ErrorView) findViewById(R.id.error_msg);
        light = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Light.ttf");
        bold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        mListView.setLayoutManager(new LinearLayoutManager(SeenListActivity.this));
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

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(-1) is true only once the list has moved off the top, so a
                // list that fits on screen without scrolling never loads more.
                // !canScrollVertically(1) means the bottom has been reached.
                if (recyclerView.canScrollVertically(-1)) {
                    if (!recyclerView.canScrollVertically(1))
                        onScrolledToBottom();

                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onScrolledToBottom() {
        if (!page.equals("")) {
            loadData();
        }
    }

    private void loadData() {
        showloading();
        requestRetroFit();
    }

    private void showerror(String s) {
        error_msg.setError(s);
        error_msg.setVisibility(View.VISIBLE);

    }

    public void hideloading() {
        if (mlist.size() > 0) {
            // Removes only a trailing "load" item. After the removal, mlist.size() equals the
            // index of the removed item, which is why it is passed to notifyItemRemoved.
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    public void showloading() {
        if (mlist.size() > 0) {
            // Keeps at most one placeholder at the end of the list, even if repeated scroll events
            // call this.
            if (mlist.get(mlist.size() - 1).getId().equals("load"))
                return;// "Already loading"
            mlist.add(new CommonObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        } else {
            mlist.add(new CommonObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    private void requestRetroFit() {
        String msg_id = getIntent().getStringExtra("msg_id");
        // Fetches the seen list for msg_id at the current page. The reply goes to OnSuccess or
        // OnError on the callback below.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getSeenList(page, msg_id)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {
                    filldata(response.toString());
                }
            }

            @Override
            public void OnError(String data, String type, int responsecode) {
                if (getActivityContext() != null) {
                    hideloading();
                    // Code 1 always shows the server message. Codes 0 and 500 show tap_to_reload,
                    // and any other code shows the server message, but in both of those cases only
                    // while the list is empty. Rows already loaded stay on screen with the error
                    // hidden.
                    if (responsecode == 1) {
                        error_msg.setType(type);
                        showerror(data);
                    } else if (!(responsecode == 0 || responsecode == 500)) {
                        error_msg.setVisibility(View.GONE);
                        if (mlist.isEmpty()) {
                            error_msg.setType(type);
                            error_msg.setError(data);
                            error_msg.setVisibility(View.VISIBLE);
                        } else {
                            error_msg.setVisibility(View.GONE);
                        }

                    } else {
                        error_msg.setVisibility(View.GONE);
                        if (mlist.isEmpty()) {
                            error_msg.setType(type);
                            error_msg.setError(getResources().getString(R.string.tap_to_reload));
                            error_msg.setVisibility(View.VISIBLE);
                        } else {
                            error_msg.setVisibility(View.GONE);
                        }

                    }


                }

            }
        });
    }

    private void filldata(String data) {
        hideloading();
        try {
            ArrayList<CommonObject> mainarr = new ArrayList<CommonObject>();
            JSONObject jobj = new JSONObject(data);
            if (jobj.getString("type").toLowerCase().equals("success")) {
                // Rows are appended only when nextpage differs from the page already held. For
                // example, with page "1", a reply carrying nextpage "2" appends rows and sets page
                // to "2". A repeated reply with nextpage "1" appends nothing, so the same page is
                // not added twice.
                if (!page.equals(jobj.getString("nextpage"))) {
                    page = jobj.getString("nextpage");
                    JSONArray jsonArray = jobj.getJSONArray("response");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        String username = jsonObject2.getString("username");
                        String image = jsonObject2.getString("image");
                        String date = jsonObject2.getString("date");
                        String time = jsonObject2.getString("time");


                        // The third field shows date and time joined by a single space.
                        mainarr.add(new CommonObject(username, image, date + " " + time));
                    }
                    mlist.addAll(mainarr);
                    mAdapter.notifyDataSetChanged();
                }
                // Covers a successful reply that leaves nothing to show, such as an empty first
                // page. The server's message is shown in that case.
                if (mlist.isEmpty()) {
                    showerror(jobj.getString("message"));
                }
            } else {
                showerror(jobj.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (mlist.isEmpty())
                showerror(getResources().getString(R.string.tap_to_reload));
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (callreq != null) {
            callreq.cancel();
        }
    }


}
