/*
 * Lists the schools of one district, with server-side search and paging, and lets the user go on
 * to add a new school. activityCreated copies sign-up details from the launching Intent into
 * static fields, styles the search bar, attaches an adapter that shares mlist and starts the first
 * loadData. Pull-to-refresh, search changes, closing search and scrolling to the end all call
 * loadData again. Shared state is keyword and page: each new search clears the list and resets
 * page to "0", and filldata appends results and stores the page the server returns.
 */
package com.soldedor.midasprincipal.auth.school;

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
import com.soldedor.midasprincipal.auth.school.addnewschool.AddSchoolActivity;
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

    SearchView mSearchView;
    RecyclerView mlistView;
    SwipeRefreshLayout reload;
    TextView error_msg;
    Button new_school;

    ArrayList<SchoolObject> mlist = null;
    SchoolAdapter mAdapter;
    /**
     * Page token sent with each request: "0" asks for the first page, filldata replaces it with
     * the server's page value, and an empty token stops onScrolledToBottom.
     */
    String page = "0";
    /**
     * Search text sent to the server; it starts as a single space and is reset to one.
     */
    String keyword = " ";
    /**
     * Set while a placeholder row with uid "load" may sit at the end of mlist; hideloading looks
     * for it only when this is true.
     */
    Boolean loading = false;
    Call<JsonObject> call;
    /**
     * Static, so the values outlive this instance; addSchool forwards sfname, slname and classid
     * from these fields.
     */
    static String sfname;
    static String slname;
    static String classid;
    static String fname;
    static String lname;
    static String disname;
    static String disid;
    static String mobile;
    static String cndn;
    static String email;
    static String support;
    static String message;
    static String pwrod;

    @Override
    public void activityCreated() {
        pageTitle("School",null,true);


        // Each start overwrites every static value, with null for any extra the Intent lacks.
        disid = getIntent().getStringExtra("districtid");
        disname = getIntent().getStringExtra("districtname");
        cndn = getIntent().getStringExtra("cndn");
        mobile = getIntent().getStringExtra("mobile");
        support = getIntent().getStringExtra("support");
        pwrod = getIntent().getStringExtra("password");
        sfname = getIntent().getStringExtra("sfname");
        slname = getIntent().getStringExtra("slname");
        classid = getIntent().getStringExtra("sclassid");
        fname = getIntent().getStringExtra("fname");
        lname = getIntent().getStringExtra("lname");
        email = getIntent().getStringExtra("email");
        message = getIntent().getStringExtra("message");

        searchbarControl();

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new SchoolAdapter(mlist);
        mlistView.setAdapter(mAdapter);

        // A refresh restarts from page "0" only when a network is available; otherwise it stops
        // the spinner, removes any placeholder and shows a snackbar.
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkChecker.isAvailable(getActivityContext())) {
                    page = "0";
                    loadData();
                } else {
                    reload.setRefreshing(false);
                    hideloading();
                    SnackBar.View(getActivityContext(), findViewById(R.id.att_parent),
                            "No internet connection.");

                }
            }
        });
        // Queued on the refresh layout so the first load runs after the rest of this setup.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });

        mlistView.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolled away from the top and can no longer scroll down
                if (recyclerView.canScrollVertically(-1) &&
                        !recyclerView.canScrollVertically(1))
                    onScrolledToBottom();
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

        });


    }


    public void addSchool() {
        // Most extras are copied straight from this screen's Intent, but the three student values
        // come from the static fields, with classid sent under the same key sclassid it was read
        // from.
        Intent intent = new Intent(SchoolListActivity.this, AddSchoolActivity.class);
        intent.putExtra("districtid", getIntent().getStringExtra("districtid"));
        intent.putExtra("districtname", getIntent().getStringExtra("districtname"));
        intent.putExtra("cndn", getIntent().getStringExtra("cndn"));
        intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
        intent.putExtra("support", getIntent().getStringExtra("support"));
        intent.putExtra("password", getIntent().getStringExtra("password"));
        intent.putExtra("fname", getIntent().getStringExtra("fname"));
        intent.putExtra("lname", getIntent().getStringExtra("lname"));
        intent.putExtra("email", getIntent().getStringExtra("email"));
        intent.putExtra("message", getIntent().getStringExtra("message"));
        intent.putExtra("sfname", sfname);
        intent.putExtra("slname", slname);
        intent.putExtra("sclassid", classid);
        startActivity(intent);
    }


    private void searchbarControl() {

        // getIdentifier resolves the framework ids of the query text and its background by name at
        // run time.
        int id = mSearchView.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) mSearchView.findViewById(id);
        textView.setTypeface(TypefaceHelper.getLight(this));

        int id_ = mSearchView.getContext()
                .getResources()
                .getIdentifier("android:id/search_plate", null, null);
        View searchPlate = mSearchView.findViewById(id_);
        searchPlate.setBackgroundResource(android.R.color.white);

        // The box is expanded and then loses focus, so it shows on entry without holding focus.
        mSearchView.setIconified(false);
        // The hint depends on the stored isparent preference.
        if (getisPref("isparent")) {
            mSearchView.setQueryHint("Find your child's School Name?");
        } else {
            mSearchView.setQueryHint("Find your School Name?");

        }
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.clearFocus();
    }

    @Override
    public boolean onClose() {

        // Closing search returns to the single-space keyword and reloads from page "0"; returning
        // false keeps SearchView's default close behaviour.
        keyword = " ";
        page = "0";
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        // Every change in the text starts a new first-page request; loadData drops a success whose
        // keyword no longer matches.
        keyword = query;
        page = "0";
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        loadData();

        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit does the same reset as a text change.
        keyword = query;
        page = "0";
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
        return false;
    }

    private void onScrolledToBottom() {
        // An empty page token blocks further loads; otherwise a placeholder row goes at the end
        // before the request.
        if (!page.equals("")) {

            showloading();
            loadData();
        }
    }

    public void hideloading() {

        if (loading) {

            loading = false;
            if (mlist.size() > 0) {
                // Only the last item is checked, because showloading appends the placeholder
                // there. With 11 items, the placeholder at index 10 is removed, the size becomes
                // 10, and notifyItemRemoved(10) names its old index.
                if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                    mlist.remove(mlist.size() - 1);
                    mAdapter.notifyItemRemoved(mlist.size());
                }
            }
        }
    }

    public void showloading() {
        loading = true;
        if (mlist.size() > 0) {
            try {
                // An existing placeholder is not added twice; if the last item's uid is null,
                // equals throws and the catch appends the placeholder anyway.
                if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                    mlist.add(new SchoolObject("load"));
                    mAdapter.notifyItemInserted(mlist.size() - 1);
                }
            } catch (NullPointerException e) {
                mlist.add(new SchoolObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new SchoolObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }


    /**
     * Read from the Intent on every call rather than from the static disid.
     */
    public String getDistrictID(){
        return getIntent().getStringExtra("districtid");
    }

    private void loadData() {
        // The keyword is captured when the request starts, so a success for an older search cannot
        // overwrite newer results; errors are not filtered this way.
        final String requestedKeyword = keyword;
        reload.setRefreshing(true);
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getSchoolList(keyword,page,getDistrictID()))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if(getActivityContext()!=null && requestedKeyword.equals(keyword)) {
                            error_msg.setVisibility(View.GONE);
                            filldata(object.toString());
                        }

                    }

                    @Override
                    public void OnError(String message, String details, int code) {
                        if(getActivityContext()!=null) {
                            reload.setRefreshing(false);
                            hideloading();
                            showerror(message);
                        }
                    }


                });

    }


    private void filldata(String message) {
        SchoolListResponse res = AppController.get(getActivityContext()).getGson().fromJson(message, SchoolListResponse.class);
        // The spinner and placeholder are removed before the type check, so both outcomes clear
        // them.
        reload.setRefreshing(false);
        hideloading();
        if (res.getType().toLowerCase().equals("success")) {
            // A reply whose page equals the current token is skipped. For example, a request with
            // "0" and a reply of "1" appends rows and stores "1"; a later reply that again says
            // "1" adds nothing.
            if (!page.equals(res.getPage())) {
                error_msg.setVisibility(View.GONE);
                // Only a first-page load replaces the list; later pages append to it.
                if (page.equals("0")) {
                    mlist.removeAll(mlist);
                }
                mlist.addAll(res.getResponse());
                mAdapter.notifyDataSetChanged();

                page = res.getPage();
            }

        } else {
            // The list is emptied first, so showerror always shows the message on this path.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(res.getMessage());
        }
    }

    private void showerror(String message) {
        // The message shows only over an empty list; when rows are listed, the error is not shown.
        if (mlist.isEmpty()) {
            error_msg.setText(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    /**
     * Gives Gson a concrete class with SchoolObject as the element type of ResponseArray.
     */
    public class SchoolListResponse extends ResponseArray<SchoolObject> {

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_school_list;
    }
}
