/*
 * Fetches the municipalities of one district when the screen opens and shows them in a ListView
 * through LocationAdapter, which shares the activity's list. Tapping a row sends back that place's
 * id and name as the result and closes the screen. A failed request shows the server's message
 * instead.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.location.LocationActivity;
import com.soldedor.midasprincipal.auth.location.LocationAdapter;
import com.soldedor.midasprincipal.auth.location.LocationObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * Picker of the municipality/VDC of the district in the "districtid" extra (getVdc); returns the
 * tapped one as result extras "vdcid" and "vdcname".
 */
public class VdcListingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.searchList)
    ListView searchList;
    @BindView(R.id.error_msg)
    TextView error_msg;

    /**
     * Shared with mAdapter, so it is refilled in place rather than replaced.
     */
    ArrayList<LocationObject> mlist = new ArrayList<>();
    LocationAdapter mAdapter;

    @Override
    public void activityCreated() {
        pageTitle("Select Municipality/VDC", null, true);
        mAdapter = new LocationAdapter(getActivityContext(), R.layout.row_location_search, mlist);
        searchList.setAdapter(mAdapter);
        searchList.setOnItemClickListener(this);
        // The district id comes from the starting intent. If that extra is missing, null is passed
        // to getVdc.
        new SetRequest().get(getActivityContext()).pdialog()
                .set(AppController.getService1(getActivityContext()).getVdc(getIntent().getStringExtra("districtid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            LocationActivity.LocationResponse response = AppController.get(getActivityContext()).getGson()
                                    .fromJson(object, LocationActivity.LocationResponse.class);
                            // Clearing before adding means a repeated response replaces the rows
                            // rather than doubling them.
                            mlist.clear();
                            mlist.addAll(response.getResponse());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            // On failure the list stays empty and the message appears in its
                            // place.
                            error_msg.setText(message);
                            error_msg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the adapter at the tapped position, so it comes from the same
        // list the row shows.
        LocationObject vdc = mAdapter.getItem(position);
        Intent result = new Intent();
        result.putExtra("vdcid", vdc.getId());
        // Falls back to the plain name when vdcname is null.
        result.putExtra("vdcname", vdc.getVdcname() != null ? vdc.getVdcname() : vdc.getName());
        // RESULT_OK is set only on a tap. Leaving with back returns Android's default cancelled
        // result with no extras.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_vdc_listing;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }
}
