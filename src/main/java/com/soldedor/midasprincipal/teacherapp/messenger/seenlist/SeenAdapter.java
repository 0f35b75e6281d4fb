/*
 * Lists the readers of a message in a RecyclerView, reusing the student row layout and its holder
 * for each reader. Items whose id is "load" get an indeterminate spinner row instead.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.seenlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.studentteacher.fragment.StudentViewHolder;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Who has read a message: name, photo and when they read it.
 */
public class SeenAdapter extends BaseAdapter<CommonObject> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public SeenAdapter(Activity activity, ArrayList<CommonObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        // Any id other than "load", null included, selects the reader row.
        return "load".equals(mItemList.get(position).getId()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_row, parent, false);
        return new StudentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by their class rather than by the view type, so binding follows
        // whatever onCreateViewHolder actually built.
        if (holder instanceof StudentViewHolder) {
            StudentViewHolder vh = (StudentViewHolder) holder;
            vh.setName(mItemList.get(position).getName());
            // The second line of the row is filled from the item's roll field.
            vh.setSubName(mItemList.get(position).getRoll());
            vh.setImage(mItemList.get(position).getImage());
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
