/*
 * Loads the district list from the server and shows the names in a plain ListView; a tap returns
 * the chosen district to the caller and closes the screen. Two lists are kept in step: mlist holds
 * the LocationObjects and names holds just their names for the ArrayAdapter, so one tapped
 * position indexes both. Loading runs once at start and again on each swipe-to-refresh. Success
 * replaces both lists wholesale, while failure shows the ErrorView and leaves the old entries in
 * place.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.location.LocationObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.profile.addchild.AddLocationActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

/**
 * Picks a district. The result carries it under both key pairs its callers read:
 * location/locationid and districtname/districtid.
 */
public class DistrictforProfileActivity extends BaseActivity {

    ListView district_list;
    ErrorView error_msg;
    SwipeRefreshLayout reload;
    /**
     * mlist and names must keep the same order and size, because the click handler looks up mlist
     * by the ListView position of a row built from names.
     */
    ArrayList<LocationObject> mlist = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    ArrayAdapter<String> mAdapter;

    @Override
    public int myLayout() {
        return R.layout.activity_district_profile;
    }

    @Override
    public void activityCreated() {
        pageTitle("District", null, true);
        district_list = (ListView) findViewById(R.id.district_list);
        error_msg = (ErrorView) findViewById(R.id.error_msg);
        reload = (SwipeRefreshLayout) findViewById(R.id.reload);
        // The ArrayAdapter wraps names itself, so updating names in place and calling
        // notifyDataSetChanged refreshes the view; assigning a new list to names would leave the
        // adapter on the old one.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        district_list.setAdapter(mAdapter);
        district_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocationObject district = mlist.get(position);
                Intent intent = new Intent();
                // Both key pairs carry the same values, so a pick gives location equal to
                // districtname and locationid equal to districtid.
                intent.putExtra("location", district.getName());
                intent.putExtra("locationid", district.getId());
                intent.putExtra("districtname", district.getName());
                intent.putExtra("districtid", district.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // The spinner is shown and any earlier error hidden before every request, including the
        // first.
        reload.setRefreshing(true);
        error_msg.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getDistrict())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // The body is parsed with the LocationResponse shape from
                            // AddLocationActivity, whose getResponse supplies the LocationObjects.
                            AddLocationActivity.LocationResponse list = AppController.get(getActivityContext()).getGson()
                                    .fromJson(object, AddLocationActivity.LocationResponse.class);
                            // Clearing before adding makes a refresh replace the entries rather
                            // than append a second copy of every district.
                            mlist.clear();
                            names.clear();
                            mlist.addAll(list.getResponse());
                            for (LocationObject district : mlist) {
                                names.add(district.getName());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // The lists keep their previous contents here, so after a failed
                            // refresh the last good districts stay in the list alongside the
                            // error.
                            error_msg.setType(type);
                            error_msg.setError(message);
                            error_msg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
