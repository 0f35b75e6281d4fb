/*
 * Shows the school's past support requests as rows, each with remark, status and posted date.
 * Values go to the view exactly as received, with no formatting here.
 */
package com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments.requestlistings;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

/**
 * The school's past support requests.
 */
public class RequestListingsAdapter extends BaseAdapter<RequestListingsObject> {

    /**
     * Keeps the caller's list by reference and stores the activity in BaseAdapter's fields.
     */
    public RequestListingsAdapter(List<RequestListingsObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Single row layout for all items.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_request_listing, parent, false);
        return new RequestListView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RequestListView view = (RequestListView) holder;
        RequestListingsObject obj = mItemList.get(position);
        view.setRemarks(obj.getRemark());
        // The status code is passed on raw; RequestListView decides how to show it.
        view.setStatus(obj.getStatus());
        view.setPostedDate(obj.getPosteddate());
    }
}
