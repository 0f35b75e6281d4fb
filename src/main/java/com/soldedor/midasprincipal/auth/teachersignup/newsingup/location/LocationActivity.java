/*
 * Lets a teacher in sign-up pick a district from a searchable list fetched from the server. The
 * choice is passed to SchoolListActivity together with the sign-up details this screen received.
 * Districts load once when the screen opens and again on each pull to refresh. filldata copies a
 * successful reply into two lists: listDb keeps the full set, and mlist backs the adapter and is
 * rewritten by its filter. Every search first refills mlist from listDb and only then filters, so
 * a query never starts from an already narrowed list. onStop cancels a pending call, and onStart
 * loads again when it finds that call cancelled.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.location;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.school.SchoolListActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class LocationActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, AdapterView.OnItemClickListener {

    ErrorView error_msg;
    SearchView mSearchView;
    ListView searchList;
    SwipeRefreshLayout reload;
    /**
     * Backing list shared with mAdapter. The adapter's filter clears and refills it, so after a
     * search it holds only the matching districts.
     */
    ArrayList<LocationObject> mlist;
    Call<JsonObject> call;

    LocationAdapter mAdapter;
    /**
     * Full district list from the last successful load, used to restore mlist before each search.
     */
    ArrayList<LocationObject> listDb;

    @Override
    public int myLayout() {
        return R.layout.activity_location;
    }

    @Override
    public void activityCreated() {
        pageTitle("District", null, true);

        // Keeps the keyboard hidden on open, even though searchbarControl leaves the search view
        // expanded.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        searchbarControl();

        mlist = new ArrayList<>();
        listDb = new ArrayList<>();
        // The adapter is handed mlist itself rather than a copy, so changes made to mlist here
        // appear once the adapter is notified.
        mAdapter = new LocationAdapter(getApplicationContext(), R.layout.row_location_search, mlist);
        searchList.setAdapter(mAdapter);
        searchList.setTextFilterEnabled(true);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        //do loading with auto refresh
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    /**
     * Keeps the call in a field so onStop can cancel it. A success sets the field back to null, so
     * a finished load is not repeated on the next onStart.
     */
    void loadData() {

        error_msg.setVisibility(View.GONE);
        reload.setRefreshing(true);
        call = AppController.getService1(getActivityContext()).getDistrict();
        new SetRequest()
                .get(getActivityContext())
                .set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject msg) {
                        call = null;
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(msg.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {

                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // The error view receives the failure's type before its message is
                            // shown.
                            error_msg.setType(type);
                            showerror(message);
                        }
                    }
                });
    }

    //search list//
    private void searchbarControl() {


        // Looks up the platform's search text and search plate ids by name, because SearchView has
        // no public getter for those inner views. The text then gets the light typeface and the
        // plate gets a white background.
        int searchSrcTextId = mSearchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        TextView searchEditText = ((TextView) mSearchView.findViewById(searchSrcTextId));
        searchEditText.setTypeface(TypefaceHelper.getLight(LocationActivity.this));

        int searchPlateId = mSearchView.getContext().getResources()
                .getIdentifier("android:id/search_plate", null, null);
        mSearchView.findViewById(searchPlateId)
                .setBackgroundResource(android.R.color.white);

        // Not iconified keeps the search field open. The clearFocus call afterwards stops it from
        // taking focus and raising the keyboard.
        mSearchView.setIconified(false);
        mSearchView.setQueryHint("Find Your District");
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.clearFocus();
        searchList.setOnItemClickListener(this);

    }

    void filldata(String response) {
        error_msg.setVisibility(View.GONE);
        LocationResponse locationResponse = AppController.get(getActivityContext()).getGson().
                fromJson(response, LocationResponse.class);
        reload.setRefreshing(false);
        // The type is compared in lower case, so "Success" or "SUCCESS" also count. Example: a
        // success with three districts fills both lists with three entries. A success with none
        // shows the server's message with error type S.
        if (locationResponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Calling removeAll with the list itself empties it before the new districts are
            // added.
            listDb.removeAll(listDb);
            mlist.removeAll(mlist);
            listDb.addAll(locationResponse.getResponse());
            mlist.addAll(locationResponse.getResponse());
            mAdapter.notifyDataSetChanged();
            if (mlist.isEmpty()) {
                error_msg.setType("S");
                showerror(locationResponse.getMessage());
            } else {
                error_msg.setVisibility(View.GONE);
            }
        } else {
            // On a non-success reply the current list is kept, and the message appears only if
            // nothing has been loaded yet.
            if (mlist.isEmpty()) {
                error_msg.setType("S");
                showerror(locationResponse.getMessage());
            }
        }

    }

    public void showerror(String msg) {
        error_msg.setVisibility(View.VISIBLE);
        error_msg.setError(msg);
    }


    @Override
    public boolean onClose() {
        // Closing the search applies an empty filter, which leaves every district currently in
        // mlist visible.
        mAdapter.getFilter().filter("");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Each change first restores the full list, so a shorter query typed after a longer one
        // still finds every match. An empty query skips the filter and only refreshes the list
        // with all districts.
        getall();
        if (query.equals("")) {
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetInvalidated();
        } else {
            mAdapter.getFilter().filter(query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        getall();
        mAdapter.getFilter().filter(query);
        return false;
    }

    private void getall() {
        mlist.clear();
        mlist.addAll(listDb);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when onStop cancelled a load that had not finished, because a finished load
        // has already set call back to null.
        if (call != null && call.isCanceled())
            loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call != null)
            call.cancel();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The filter rewrites mlist in place, so position indexes the row as shown. The sign-up
        // values in this activity's own intent are forwarded under the same keys.
        startActivity(new Intent(this, SchoolListActivity.class)
                .putExtra("districtid", mlist.get(position).getId())
                .putExtra("districtname", mlist.get(position).getName())
                .putExtra("cndn", getIntent().getStringExtra("cndn"))
                .putExtra("mobile", getIntent().getStringExtra("mobile"))
                .putExtra("support", getIntent().getStringExtra("support"))
                .putExtra("password", getIntent().getStringExtra("password"))
                .putExtra("fname", getIntent().getStringExtra("fname"))
                .putExtra("lname", getIntent().getStringExtra("lname"))
                .putExtra("email", getIntent().getStringExtra("email"))

        );
    }

    /**
     * Names the reply shape so that Gson can fill a ResponseArray of LocationObject from the
     * district JSON.
     */
    public class LocationResponse extends ResponseArray<LocationObject> {
    }


}
