/*
 * Binds each EclassTopicObject to a topic row showing its name, its progress as text and its
 * colour. There is a single view type, and the list is the caller's own, so refilling it and
 * notifying refreshes the rows.
 */
package com.soldedor.midasprincipal.eclass.topic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Topics of a chapter with each topic's progress in its colour.
 */
public class EclassTopicAdapter extends BaseAdapter<EclassTopicObject> {
    public EclassTopicAdapter(ArrayList<EclassTopicObject> mItemList) {
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EclassTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final EclassTopicViewHolder holder = (EclassTopicViewHolder) viewHolder;
        final EclassTopicObject item = mItemList.get(position);
        holder.setName(item.getTopicname());
        // The float progress becomes text by String.valueOf, so 45.5 shows as "45.5" and 50 shows
        // as "50.0".
        holder.setProgress(String.valueOf(item.getProgress()));
        // The colour string is passed to the holder as it arrived in the JSON.
        holder.setsColor(item.getColor());
    }
}
