/*
 * Shows a searchable list of districts loaded from the server and, on a tap, opens
 * SchoolListActivity for the chosen district. activityCreated sets up the search bar, the adapter
 * and pull-to-refresh, then starts loadData. filldata parses the reply into two lists: listDb
 * holds the full result, and mlist is the list the adapter shows and filters. Each search first
 * copies listDb back into mlist, because filtering rewrites mlist. The string extras this screen
 * was started with are passed on to whichever screen opens next. call holds the request in flight,
 * so onStop can cancel it and onRestart can retry.
 */
package com.soldedor.midasprincipal.auth.location;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.school.SchoolListActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class LocationActivity extends BaseActivity implements  SearchView.OnQueryTextListener, SearchView.OnCloseListener, AdapterView.OnItemClickListener {

    public ErrorView error_msg;

    public Button select_country;

    /**
     * Opens the country picker, passing on the string extras received by this screen one by one;
     * extras not listed here are not forwarded.
     */
    public void select_country(){
           Intent intent=new Intent(this, SelectCountryActivity.class);
           intent.putExtra("cndn",getIntent().getStringExtra("cndn"));
            intent.putExtra("mobile",getIntent().getStringExtra("mobile"));
            intent.putExtra("support",getIntent().getStringExtra("support"));
            intent.putExtra("password",getIntent().getStringExtra("password"));
            intent.putExtra("fname",getIntent().getStringExtra("fname"));
            intent.putExtra("lname",getIntent().getStringExtra("lname"));
            intent.putExtra("email",getIntent().getStringExtra("email"));
            intent.putExtra("sfname",getIntent().getStringExtra("sfname"));
            intent.putExtra("slname",getIntent().getStringExtra("slname"));
            intent.putExtra("sclassid",getIntent().getStringExtra("sclassid"));
            startActivity(intent);
    }
    public SearchView mSearchView;
    public ListView searchList;

    public SwipeRefreshLayout reload;

    /**
     * Asks before leaving. OK dismisses the dialog and finishes the activity; Cancel only
     * dismisses it.
     */
    public void confirmDialog(){

        final Dialog dialog = new Dialog(LocationActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_confirm);

        TextView title = (TextView) dialog.findViewById(R.id.text);
        title.setText("Do you want to exit from " + getString(R.string.app_name) + "? ");

        // OK closes the dialog and the activity
        Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        Button dialogButtonCancle = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * mlist is handed to LocationAdapter, so the adapter's filter rewrites it in place. listDb is
     * kept unfiltered as the source for getall.
     */
    public ArrayList<LocationObject> mlist;
    public ArrayList<LocationObject> listDb;
    public LocationAdapter mAdapter;
    public Call<JsonObject> call;

    @Override
    public void activityCreated() {
        try {
            // If there is no "back" extra, getStringExtra returns null and equals throws; the
            // catch then sets the same title as any value other than "enable".
            if (getIntent().getStringExtra("back").equals("enable")) {
                pageTitle("   District", null, false);
            }
            else {
                pageTitle("District", null, true);
            }
        }
        catch (Exception e){
            pageTitle("District", null, true);
        }

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        searchbarControl();

        mlist = new ArrayList<>();
        listDb = new ArrayList<>();


        // The adapter keeps mlist itself, so filling mlist in filldata and notifying the adapter
        // is enough to update the list.
        mAdapter = new LocationAdapter(getApplicationContext(), R.layout.row_location_search, mlist);
        searchList.setAdapter(mAdapter);
        searchList.setTextFilterEnabled(true);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


        // Posting to reload defers the first loadData until the view's message queue runs, after
        // activityCreated returns.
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
        try {
            if (getIntent().getStringExtra("back").equals("enable")) {
                confirmDialog();
            }
            else {
                finish();
            }
        }
        catch (Exception e){
            finish();
        }
    }

    public void loadData() {
        error_msg.setVisibility(View.GONE);
        reload.setRefreshing(true);
        // The request is kept in call so onStop can cancel it while it is still pending.
        call = AppController.getService1(getActivityContext())
                        .getDistrict();
        new SetRequest().get(getActivityContext())
                .set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // call is cleared only on success, so onRestart retries only a request
                        // that onStop cancelled.
                        call = null;
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String error, String type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            error_msg.setType(type);
                            showerror(error);
                        }
                    }
                });
    }

    public void searchbarControl() {
        // The search view's inner text field and plate are looked up by their framework ids
        int searchTextId = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) mSearchView.findViewById(searchTextId);

        Typeface myTypeface = TypefaceHelper.getLight(this);
        textView.setTypeface(myTypeface);

        int search_plate_id = mSearchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlateView = mSearchView.findViewById(search_plate_id);
        searchPlateView.setBackgroundResource(android.R.color.white);
        // setIconified(false) opens the field at once, and clearFocus, together with the hidden
        // soft-input mode set earlier, keeps the keyboard closed until the user taps it.
        mSearchView.setIconified(false);
        if (getisPref("isparent"))
            mSearchView.setQueryHint("Where is your child's school?");
        else
            mSearchView.setQueryHint("Where is your school?");
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.clearFocus();
        searchList.setOnItemClickListener(this);

    }

    public void filldata(String response) {
        error_msg.setVisibility(View.GONE);
    // The JSON string is parsed into LocationResponse, and its type field decides whether the
    // district list is replaced.
    LocationResponse responseArray=AppController.get(getActivityContext()).getGson().fromJson(response,LocationResponse.class);
        reload.setRefreshing(false);

        if (responseArray.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // removeAll with the list itself as argument empties it. Both lists are then filled
            // from the same response, so any active filter is dropped.
            listDb.removeAll(listDb);
            mlist.removeAll(mlist);
            listDb.addAll(responseArray.getResponse());
            mlist.addAll(responseArray.getResponse());
            mAdapter.notifyDataSetChanged();
            // A successful reply with no districts still shows the server's message, using error
            // type "S".
            if (mlist.isEmpty()) {
                error_msg.setType("S");
                showerror(responseArray.getMessage());
            }

            else
                error_msg.setVisibility(View.GONE);

        }
        else {
            // On a non-success reply the message appears only if nothing is loaded yet, so a list
            // from an earlier load stays on screen.
            if (mlist.isEmpty()) {
                error_msg.setType("S");
                showerror(responseArray.getMessage());
            }
        }

    }

    public void showerror(String msg) {
        error_msg.setVisibility(View.VISIBLE);
        error_msg.setError(msg);
    }

    @Override
    public boolean onClose() {
        // An empty constraint makes LocationAdapter's filter return its whole current list.
        // Returning false leaves SearchView's default close handling in place.
        mAdapter.getFilter().filter("");
        return false;

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // mlist is refilled from listDb before each filter. Otherwise typing "ka" and then
        // deleting back to "k" would search only the "ka" matches.
        getall();
        // For empty text the list is already full again through getall, so the adapter only needs
        // to redraw.
        if (newText.equals("")) {
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetInvalidated();
        } else {
            mAdapter.getFilter().filter(newText);

        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        getall();
        mAdapter.getFilter().filter(query);
        return false;
    }

    /**
     * Refills mlist in place, not by replacing the reference, because the adapter holds this exact
     * list.
     */
    private void getall() {
        mlist.clear();
        mlist.addAll(listDb);

    }

    @Override
    public void onStop() {
        super.onStop();
        // A completed request is nulled on success, so only a pending call, or one that ended in
        // error, is cancelled here.
        if (call != null)
            call.cancel();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (call != null && call.isCanceled())
            loadData();
    }


    /**
     * Sets ResponseArray's element type to LocationObject for the Gson parse in filldata.
     */
    public class LocationResponse   extends ResponseArray<LocationObject> {

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(this, SchoolListActivity.class);
            // position indexes mlist, which holds the filtered rows being shown, so the tapped
            // district is the one sent on.
            intent.putExtra("districtid", mlist.get(position).getId());
            intent.putExtra("districtname", mlist.get(position).getName());


        intent.putExtra("cndn",getIntent().getStringExtra("cndn"));
        intent.putExtra("mobile",getIntent().getStringExtra("mobile"));
        intent.putExtra("support",getIntent().getStringExtra("support"));
        intent.putExtra("password",getIntent().getStringExtra("password"));
        intent.putExtra("fname",getIntent().getStringExtra("fname"));
        intent.putExtra("lname",getIntent().getStringExtra("lname"));
        intent.putExtra("email",getIntent().getStringExtra("email"));

        // Unlike select_country, this forwards the "message" extra as well.
        intent.putExtra("message",getIntent().getStringExtra("message"));

        intent.putExtra("sfname",getIntent().getStringExtra("sfname"));
        intent.putExtra("slname",getIntent().getStringExtra("slname"));
        intent.putExtra("sclassid",getIntent().getStringExtra("sclassid"));

        startActivity(intent);
    }

    @Override
    public int myLayout()  {
        return R.layout.activity_location;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
