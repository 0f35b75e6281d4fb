/*
 * Lists homework for a class and can end with a spinner row. An item whose id is "load" becomes
 * the spinner; each other item becomes a row with "subject - teacher" above the homework text.
 * getItemViewType picks the layout and onBindViewHolder fills the row according to the holder's
 * class.
 */
package com.soldedor.midasprincipal.teacherapp.homework.homeworklisting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.studentprofile.homework.HomeworkStatusViewholder;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * One row per homework: subject and teacher over the homework text.
 */
public class HomeworkListingAdapter extends BaseAdapter<HomeworkObject> {
    /**
     * Codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public HomeworkListingAdapter(ArrayList<HomeworkObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        // Placing the constant first means a null id never throws. Items built with
        // HomeworkObject's one-argument "load" constructor become spinner rows.
        return "load".equals(mItemList.get(position).getId()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.homework_status_row, parent, false);
        // The row reuses the holder from the student profile homework screen.
        return new HomeworkStatusViewholder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeworkStatusViewholder) {
            HomeworkStatusViewholder vh = (HomeworkStatusViewholder) holder;
            // Joins two fields with " - ". Example: subject "Science" and teacher "X" give
            // "Science - X". A null field prints as "null".
            vh.setSub(mItemList.get(position).getSubjectname() + " - " + mItemList.get(position).getTeachername());
            // The homework text itself goes in the status line.
            vh.setStat(mItemList.get(position).getHomework());
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
