/*
 * Shows a searchable, paged list of schools for one district and lets the user pick the district,
 * add a new school or skip ahead. activityCreated reads callFrom and districtid from the intent,
 * sets up the list and adapter, and schedules the first load. Text changes, closing the search,
 * swipe refresh and a district change all reset page to "0" and call loadData. Reaching the bottom
 * of the list adds a placeholder row and requests the next page. filldata parses the reply,
 * removes the placeholder, clears or appends rows, and stores the server's page as the next
 * cursor. Adding a school (request 1) and choosing a district (request 2) return through
 * onActivityResult.
 */
package com.soldedor.midasprincipal.profile.addchild;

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
import com.soldedor.midasprincipal.auth.school.SchoolListActivity;
import com.soldedor.midasprincipal.auth.school.SchoolObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.landing.LandingActivity;
import com.soldedor.midasprincipal.profile.DistrictforProfileActivity;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class AddSchoolListActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Static, so the value is shared by every instance. It is set from the intent in
     * activityCreated and falls back to " " so that the later trim and equals calls never meet
     * null.
     */
    static String callFrom = " ";
    @BindView(R.id.select_district)
    Button select_district;
    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.new_school)
    Button new_school;
    @BindView(R.id.skip_btn)
    Button skip_btn;

    /**
     * The same list instance is handed to the adapter. Every change here must be followed by a
     * notify call for the RecyclerView to show it.
     */
    ArrayList<SchoolObject> mlist = null;
    /**
     * page is a string cursor. "0" asks for the first page, and after each successful load it
     * holds the page value returned by the server. keyword " " is the unfiltered search.
     */
    String page = "0", keyword = " ";
    /**
     * Set by showloading and cleared by hideloading. hideloading removes the placeholder row only
     * while this is true.
     */
    Boolean loading = false;
    Call<JsonObject> call;
    AddSchoolAdapter mAdapter;
    /**
     * Static and shared. It is read from the intent at start and replaced when a district comes
     * back as result 2.
     */
    static String districtid;

    @Override
    public void activityCreated() {

        pageTitle("School", null, true);


        // The district button stays hidden unless the screen was opened with callFrom
        // "changeprofile".
        select_district.setVisibility(View.GONE);
        searchbarControl();

        callFrom = getIntent().getStringExtra("callFrom");

        if (callFrom == null) {
            callFrom = " ";
        }
        if (callFrom.trim().equals("changeprofile")) {
            select_district.setText(getPref("districtName"));
            select_district.setVisibility(View.VISIBLE);
        }
        districtid = getIntent().getStringExtra("districtid");

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new AddSchoolAdapter(mlist, getActivityContext());
        mlistView.setAdapter(mAdapter);

        // A swipe reloads from the first page only when a network is available. Otherwise it stops
        // the spinner and shows a snackbar without touching the list.
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkChecker.isAvailable(getActivityContext())) {
                    // The list is not cleared here. filldata clears it when the request was for
                    // page "0".
                    page = "0";
                    loadData();

                } else {
                    reload.setRefreshing(false);
                    hideloading();
                    SnackBar.View(getActivityContext(), findViewById(R.id.att_parent), "No internet connection.");
                }
            }
        });
        // Posting to the layout's queue runs the first load, which turns on the refresh spinner,
        // after the view is attached.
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
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging fires only when the list can scroll up but not down, that is, at the
                // bottom of content taller than the screen. A list that fits on one screen never
                // requests a second page.
                if (recyclerView.canScrollVertically(-1)) {
                    if (!recyclerView.canScrollVertically(1)) {
                        onScrolledToBottom();
                    }
                }
            }
        });

    }

    @OnClick(R.id.new_school)
    public void addSchool()
    {
        Intent intent=new Intent(AddSchoolListActivity.this,AddChildSchoolActivity.class);

        // In the login flow the add-school screen is started without expecting a result. Otherwise
        // request code 1 lets the created school be passed back through onActivityResult.
        if(callFrom.equals("login")) {
            startActivity(intent.putExtra("callFrom", callFrom));
        }
        else {
            startActivityForResult(intent, 1);
        }


    }

    @OnClick(R.id.skip_btn)
    public void skip_btn()
    {
        Intent intent=new Intent(getActivityContext(),LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Looks up the search field's inner text view and background plate by resource name, to set a
     * light font and a white background. It then opens the view expanded but without focus.
     */
    private void searchbarControl() {
        //SETTING THE SEARCH BAR COLOR TO WHITE
        int searchSrcTextId = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        ((TextView) mSearchView.findViewById(searchSrcTextId)).setTypeface(TypefaceHelper.getLight(this));

        int id = mSearchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        mSearchView.findViewById(id).setBackgroundResource(android.R.color.white);

        mSearchView.setIconified(false);

        if (getisPref("isparent")) {
            mSearchView.setQueryHint("Find your child's School Name?");
        } else {
            mSearchView.setQueryHint("Find your School Name?");
        }
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);

        mSearchView.clearFocus();
    }

    /**
     * Returns to the initial unfiltered state, keyword " " and page "0", and reloads. Returning
     * false keeps the SearchView's own close handling.
     */
    @Override
    public boolean onClose() {
        keyword = " ";
        page = "0";
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        keyword = newText;
        page = "0";
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        keyword = query;
        page = "0";
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
        return false;
    }

    /**
     * An empty page value stops further requests. Any other value, including "0", shows the
     * placeholder and loads again.
     */
    private void onScrolledToBottom() {
        if (!page.equals("")) {
            showloading();
            loadData();
        }
    }

    /**
     * Removes the trailing "load" placeholder only if one was added. With 5 rows including the
     * placeholder, index 4 is removed, size becomes 4, and notifyItemRemoved(4) points at the old
     * last index.
     */
    public void hideloading() {
        if (loading) {
            loading = false;

            if (mlist.size() > 0) {
                if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                    mlist.remove(mlist.size() - 1);
                    mAdapter.notifyItemRemoved(mlist.size());
                }
            }
        }
    }

    /**
     * Appends the "load" placeholder at most once at the end of the list. If the last row's uid is
     * null the NullPointerException is caught and the placeholder is added anyway.
     */
    public void showloading() {
        loading = true;
        if (mlist.size() > 0) {
            try {
                if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                    mlist.add(new SchoolObject("load"));
                    mAdapter.notifyItemInserted(mlist.size() - 1);
                }
            } catch (NullPointerException exc) {
                mlist.add(new SchoolObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new SchoolObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }


    /**
     * Sends keyword, page and districtid to the school list service. On success the reply goes to
     * filldata. On error the spinner and placeholder are removed, and the message shows only if
     * the list is empty.
     */
    private void loadData() {
        reload.setRefreshing(true);

        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getSchoolList(keyword, page, districtid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null) {
                            // In the profile-change flow a first-page success empties the list
                            // first, so the response replaces the rows instead of adding to them.
                            if(callFrom.trim().equals("changeprofile") && page.equals("0"))
                            {
                                mlist.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            filldata(response.toString());


                        }
                    }

                    @Override
                    public void OnError(String error, String errorDetails, int errorCode) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            hideloading();
                            showerror(error);
                        }

                    }
                });

    }

    private void filldata(final String json) {
        // Gson maps the raw JSON into the shared SchoolListResponse type, which supplies the type,
        // page, message and list of schools.
        SchoolListActivity.SchoolListResponse response = AppController.get(getActivityContext()).getGson().fromJson(json, SchoolListActivity.SchoolListResponse.class);
        reload.setRefreshing(false);

        hideloading();

        if (response.getType().toLowerCase().equals("success")) {
            // A reply whose page equals the requested page is ignored. Requesting "0" and getting
            // "1" appends the rows and sets page to "1". Requesting "3" and getting "3" changes
            // nothing.
            if (!page.equals(response.getPage())) {
                error_msg.setVisibility(View.GONE);

                if (page.equals("0")) {
                    mlist.removeAll(mlist);
                }

                mlist.addAll(response.getResponse());
                mAdapter.notifyDataSetChanged();
                page = response.getPage();
            }

        } else {
            // A non-success reply empties the list first, so showerror always displays the server
            // message.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(response.getMessage());
        }
    }

    /**
     * The error text appears only when no rows are shown, so a failed later page leaves the loaded
     * schools visible.
     */
    private void showerror(String error) {
        if (mlist.isEmpty()) {
            error_msg.setText(error);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies are handled. Cancelled child screens leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request 1 passes the district from this screen's own intent, plus the org
                    // fields returned by the add-school screen, back to this screen's caller, then
                    // closes.
                    Intent intent = new Intent();
                    intent.putExtra("districtid", getIntent().getStringExtra("districtid"));
                    intent.putExtra("districtname", getIntent().getStringExtra("districtname"));
                    intent.putExtra("orgid", data.getStringExtra("orgid"));
                    intent.putExtra("orgname", data.getStringExtra("orgname"));
                    intent.putExtra("orgaddress", data.getStringExtra("orgaddress"));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case 2:
                    // The new district replaces the shared districtid, then the list reloads with
                    // the current keyword from the first page.
                    districtid = data.getStringExtra("districtid");
                    page = "0";

                    select_district.setText(data.getStringExtra("districtname"));

                    loadData();
                    break;
                default:
                    break;

            }
        }

    }

    @OnClick(R.id.select_district)
    public void select_district() {
        Intent intent = new Intent(getActivityContext(), DistrictforProfileActivity.class);
        startActivityForResult(intent, 2);
    }




    @Override
    public Activity getActivityContext() {
        return AddSchoolListActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_school_list;
    }

}
