/*
 * Shows a month's leave records as RecyclerView rows, one per StaffAttObj, each with date, leave
 * status, reason and remarks. Only the first row is bound differently.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.teacheratt;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.staffatt.StaffAttObj;

import java.util.List;

/**
 * The month's leave records under the own-attendance calendar.
 */
public class TeacherAttAdapter extends BaseAdapter<StaffAttObj> {

    /**
     * Keeps the caller's list by reference and stores the activity in BaseAdapter's fields.
     */
    public TeacherAttAdapter(List<StaffAttObj> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_teacher_attendance, parent, false);
        return new TeacherAttView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        TeacherAttView holder = (TeacherAttView) holder1;
        StaffAttObj obj = mItemList.get(position);
        holder.setDate(obj.getAttendancedate());
        // A missing leave status is shown as an empty string; reason and remarks are passed on as
        // they are.
        holder.setStatus(obj.getLeavestatus() == null ? "" : obj.getLeavestatus());
        holder.setReason(obj.getReason());
        holder.setRemarks(obj.getRemarks());
        // Only the top row calls hideMargin; other positions are left as the layout sets them.
        if (position == 0)
            holder.hideMargin();
    }
}
