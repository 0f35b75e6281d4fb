/*
 * Feeds a RecyclerView with attendance days from a list it shares with its caller, and shows a
 * spinner row at any position whose entry is the loading marker. getItemViewType picks the row
 * kind from the entry's id, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills a day row with both dates, the day and the presence value, or starts the spinner.
 */
package com.soldedor.midasprincipal.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.sugarrecord.AttendanceObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * One row per attendance day; a row whose id is "load" is the loading spinner. The list is the
 * caller's, which changes it and notifies.
 */
public class AttendanceAdapter extends BaseAdapter<AttendanceObject> {

    /**
     * View-type codes passed between getItemViewType and onCreateViewHolder; any code other than
     * VIEW_TYPE_ITEM gets the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public AttendanceAdapter(ArrayList<AttendanceObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_row, parent, false);
            return new AttendanceViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
        return new LoadingHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The literal is on the left, so an entry whose id is null counts as a day row instead of
        // throwing.
        return "load".equals(mItemList.get(position).getAtt_id()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides how it is bound, so a holder of any other class is left
        // untouched.
        if (holder instanceof AttendanceViewHolder) {
            AttendanceViewHolder view = (AttendanceViewHolder) holder;
            AttendanceObject data = mItemList.get(position);
            view.setDateAd(data.getAttendancedate());
            view.setDateBs(data.getBsdate());
            view.setDay(data.getDays());
            view.setPresent(data.getAttendance());
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
