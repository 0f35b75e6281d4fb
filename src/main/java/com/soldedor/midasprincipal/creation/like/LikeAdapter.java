/*
 * Feeds a RecyclerView with one row_like row per LikeObject. The constructor keeps the given list
 * as mItemList, onCreateViewHolder inflates the row into a LikeView, and onBindViewHolder copies
 * the liker's name, school, usertype, like time and image into that view. Every position reports
 * the same view type, so any row can be recycled into any other.
 */
package com.soldedor.midasprincipal.creation.like;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

/**
 * Rows of the users who liked a creation.
 */
public class LikeAdapter extends BaseAdapter<LikeObject> {

    private final int VIEW_TYPE_ITEM = 0;

    public LikeAdapter(List<LikeObject> mlist) {
        this.mItemList = mlist;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_like, parent, false);
        return new LikeView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        LikeView holder = (LikeView) holder1;
        // The position indexes the list handed to the constructor, so changes to that list must be
        // reported to the adapter before the RecyclerView binds again.
        LikeObject item = mItemList.get(position);
        holder.setName(item.getUsername());
        holder.setSchool(item.getSchool());
        // The usertype value fills the row's grade slot.
        holder.setGrade(item.getUsertype());
        holder.setTime(item.getLikeddatetime());
        holder.setUserImage(item.getUserimage());
    }
}
