/*
 * Lists school search results in a RecyclerView and starts the next registration step when a
 * school is tapped. The rows come from the list handed to the constructor, which this adapter
 * reads but never fills. A row whose uid is "load" is drawn as a spinner instead of a school. A
 * tap sends the school's id, name and address, together with the sign-up values held in
 * SchoolListActivity's static fields, which are read at the moment of the tap.
 */
package com.soldedor.midasprincipal.auth.school;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.newparentregister.LocationConfirmActivity;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

/**
 * Adapter over the parent/student school search; a tapped school goes on to
 * LocationConfirmActivity with the sign-up values SchoolListActivity received.
 */
public class SchoolAdapter extends BaseAdapter<SchoolObject> {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; the two values
     * must stay distinct.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Keeps a reference to the caller's list, so rows the caller adds or removes show up once it
     * notifies this adapter.
     */
    public SchoolAdapter(List<SchoolObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_search, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Calling "load".equals on the uid means a row with a null uid does not throw; such a row
        // is drawn as a school.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SchoolViewHolder) {
            SchoolViewHolder schoolviewholder = (SchoolViewHolder) holder;
            final SchoolObject school = mItemList.get(position);
            // With a null or empty address the row shows only the name. Otherwise, for example,
            // name "Sunrise School" and address "Main Road" give "Sunrise School (Main Road)".
            if (school.getAddress() == null || school.getAddress().isEmpty()) {
                schoolviewholder.setName(school.getOrganizationname());
            } else {
                schoolviewholder.setName(school.getOrganizationname() + " (" + school.getAddress() + ")");
            }
            // The listener is set again on every bind, so a recycled row opens the school now at
            // this position rather than the one it showed before.
            schoolviewholder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), LocationConfirmActivity.class);
                    intent.putExtra("orgid", school.getOrganizationid());
                    intent.putExtra("orgname", school.getOrganizationname());
                    intent.putExtra("orgaddress", school.getAddress());
                    // These static values are read when the row is tapped, not when it is bound,
                    // so they are whatever SchoolListActivity last stored.
                    intent.putExtra("districtid", SchoolListActivity.disid);
                    intent.putExtra("districtname", SchoolListActivity.disname);
                    intent.putExtra("cndn", SchoolListActivity.cndn);
                    intent.putExtra("mobile", SchoolListActivity.mobile);
                    intent.putExtra("support", SchoolListActivity.support);
                    intent.putExtra("password", SchoolListActivity.pwrod);
                    intent.putExtra("fname", SchoolListActivity.fname);
                    intent.putExtra("lname", SchoolListActivity.lname);
                    intent.putExtra("email", SchoolListActivity.email);
                    intent.putExtra("sfname", SchoolListActivity.sfname);
                    intent.putExtra("slname", SchoolListActivity.slname);
                    intent.putExtra("sclassid", SchoolListActivity.classid);
                    intent.putExtra("message", SchoolListActivity.message);
                    view.getContext().startActivity(intent);
                }
            });
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
