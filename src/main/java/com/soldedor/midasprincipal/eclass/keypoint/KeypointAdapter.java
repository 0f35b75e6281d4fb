/*
 * Binds each key-point string of mItemList to a row_keypoint row held in a KeypointView, which
 * receives the string through setPoints. Every row uses the same view type.
 */
package com.soldedor.midasprincipal.eclass.keypoint;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Key points of one slide, each row an HTML snippet.
 */
public class KeypointAdapter extends BaseAdapter<String> {
    KeyPointsFragment fragment;

    public KeypointAdapter(ArrayList<String> mItemList, KeyPointsFragment fragment) {
        this.mItemList = mItemList;
        this.fragment = fragment;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeypointView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_keypoint, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final KeypointView holder = (KeypointView) viewHolder;
        // The position indexes the list passed to the constructor, so it must match the item count
        // the RecyclerView was last given.
        final String item = mItemList.get(position);
        holder.setPoints(item);
    }
}
