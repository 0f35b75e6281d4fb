/*
 * Shows a searchable list of districts fetched from the server, then passes back a district or a
 * country together with the school picked after it. loadData requests the districts, and filldata
 * parses the reply into listDb, the full copy, and mlist, the list handed to the adapter. Each
 * search callback resets mlist from listDb before filtering. Tapping a row opens
 * AddSchoolListActivity with request code 1, while the country button opens SelectCountryActivity
 * with request code 2. onActivityResult turns either result into one RESULT_OK intent with the
 * same seven extras and finishes. A running call is cancelled in onStop and, if it was cancelled,
 * reloaded in onRestart.
 */
package com.soldedor.midasprincipal.profile.addchild;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.location.LocationAdapter;
import com.soldedor.midasprincipal.auth.location.LocationObject;
import com.soldedor.midasprincipal.auth.location.SelectCountryActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class AddLocationActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, AdapterView.OnItemClickListener {

    Button select_country;



    ErrorView error_msg;

    SearchView mSearchView;

    ListView searchList;

    SwipeRefreshLayout reload;

    /**
     * mlist is what rows index into and what the adapter filters; listDb keeps the last full
     * server list so each search can start from every district.
     */
    ArrayList<LocationObject> mlist,listDb;

    LocationAdapter mAdapter;

    Call<JsonObject> call;

    @Override
    public void activityCreated() {


        pageTitle("District", null, true);
        // Keeps the keyboard hidden on entry even though the search view is expanded in
        // searchbarControl.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        searchbarControl();

        mlist = new ArrayList<>();
        listDb = new ArrayList<>();
        // mlist is passed to the adapter here; later code changes mlist and then notifies the
        // adapter.
        mAdapter = new LocationAdapter(getApplicationContext(), R.layout.row_location_search, mlist);

        searchList.setAdapter(mAdapter);
        searchList.setTextFilterEnabled(true);

        // Pull-to-refresh reloads the districts; the identical listener set further down replaces
        // this one.
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


        // Posted to the layout's message queue, so the first load runs after activityCreated
        // returns.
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
    public void endActivity() {
        finish();
    }

    // Load districts from server
    void loadData() {
        error_msg.setVisibility(View.GONE);
        reload.setRefreshing(true);
        // The call is kept in a field so onStop can cancel it and onRestart can tell that it was
        // cancelled.
        call = AppController.getService1(getActivityContext())
                        .getDistrict();
        new SetRequest().get(getActivityContext())
                .set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // Cleared once the request is done, so onStop has nothing to cancel and
                        // onRestart does not reload.
                        call = null;
                        if(getActivityContext()!=null) {
                            reload.setRefreshing(false);

                            // The JSON object is turned back into a string because filldata parses
                            // it with Gson into a LocationResponse.
                            filldata(object.toString());

                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if(getActivityContext()!=null) {

                            reload.setRefreshing(false);
                            // Passes the request's error type to the ErrorView before the message
                            // is shown.
                            error_msg.setType(type);
                            showerror(message);
                        }
                    }
                });

    }



    /**
     * A concrete subclass gives Gson a fixed element type, LocationObject, to deserialize the
     * response list into.
     */
    public class LocationResponse extends ResponseArray<LocationObject> {

    }

    private void searchbarControl() {
        // Finds the platform SearchView's inner text field and search plate by their android ids,
        // then gives the text a light typeface and the plate a white background.
        int id = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView2 = ((TextView) mSearchView.findViewById(id));
        textView2.setTypeface(TypefaceHelper.getLight(this));
        int id2 = mSearchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = mSearchView.findViewById(id2);
        searchPlate.setBackgroundResource(android.R.color.white);

        // The view starts expanded, and its focus is cleared at the end so the keyboard stays
        // hidden as set in activityCreated.
        mSearchView.setIconified(false);
        // The hint depends on the isparent preference: parents are asked about their child's
        // school.
        if(getisPref("isparent")) {
            mSearchView.setQueryHint("Where is your child's school?");
        }
        else {
            mSearchView.setQueryHint("Where is your school?");
        }
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.clearFocus();

        searchList.setOnItemClickListener(this);
    }

    // Fill the district list from the server response
    void filldata(String response) {
        error_msg.setVisibility(View.GONE);
        LocationResponse list = AppController.get(getActivityContext()).getGson()
                .fromJson(response, LocationResponse.class);
        reload.setRefreshing(false);
        // The type is lowercased before comparing, so "Success" and "SUCCESS" both count as
        // success.
        if (list.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Passing a list to its own removeAll empties it. Both lists are then refilled from
            // the same response, so listDb and mlist start with the same districts.
            listDb.removeAll(listDb);


            mlist.removeAll(mlist);
            listDb.addAll(list.getResponse());

            mlist.addAll(list.getResponse());
            mAdapter.notifyDataSetChanged();

            // A successful but empty list shows the server message as an error of type "S".
            if (mlist.isEmpty()) {
                error_msg.setType("S");
                showerror(list.getMessage());
            } else {
                error_msg.setVisibility(View.GONE);
            }
        } else {
            // On a non-success reply a list that is already filled stays as it was; the message is
            // shown only when nothing is listed yet.
            if (mlist.isEmpty()) {
                error_msg.setType("S");
                showerror(list.getMessage());

            }
        }
    }

    public void showerror(String msg) {
        error_msg.setVisibility(View.VISIBLE);
        error_msg.setError(msg);
    }

    @Override
    public boolean onClose() {
        // Closing the search clears the filter; returning false lets SearchView carry out its
        // default close behaviour.
        mAdapter.getFilter().filter("");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // mlist is reset to the full list first, so each query filters every district and not the
        // result of the previous query. An empty query only redraws that full list.
        getall();
        if (s.equals(""))  {
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetInvalidated();
        } else {
            mAdapter.getFilter().filter(s);
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Same reset as onQueryTextChange, so a submitted query also filters the complete list.
        getall();
        mAdapter.getFilter().filter(s);
        return false;
    }

    private void getall() {
        mlist.clear();
        mlist.addAll(listDb);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the request while the screen is hidden; onRestart reloads only a call cancelled
        // here, not one that finished and was set to null.
        if (call != null)
            call.cancel();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (call != null && call.isCanceled())
            loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // show school

        Intent intent=new Intent(this,AddSchoolListActivity.class);
        // The position indexes mlist, the list given to the adapter.
        intent.putExtra("districtid",mlist.get(position).getId());
        intent.putExtra("districtname",mlist.get(position).getName());
        // Request code 1 tells onActivityResult to return the district and school chosen on the
        // next screen.
        startActivityForResult(intent,1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Intent i = new Intent();
        // A result that is not RESULT_OK, such as backing out of the next screen, leaves this
        // screen open.
        if (resultCode==RESULT_OK) {
            if (requestCode == 1) {
                i.putExtra("districtid", data.getStringExtra("districtid"));
                i.putExtra("districtname", data.getStringExtra("districtname"));
                // A district pick sends spaces for the country fields and a country pick sends
                // spaces for the district fields, so the caller always receives all seven keys.
                i.putExtra("countryid", " ");
                i.putExtra("countryname",  " ");
                i.putExtra("orgid",  data.getStringExtra("orgid"));
                i.putExtra("orgname", data.getStringExtra("orgname"));
                i.putExtra("orgaddress", data.getStringExtra("orgaddress"));
                setResult(Activity.RESULT_OK, i);
                finish();
            } else if (requestCode == 2) {
                i.putExtra("districtid", " ");
                i.putExtra("districtname", " ");
                i.putExtra("countryid", data.getStringExtra("countryid"));
                i.putExtra("countryname", data.getStringExtra("countryname"));
                i.putExtra("orgid",  data.getStringExtra("orgid"));
                i.putExtra("orgname", data.getStringExtra("orgname"));
                i.putExtra("orgaddress", data.getStringExtra("orgaddress"));
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        }
    }

    public void setSelect_country() {
        // start select country activity
        Intent sR = new Intent(this, SelectCountryActivity.class);

        try {
            // If the "from" extra is missing, getStringExtra returns null and equals throws. The
            // catch turns that case into a "from" of a single space, while any value other than
            // "addchild" adds nothing.
            if (getIntent().getStringExtra("from").equals("addchild")) {
                sR.putExtra("from", "addchild");

            }
        }
        catch (Exception e)
        {
            sR.putExtra("from", " ");
        }


        // Request code 2 routes the result to the country branch of onActivityResult.
        startActivityForResult(sR, 2);
    }



    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_location;
    }
}
