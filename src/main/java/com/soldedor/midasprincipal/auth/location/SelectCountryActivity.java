/*
 * Shows a searchable list of countries fetched from the server, and when one is tapped opens the
 * school screen with that country plus the registration extras this screen received. Two lists are
 * kept: listDb holds the full last download and mlist backs the adapter. Every query change or
 * submit first copies listDb back into mlist and then filters through the adapter. Data loads once
 * the refresh layout is ready and again on each pull-to-refresh, and the error view appears only
 * when nothing is listed. When launched from the add-child flow, the school screen's result is
 * handed back to the caller and this screen finishes.
 */
package com.soldedor.midasprincipal.auth.location;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.school.addnewschool.AddSchoolActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;
import retrofit2.Call;

public class SelectCountryActivity extends BaseActivity implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener, AdapterView.OnItemClickListener {

    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.select_country)
    Button select_country;
    /**
     * Full country list from the last successful load, used to restore mlist before each filter so
     * earlier filters don't narrow later ones.
     */
    public ArrayList<CountryObject> listDb;
    public CountryAdapter mAdapter;

    @BindView(R.id.searchView)
    public SearchView mSearchView;
    @BindView(R.id.searchList)
    public ListView searchList;
    @BindView(R.id.location_reload)
    SwipeRefreshLayout reload;
    /**
     * Same instance handed to CountryAdapter, so it is only ever cleared and refilled in place,
     * never reassigned.
     */
    public ArrayList<CountryObject> mlist;

    /**
     * Filled by getIntentData, although onItemClick reads the same extras straight from the intent
     * again.
     */
    String cndn, mobile, pwrod, support, sfname, slname, fname, lname, email, classid;



    Call<ResponseArray<CountryObject>> call;

    @Override
    public int myLayout() {
        return R.layout.activity_location;
    }
    @Override
    public void activityCreated() {
        pageTitle("Select Country", null, true);
        select_country.setVisibility(View.GONE);

        getIntentData();

        // Keeps the keyboard closed when the screen opens, even though the search field is
        // expanded below.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                );

        searchbarControl();

        // Both lists must exist before the adapter is built and before loadData runs, because
        // loadData clears and refills them.
        mlist = new ArrayList<>();
        listDb = new ArrayList<>();

        mAdapter = new CountryAdapter(getApplicationContext(), R.layout.row_location_search, mlist);
        searchList.setAdapter(mAdapter);
        searchList.setTextFilterEnabled(true);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // View.post runs loadData on the UI thread once the refresh layout is attached, giving the
        // first load without a user pull.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private void getIntentData() {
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
    }


    //Search
    public void searchbarControl() {

        // The search field's text view and plate are found by resolving platform ids by name at
        // runtime, because they are not public constants.
        int searchTextView_id = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchTextView = (TextView) mSearchView.findViewById(searchTextView_id);
        searchTextView.setTypeface(TypefaceHelper.getLight(this));

        int searchplate_id = mSearchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        mSearchView.findViewById(searchplate_id).setBackgroundResource(android.R.color.white);
        // Expanded and then cleared of focus, so the field shows open but does not pull up the
        // keyboard.
        mSearchView.setIconified(false);
        // The hint wording depends on the stored "isparent" preference.
        if (getisPref("isparent")) {
            mSearchView.setQueryHint("Where is your child's school?");
        } else {
            mSearchView.setQueryHint("Where is your school?");
        }
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.clearFocus();
        searchList.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped row is read from mlist at the given position, and its id and name are passed
        // as "countryid" and "countryname".
        Intent intent = new Intent(this, AddSchoolActivity.class);
        intent.putExtra("countryid", mlist.get(position).getCountryid());

        intent.putExtra("countryname", mlist.get(position).getCountryname());
        Log.d("location", "countryid : "+mlist.get(position).getCountryid()+" country name : "+mlist.get(position).getCountryname());

        intent.putExtra("cndn", getIntent().getStringExtra("cndn"));
        intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
        intent.putExtra("support", getIntent().getStringExtra("support"));
        intent.putExtra("password", getIntent().getStringExtra("password"));

        intent.putExtra("fname", getIntent().getStringExtra("fname"));
        intent.putExtra("lname", getIntent().getStringExtra("lname"));
        intent.putExtra("email", getIntent().getStringExtra("email"));

        intent.putExtra("sfname", getIntent().getStringExtra("sfname"));
        intent.putExtra("slname", getIntent().getStringExtra("slname"));
        intent.putExtra("sclassid", getIntent().getStringExtra("sclassid"));
        // A "from" value of "addchild" starts the school screen for result with request code 1,
        // which onActivityResult matches. If "from" is absent, getStringExtra returns null and
        // equals throws, so the catch falls back to a plain start.
        try {
            if (getIntent().getStringExtra("from").equals("addchild")) {
                intent.putExtra("from", "addchild");
                startActivityForResult(intent, 1);
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            startActivity(intent);
        }


    }

    /**
     * Clears any filter by filtering on the empty string. Returning false lets the SearchView do
     * its default close handling.
     */
    @Override
    public boolean onClose() {

        mAdapter.getFilter().filter("");
        return false;
    }

    /**
     * Restores the full list before filtering, so a submitted query matches against every country
     * and not just the current results.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        getall();
        mAdapter.getFilter().filter(query);
        return false;
    }

    /**
     * Clearing before addAll keeps mlist an exact copy of listDb instead of appending duplicates.
     */
    private void getall() {

        mlist.clear();
        mlist.addAll(listDb);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        getall();
        // Empty text shows the restored full list with no filtering. Any other text is handed to
        // the adapter's filter.
        if (newText.equals("")) {
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetInvalidated();
        } else
            mAdapter.getFilter().filter(newText);
        return false;
    }

    //Loads the country list
    void loadData() {

        // Hides any earlier error while the new request runs. The success or failure callback
        // shows it again if needed.
        error_msg.setVisibility(View.GONE);

        new SetRequest()
                .get(this)
                .set(AppController.getService1(getActivityContext()).getCountry())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() == null)
                            return;

                        // Stops the pull-to-refresh spinner whatever the response contains.
                        reload.setRefreshing(false);

                        ResponseClass.CountryObj obj = AppController.get(getActivityContext()).getGson()
                                .fromJson(object.toString(),
                                        ResponseClass.CountryObj.class);

                        // removeAll with the list itself empties it. Both lists are then refilled
                        // from the same response, so repeated refreshes replace the data rather
                        // than append to it.
                        listDb.removeAll(listDb);
                        mlist.removeAll(mlist);

                        listDb.addAll(obj.getResponse());
                        mlist.addAll(obj.getResponse());

                        mAdapter.notifyDataSetChanged();

                        // An empty successful response shows the server's message with type "S" in
                        // place of the list.
                        if (mlist.isEmpty()) {
                            error_msg.setType("S");
                            showerror(obj.getMessage());
                        } else {
                            error_msg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {

                        if (getActivityContext() == null)
                            return;

                        reload.setRefreshing(false);

                        // On failure, countries already listed stay visible and the error is shown
                        // only when the list is empty.
                        if (mlist.isEmpty()) {
                            error_msg.setType(type);
                            showerror(message);
                        }
                    }
                });
    }

    public void showerror(String message) {
        error_msg.setVisibility(View.VISIBLE);
        error_msg.setError(message);
    }

    /**
     * Only a RESULT_OK for request code 1 is forwarded. It copies the five country and
     * organisation extras into a new result and closes this screen, while any other result leaves
     * the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent i = new Intent();
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            i.putExtra("countryid", data.getStringExtra("countryid"));
            i.putExtra("countryname", data.getStringExtra("countryname"));
            i.putExtra("orgid", data.getStringExtra("orgid"));
            i.putExtra("orgname", data.getStringExtra("orgname"));
            i.putExtra("orgaddress", data.getStringExtra("orgaddress"));
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }

    /**
     * Returns the activity itself, so the null checks in the load callbacks never trigger here.
     */
    @Override
    public Activity getActivityContext() {
        return this;
    }
}
