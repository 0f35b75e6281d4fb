/*
 * Lists teacher-online videos fifteen at a time, filtered by a search keyword and by subject and
 * chapter IDs taken from the launching intent. loadData sends the current offset and keyword, and
 * filldata appends the returned videos, stores the total count and advances the offset. A new
 * query, a closed search, reaching the bottom, a pull to refresh, and first display all lead to
 * loadData. The pending flag and the in-flight call are shared across these paths, so a new search
 * cancels the old request before clearing the list.
 */
package com.soldedor.midasprincipal.teacheronline;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.forum.ForumActivity;
import com.soldedor.midasprincipal.teacheronline.askteacher.AskTeacherActivity;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.Titles;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class TeacheOnlineSearchActivity extends BaseActivity {
    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    @BindView(R.id.askbtn)
    Button askbtn;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    TeacherOnlineAdapter mAdapter;
    /**
     * Created in activityCreated after the search listeners are registered; those listeners touch
     * it only when they fire later.
     */
    ArrayList<Video> mlist = null;
    int totalcount = 0;
    /**
     * Offset of the next page sent to the server; it grows by 15 after each successful load.
     */
    int start = 0;
    /**
     * True while a request is outstanding, which stops scrolling to the bottom from starting a
     * second load.
     */
    Boolean pending = false;
    String Keyword = "";
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return R.layout.activity_teache_online_search;
    }

    @Override
    public void activityCreated() {
        pageTitle(Titles.getTO(this), null, true);
        searchView.setVoiceSearch(false);
        // The "tempSel" preference picks both the button label here and the screen askTeacher
        // opens.
        if(getPref("tempSel").equals("TO")){
            askbtn.setText("Ask Questions, Get Answers");
        }else{
            askbtn.setText("Ask Question to teachers online");

        }
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Keyword = query;
                // Each new keyword restarts paging at offset 0 and drops earlier results, so pages
                // from different queries are never mixed.
                start = 0;
                if (call != null) {
                    call.cancel();
                }
                mlist.clear();
                loadData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Keyword = newText;
                start = 0;
                if (call != null) {
                    call.cancel();
                }
                mlist.clear();
                loadData();
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {
                // Closing the search returns to the unfiltered list from the first page.
                Keyword = "";
                start = 0;
                if (call != null) {
                    call.cancel();
                }
                mlist.clear();
                loadData();
            }
        });
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new TeacherOnlineAdapter(mlist);
        mlistView.setAdapter(mAdapter);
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
                // canScrollVertically(1) is false once no more content lies below, that is, at the
                // bottom of the list.
                if (!recyclerView.canScrollVertically(1)) {
                    onScrolledToBottom();
                }
            }

        });
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not reset start, so it requests the page at the current offset and
                // appends it to what is shown.
                loadData();
            }
        });
        // Posting delays the first load until the layout is attached, so the refresh spinner can
        // show.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    public void onScrolledToBottom() {
        // With totalcount 40, loads happen at offsets 0, 15, 30 and 45; after the load at 45,
        // start is 60 and paging stops.
        if (!pending && start <= totalcount) {
            loadData();
        }
    }

    @OnClick(R.id.askbtn)
    public void askTeacher() {
        if(getPref("tempSel").equals("TO")){
            startActivity(new Intent(this, ForumActivity.class).putExtras(getIntent()));
        }else{
            startActivity(new Intent(this, AskTeacherActivity.class));
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.action_search).getIcon());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, android.R.color.black));
        menu.findItem(R.id.action_search).setIcon(drawable);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    private void loadData() {
        pending = true;
        reload.setRefreshing(true);
        // The offset travels as a string; subject and chapter IDs are read from the intent on
        // every call.
        call = AppController.getService1(getActivityContext()).getTeacherOnline("APP", getPref("teacheronlinetype"), Keyword, start + "", getIntent().getStringExtra("Subjectid"), getIntent().getStringExtra("chapterid"));
        new SetRequest().get(getActivityContext()).set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() == null) {
                            return;
                        }
                        // pending is cleared only after filldata has updated start, so a scroll
                        // event cannot reuse the old offset.
                        filldata(response.toString());
                        pending = false;
                    }

                    @Override
                    public void OnError(String message, String type, int actionCode) {
                        if (getActivityContext() == null) {
                            return;
                        }
                        reload.setRefreshing(false);
                        pending = false;
                        showerror(message);
                    }
                });
    }

    private void filldata(String data) {
        TeacherOnlineResponse response = AppController.get(getActivityContext()).getGson().fromJson(data, TeacherOnlineResponse.class);
        reload.setRefreshing(false);
        // Only a "success" type, compared without case, appends data; any other type shows the
        // message only when nothing is listed yet.
        if (response.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            mlist.addAll(response.getResponse().getVideos());
            mAdapter.notifyDataSetChanged();
            totalcount = response.getResponse().getCount();
            // Fixed page step; it assumes the server returns at most 15 videos per request.
            start += 15;
        } else if (mlist.isEmpty()) {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(response.getMessage());
        }
    }

    public class TeacherOnlineResponse extends ResponseObject<TeacherOnlineObject> {
    }

    private void showerror(String message) {
        // Errors replace the list view's message only when nothing is shown, so a failed later
        // page keeps the videos already loaded.
        if (mlist.isEmpty()) {
            error_msg.setText(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The subject chat below the videos picks its photo through this activity.
        getFragmentManager().findFragmentById(R.id.subject_chat).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void endActivity() {
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            finish();
        }
    }

}
