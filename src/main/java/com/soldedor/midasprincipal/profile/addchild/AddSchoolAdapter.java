/*
 * Fills a RecyclerView with schools plus a possible loading row, and acts on the school the user
 * taps. getItemViewType marks any item whose uid is "load" as a loading row, so onCreateViewHolder
 * inflates a LoadingHolder for it and a SchoolViewHolder for every other item. onBindViewHolder
 * labels each school and sets a tap handler that depends on AddSchoolListActivity.callFrom, a
 * static field shared with that screen. A value of "login" sends the school's organization id to
 * updateProfile and, if that succeeds, saves the user and restarts at the landing screen. Any
 * other value returns the school as the activity's result and finishes the activity.
 */
package com.soldedor.midasprincipal.profile.addchild;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.auth.school.SchoolObject;
import com.soldedor.midasprincipal.auth.school.SchoolViewHolder;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.landing.LandingActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.retrofitv1.OnRaw;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.List;

import retrofit2.Response;

public class AddSchoolAdapter extends BaseAdapter<SchoolObject> {
    /**
     * The hosting screen, used as the context for requests, preferences and toasts, and as the
     * target of setResult and finish.
     */
    Activity activity;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * @param mItemList schools to show
     */
    public AddSchoolAdapter(List<SchoolObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.activity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // vh would stay null for any view type other than these two; getItemViewType only returns
        // these two.
        RecyclerView.ViewHolder vh = null;
        // create a new view
        View v = null;

        if (viewType == VIEW_TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_location_search, parent, false);
            vh = new SchoolViewHolder(v);

        } else if (viewType == VIEW_TYPE_LOADING) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            vh = new LoadingHolder(v);
        }
        return vh;
    }
    @Override
    public int getItemViewType(int position) {
        // Calling equals on the constant means an item with a null uid is treated as an ordinary
        // school row.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof SchoolViewHolder) {
            final SchoolViewHolder sHolder = (SchoolViewHolder)holder;

            // With an address, the label becomes name (district ,address), for example "Hill
            // School (Central ,Main Road)"; an empty address shows only the name.
            if(mItemList.get(pos).getAddress().isEmpty()) {
                sHolder.setName(mItemList.get(pos).getOrganizationname());
            }
            else {
                sHolder.setName(mItemList.get(pos).getOrganizationname() + " ("+mItemList.get(pos).getDistrictname() + " ," + mItemList.get(pos).getAddress() + ")");
            }

            // Each bind replaces the row's listener, so a recycled holder acts on the position it
            // was last bound to.
            sHolder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent a = new Intent();
                    // The intent a is used only in the branch for callers other than login.
                    if(AddSchoolListActivity.callFrom.equals("login"))
                    {



                        // Only the country code, the mobile number and the tapped school's
                        // organization id are passed to updateProfile by position; every other
                        // argument is null.
                        new SetRequest().get(activity)
                                .pdialog("Updating School...", false)
                                .setraw(AppController.getService1(activity)
                                        .updateProfile(null,null,null,null,null,
                                                null,
                                                null,
                                                null
                                                ,null
                                                ,getPref(activity, "tempCountryCode")
                                                ,getPref(activity,"mobileNo")
                                                ,null
                                                ,null,null,null,mItemList.get(pos).getOrganizationid()))
                                .start(new OnRaw() {
                                    @Override
                                    public void OnSuccess(Response<ResponseObject<StudentDeatilObject>> response) {

                                        // save the updated user, then restart at landing with a cleared task (to prevent previous activity)
                                        UserDetail.saveUser(activity, response.body().getResponse());
                                        // Marks the school update as done under the updateschool
                                        // preference before the task is restarted.
                                        setPref(activity, "updateschool", "N");

                                        Intent intent = new Intent(activity, LandingActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        activity.startActivity(intent);
                                    }

                                    @Override
                                    public void OnError(String message, String type, int code, Response<ResponseObject<StudentDeatilObject>> response) {
                                        Toast.makeText(activity, "School not updated.", Toast.LENGTH_SHORT).show();

                                    }
                                });

                    }
                    else {
                        // districtid is a single space, while districtname, orgid, orgname and
                        // orgaddress come from the tapped school.
                        a.putExtra("districtid", " ");
                        a.putExtra("districtname", mItemList.get(pos).getDistrictname());
                        a.putExtra("orgid", mItemList.get(pos).getOrganizationid());
                        a.putExtra("orgname", mItemList.get(pos).getOrganizationname());
                        a.putExtra("orgaddress", mItemList.get(pos).getAddress());
                        // RESULT_OK with these extras goes back to whatever screen started the
                        // hosting activity.
                        activity.setResult(Activity.RESULT_OK, a);
                        activity.finish();
                    }
                }
            });


        } else if (holder instanceof LoadingHolder) {
            LoadingHolder loadingViewHolder = (LoadingHolder) holder;
            // The loading row only shows an indeterminate spinner and gets no click handler.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }
}
