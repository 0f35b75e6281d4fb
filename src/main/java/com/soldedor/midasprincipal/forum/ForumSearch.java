/*
 * Runs a searchable, paged list of forum questions, by keyword or, when a chapter id arrives in
 * the Intent, by chapter. Each request sends lastdate as a cursor: a single space asks for the
 * first page, and the posting time of the last loaded row asks for the next. The pending flag
 * keeps only one request in flight at a time, and remaning stops bottom-scroll loading after an
 * empty page. A temporary "load" row at the end of the shared list shows paging progress. The
 * text-to-speech engine is the static ForumActivity.t1; it is rebuilt on start, on resume and on
 * each result, and shut down on stop.
 */
package com.soldedor.midasprincipal.forum;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;

public class ForumSearch extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    SearchView search;
    SwipyRefreshLayout reload;
    ErrorView error_msg;
    RecyclerView mlistView;
    /**
     * Set true when loadData sends a request and false when that request succeeds or fails;
     * refresh and bottom-scroll handlers do nothing while it is true.
     */
    Boolean pending = false;
    LinearLayoutManager lm;
    ForumAdapter mAdapter;
    ArrayList<ForumObject> mlist = null;
    /**
     * lastdate holds a single space for the first page, otherwise the dataposteddatetime of the
     * last row. chapterID is empty in keyword mode.
     */
    String lastdate = "", chapterID = "";
    Call<JsonObject> call;
    /**
     * Set false once a page comes back empty. From then on, bottom scrolling no longer loads until
     * a pull refresh or a new query starts again from the first page.
     */
    Boolean remaning = true;
    /**
     * Stays null until a search is made, so a chapter browse with no query sends null as the
     * search term.
     */
    String searchquery;

    @Override
    public void activityCreated() {
        chapterID = getIntent().getStringExtra("chapterid");
        if (chapterID != null) {
            pageTitle("Search question by Chapter", null, true);
            // The single space tells filldata to clear the list before adding the first page.
            lastdate = " ";
            // Posting defers the spinner and the first request until the view has been laid out;
            // by then the list and adapter below already exist.
            reload.post(new Runnable() {
                @Override
                public void run() {
                    reload.setRefreshing(true);
                    loadData();
                }
            });
        } else {
            pageTitle("Homework Help",null,true);
            // Set to an empty string rather than left null so that the isEmpty check in
            // searchbarControl and the request parameter both work.
            chapterID = "";
        }
        mlist = new ArrayList<>();
        searchbarControl();
        clearList();
        lm = new LinearLayoutManager(getActivityContext());
        mlistView.setLayoutManager(lm);
        mAdapter = new ForumAdapter(ForumSearch.this, mlist);
        mlistView.setAdapter(mAdapter);
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);
        search.clearFocus();


        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top with no request running restarts from the first page
                // and re-enables paging. A pull from the bottom, or any pull while a request is
                // pending, only stops the spinner.
                if (!pending && direction == SwipyRefreshLayoutDirection.TOP) {
                    lastdate = " ";
                    remaning = true;
                    loadData();
                } else {
                    reload.setRefreshing(false);
                }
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
            public void onScrolled(RecyclerView mRecyclerView, int dx, int dy) {
                super.onScrolled(mRecyclerView, dx, dy);
                try {
                    // ForumActivity.cp is the position of the row being read aloud. Once it leaves
                    // the visible range, speech stops and every row's speaking flag is cleared so
                    // its icon refreshes. Exceptions are ignored here, for example when the speech
                    // engine has not been created yet.
                    if (lm.findFirstVisibleItemPosition() > ForumActivity.cp || lm.findLastCompletelyVisibleItemPosition() < ForumActivity.cp) {
                        ForumActivity.t1.stop();
                        for (int i = 0; i < mlist.size(); i++) {
                            if (mlist.get(i).getSpeaking()) {
                                mlist.get(i).setSpeaking(false);
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // canScrollVertically(1) is false at the bottom. Reaching it while the last row is
                // not the "load" placeholder asks for the next page. On an empty list, get(-1)
                // throws and the catch skips loading.
                if (!mRecyclerView.canScrollVertically(1)) {
                    try {
                        if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                            onScrolledToBottom();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        // A search term passed in the Intent starts a search straight away, after all listeners
        // are set up.
        if (getIntent().getStringExtra("searchkey") != null) {
            searchQuestions(getIntent().getStringExtra("searchkey"));
        }
    }

    private void onScrolledToBottom() {
        // The cursor moves to the posting time of the current last row, for example the row posted
        // at T sets lastdate to T, and the placeholder row is shown before the request starts.
        if (!pending && remaning) {
            if (!mlist.isEmpty()) {
                lastdate = mlist.get(mlist.size() - 1).getDataposteddatetime();
            }
            showloading();
            loadData();
        } else {
            reload.setRefreshing(false);
        }
    }

    private void searchbarControl() {
        // The inner text field and plate of the SearchView are looked up by their framework ids
        // through getIdentifier, so the font and white background can be set.
        int searchSrcTextId = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchSrcText = (TextView) search.findViewById(searchSrcTextId);
        searchSrcText.setTypeface(TypefaceHelper.getLight(ForumSearch.this));
        if (!chapterID.isEmpty()) {
            search.setQueryHint("Enter question");
        } else {
            search.setQueryHint("Enter keyword");
        }

        int searchPlateId = search.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlateView = search.findViewById(searchPlateId);
        searchPlateView.setBackgroundResource(android.R.color.white);
        search.setIconified(false);
    }

    /**
     * Adds one "load" placeholder at the end, and only when the last row is not already one, so
     * repeated calls never stack spinners.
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
     * Removes the trailing placeholder if one is there. After the removal, mlist.size() equals the
     * index the row had, which is what notifyItemRemoved needs.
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
     * Sends the cursor, the fixed "ALL" value, the saved tempSubject preference, the chapter id
     * and the search term. Both callbacks return early if the activity context is gone; otherwise
     * they clear pending.
     */
    private void loadData() {
        pending = true;
        Call<JsonObject> call = AppController.getService1(getActivityContext()).getQuestion(lastdate, "ALL", getPref("tempSubject"), chapterID, searchquery);
        new SetRequest().get(getActivityContext()).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject mainresponse) {
                if (getActivityContext() != null) {
                    hideloading();
                    filldata(mainresponse.toString());
                    pending = false;
                }
            }

            @Override
            public void OnError(String error, String type, int code) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    hideloading();
                    error_msg.setType(type);
                    showerror(error);
                    pending = false;
                }
            }
        });
    }


    /**
     * The speech engine is recreated each time results arrive, before the response is parsed and
     * applied to the list.
     */
    private void filldata(String mainresponse) {
        initializesound();
        ForumResponse r = AppController.get(getActivityContext()).getGson().fromJson(mainresponse, ForumResponse.class);
        reload.setRefreshing(false);
        if (r.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            try {
                // A first-page response replaces the list; a later page is appended. If lastdate
                // is null, for example because the last row had no posting time, equals throws and
                // the list is cleared as for a first page.
                if (lastdate.equals(" ")) {
                    clearList();
                }

            } catch (NullPointerException e) {
                clearList();
            }
            mlist.addAll(r.getResponse());
            mAdapter.notifyDataSetChanged();
            // An empty page marks the end of results, and bottom scrolling stops asking for more.
            if (r.getResponse().isEmpty()) {
                remaning = false;
            }
        } else {
            // A failed first page clears the old results so that showerror, which acts only on an
            // empty list, can show the message. A failed later page keeps the rows already shown.
            if (lastdate.equals(" ")) {
                clearList();
            }
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(r.getMessage());
        }
    }

    /**
     * The error view appears only when there are no rows, so a paging failure does not cover
     * results that are already loaded.
     */
    private void showerror(String message) {
        if (mlist.isEmpty()) {
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    public void clearList() {
        mlist.clear();
    }

    public class ForumResponse extends ResponseArray<ForumObject> {
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        searchQuestions(s);
        return true;
    }

    /**
     * Resets the list, the cursor and the end-of-results flag so the new term starts from the
     * first page.
     */
    private void searchQuestions(String s) {
        clearList();
        mAdapter.notifyDataSetChanged();
        remaning = true;
        searchquery = s;
        lastdate = " ";
        // Shows the term in the search box; false means this does not submit the query again.
        search.setQuery(s, false);
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                loadData();
            }
        });
    }

    /**
     * Releases the shared speech engine; the catch covers the case where it was never created.
     */
    @Override
    protected void onStop() {
        super.onStop();

        try {
            ForumActivity.t1.stop();
            ForumActivity.t1.shutdown();
        } catch (Exception e) {

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        initializesound();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.tmr.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initializesound();
    }

    /**
     * Shuts down any existing engine before replacing the static ForumActivity.t1, so only one
     * instance stays active. The language is set only if initialisation did not report ERROR.
     */
    private void initializesound() {
        try {
            ForumActivity.t1.stop();
            ForumActivity.t1.shutdown();
        } catch (Exception e) {

        }
        ForumActivity.t1 = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            ForumActivity.t1.setLanguage(Locale.ROOT);
                        }
                    }
                });
    }

    @Override
    public Activity getActivityContext() {
        return ForumSearch.this;
    }

    /**
     * Returning false leaves typing to the SearchView's default handling; a search runs only on
     * submit.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_forum_search;
    }
}
