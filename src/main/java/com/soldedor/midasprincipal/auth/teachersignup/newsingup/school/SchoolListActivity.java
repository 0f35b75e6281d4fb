/*
 * Lets the user search schools within one district, loading results page by page from
 * getSchoolList, and passes the signup details on when a school is picked or a new one is added.
 * Signup values from the launching intent are copied into static fields that SchoolAdapter reads
 * at click time. Changing, submitting or closing the search resets page to "0" and clears the
 * list. Pull-to-refresh only resets page, and filldata empties the list when a page-0 answer
 * arrives. Reaching the bottom appends a spinner row and requests the page marker the server last
 * returned.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.school;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.school.addnewschool.AddSchoolActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class SchoolListActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    RecyclerView mlistView;
    TextView error_msg;
    SwipeRefreshLayout reload;
    SearchView mSearchView;
    Button new_school;

    ArrayList<SchoolObject> mlist = null;
    SchoolAdapter mAdapter;
    /**
     * Server page marker kept as a string: "0" asks for the first page, and an empty string stops
     * further loads on scroll.
     */
    String page = "0";
    /**
     * Search term sent with every request; it starts as a single space, the same value onClose
     * restores.
     */
    String keyword = " ";
    Call<JsonObject> call;
    /**
     * Set by showloading. hideloading removes the trailing spinner row only while this is true.
     */
    Boolean loading = false;
    /**
     * Static so SchoolAdapter's click listener can read the signup details without a reference to
     * this activity; each activityCreated overwrites them from the current intent.
     */
    static String disid;
    static String disname;
    static String cndn;
    static String mobile;
    static String support;
    static String pwrod;
    static String fname;
    static String lname;
    static String email;

    @Override
    public int myLayout() {
        return R.layout.activity_school_list;
    }

    @Override
    public void activityCreated() {
        pageTitle("School", null, true);
        disid = getIntent().getStringExtra("districtid");
        disname = getIntent().getStringExtra("districtname");
        cndn = getIntent().getStringExtra("cndn");
        mobile = getIntent().getStringExtra("mobile");
        support = getIntent().getStringExtra("support");
        pwrod = getIntent().getStringExtra("password");
        fname = getIntent().getStringExtra("fname");
        lname = getIntent().getStringExtra("lname");
        email = getIntent().getStringExtra("email");
        searchbarControl();
        mlist = new ArrayList<>();

        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The adapter shares mlist, so every change to mlist below is followed by a notify call.
        mAdapter = new SchoolAdapter(mlist);
        mlistView.setAdapter(mAdapter);



        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without network, the refresh spinner is stopped at once and a snackbar is shown
                // instead of sending a request.
                if (NetworkChecker.isAvailable(getActivityContext())) {
                    page = "0";
                    loadData();
                } else {
                    reload.setRefreshing(false);
                    hideloading();
                    SnackBar.View(getActivityContext(), findViewById(R.id.att_parent), "No internet connection.");
                }
            }
        });

        // Posting to the refresh layout's queue runs the first load after the current setup code
        // has returned.
        reload.post(new Runnable() {
            @Override
            public void run() {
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
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Counts as the bottom when the list can still scroll up but not down. A list too
                // short to scroll never triggers this, so only the first page loads until the user
                // searches or refreshes.
                if (view.canScrollVertically(-1) && !view.canScrollVertically(1)) {
                    onScrolledToBottom();
                }
            }
        });


    }

    @Override
    public void endActivity() {
        finish();
    }

    /**
     * Forwards the same nine extras read straight from this activity's intent, not the static
     * copies.
     */
    public void addSchool(){
        Intent intent=new Intent(this, AddSchoolActivity.class);
        intent.putExtra("districtid", getIntent().getStringExtra("districtid"));
        intent.putExtra("districtname", getIntent().getStringExtra("districtname"));
        intent.putExtra("cndn", getIntent().getStringExtra("cndn"));
        intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
        intent.putExtra("support", getIntent().getStringExtra("support"));
        intent.putExtra("password", getIntent().getStringExtra("password"));
        intent.putExtra("fname", getIntent().getStringExtra("fname"));
        intent.putExtra("lname", getIntent().getStringExtra("lname"));
        intent.putExtra("email", getIntent().getStringExtra("email"));
        startActivity(intent);
    }


    private void searchbarControl() {
        // The SearchView's inner text field and plate are found by their framework id names so
        // their font and background can be restyled.
        int id = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) mSearchView.findViewById(id);
        textView.setTypeface(TypefaceHelper.getLight(this));

        int id1 = mSearchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        mSearchView.findViewById(id1).setBackgroundResource(android.R.color.white);

        // The field is expanded and then loses focus, so it is visible without holding focus when
        // the screen opens.
        mSearchView.setIconified(false);
        mSearchView.setQueryHint("Find Your School");
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.clearFocus();
    }

    @Override
    public boolean onClose() {
        keyword = " ";
        page = "0";
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
        // Returning false lets the SearchView carry out its default close behaviour after the list
        // is reset.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each keystroke restarts from page 0 with an empty list; loadData's keyword check drops
        // answers that belong to earlier keystrokes.
        keyword = s;
        page = "0";
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
        return false;

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        keyword = s;
        page = "0";
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
        return false;

    }

    private void onScrolledToBottom() {

        // An empty page marker means there is no further page to request.
        if (!page.equals("")) {
            showloading();

            loadData();
        }
    }

    public void hideloading() {
        // Removes only a trailing "load" row. notifyItemRemoved uses the size after removal, which
        // equals the removed index: 11 rows with the spinner at 10 leave 10 rows and notify
        // position 10.
        if (loading) {
            loading = false;
            if (mlist.size() > 0)
                if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                    mlist.remove(mlist.size() - 1);
                    mAdapter.notifyItemRemoved(mlist.size());
                }
        }
    }

    public void showloading() {
        loading = true;
        // Appends at most one spinner. If the last item's uid is null, getUid().equals throws and
        // the catch appends the spinner anyway.
        if (mlist.size() > 0) {
            try {
                if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                    mlist.add(new SchoolObject("load"));
                    mAdapter.notifyItemInserted(mlist.size() - 1);
                }
            } catch (NullPointerException e) {
                mlist.add(new SchoolObject( "load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new SchoolObject( "load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    private void loadData() {

        // Captures the keyword at request time. A success is applied only if the keyword is
        // unchanged when it returns, so late answers to an older search are discarded.
        final String requestKeyword = keyword;
        // Sends the current keyword and page marker; the district id is read from the intent, not
        // from disid.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getSchoolList(keyword, page, getIntent().getStringExtra("districtid")
        )).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null && requestKeyword.equals(keyword)) {
                    error_msg.setVisibility(View.GONE);
                    filldata(response.toString());

                }
            }

            @Override
            public void OnError(String error, String errorCode, int responseCode) {
                // On failure the spinners are stopped, and showerror shows the message only if the
                // list is empty.
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    hideloading();
                    showerror(error);
                }
            }
        });

    }

    private void filldata(String response) {

        // Parsed with the app's shared Gson into the response wrapper declared at the end of this
        // class.
        SchoolListResponse schoolListResponse = AppController.get(getActivityContext()).getGson().fromJson(response, SchoolListResponse.class);
        reload.setRefreshing(false);
        hideloading();
        // The type check ignores case, so "SUCCESS" and "Success" both count as success.
        if (schoolListResponse.getType().toLowerCase().equals("success")) {
            // A response whose page marker equals the one requested is ignored. For example,
            // requesting "0" and receiving "1" replaces the list and sets page to "1". If a later
            // request for "1" returns "1" again, nothing is appended.
            if (!page.equals(schoolListResponse.getPage())) {
                error_msg.setVisibility(View.GONE);
                if (page.equals("0")) {
                    // On a first-page answer the old rows are dropped, so a refresh replaces the
                    // list instead of appending to it.
                    mlist.removeAll(mlist);
                }
                mlist.addAll(schoolListResponse.getResponse());
                mAdapter.notifyDataSetChanged();
                page = schoolListResponse.getPage();
            }
        } else {
            // A non-success answer empties the list, which lets showerror below display the server
            // message.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(schoolListResponse.getMessage());
        }

    }

    private void showerror(String error) {
        // Messages appear only over an empty list; with rows present they are dropped.
        if (mlist.isEmpty()) {
            error_msg.setText(error);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    /**
     * A named subclass lets Gson resolve SchoolObject as the element type of ResponseArray, which
     * a bare generic class reference would not carry.
     */
    public class SchoolListResponse extends ResponseArray<SchoolObject> {
    }
}
