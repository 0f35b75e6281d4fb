/*
 * Feeds the school search list. getItemViewType decides per position whether an item is a school
 * row or a progress-spinner footer, and onCreateViewHolder and onBindViewHolder follow that
 * choice. Tapping a school row opens NewSignUpMobileActivity with that school's id, name and
 * address. It also passes the signup details that SchoolListActivity keeps in static fields, so
 * those must be filled before any row is clicked. SchoolListActivity changes the list and sends
 * the change notifications; this adapter only reads it.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.school;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.NewSignUpMobileActivity;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class SchoolAdapter extends BaseAdapter<SchoolObject> {

    /**
     * View type codes: an item whose uid is "load" gets VIEW_TYPE_LOADING, and any other item gets
     * VIEW_TYPE_ITEM.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Keeps the caller's list reference rather than a copy, so rows added or removed by the caller
     * show up once it calls a notify method.
     */
    public SchoolAdapter(List<SchoolObject> mItemList) {
        this.mItemList = mItemList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_search, parent, false);
            return new SchoolViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer row is recognised only by its uid, the "load" marker that
        // SchoolListActivity.showloading appends.
        return mItemList.get(position).getUid() == "load" ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SchoolViewHolder) {
            SchoolViewHolder schoolviewholder = (SchoolViewHolder) holder;
            // With an empty address the row shows just the name; otherwise it shows "Name
            // (Address)". For example, "Central High" with address "Main Rd" shows "Central High
            // (Main Rd)".
            if(mItemList.get(position).getAddress().isEmpty()){
                schoolviewholder.setName(mItemList.get(position).getOrganizationname());
            }else {
                schoolviewholder.setName(mItemList.get(position).getOrganizationname()+" (" + mItemList.get(position).getAddress() + ")");
            }


            schoolviewholder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The district and personal extras reuse the keys SchoolListActivity read them
                    // under, so values pass through unchanged next to the chosen school's id, name
                    // and address.
                    Intent intent = new Intent(view.getContext(), NewSignUpMobileActivity.class);
                    intent.putExtra("orgid", mItemList.get(position).getOrganizationid());
                    intent.putExtra("orgname", mItemList.get(position).getOrganizationname());
                    intent.putExtra("orgaddress", mItemList.get(position).getAddress());
                    intent.putExtra("districtid", SchoolListActivity.disid);
                    intent.putExtra("districtname", SchoolListActivity.disname);
                    intent.putExtra("cndn", SchoolListActivity.cndn);
                    intent.putExtra("mobile", SchoolListActivity.mobile);
                    intent.putExtra("support", SchoolListActivity.support);
                    intent.putExtra("password", SchoolListActivity.pwrod);
                    intent.putExtra("fname", SchoolListActivity.fname);
                    intent.putExtra("lname", SchoolListActivity.lname);
                    intent.putExtra("email", SchoolListActivity.email);
                    view.getContext().startActivity(intent);
                }
            });

        } else if (holder instanceof LoadingHolder) {

            LoadingHolder loader = (LoadingHolder) holder;
            // Footer rows bind no data and only run an indeterminate spinner.
            loader.progressBar.setIndeterminate(true);

        }
    }
}
