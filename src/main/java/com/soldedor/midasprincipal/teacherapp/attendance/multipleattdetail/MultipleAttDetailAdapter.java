/*
 * Binds each MultipleAttDetailObject to a multiple_att_detail_row. The count strings are parsed,
 * present and late days are added together, and the percentage is derived before the holder is
 * filled.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

/**
 * One cell per student: name, roll, photo and the share of school days present (late days count
 * as present).
 */
public class MultipleAttDetailAdapter extends BaseAdapter<MultipleAttDetailObject> {

    /**
     * The list is kept by reference, so later changes to it show once the adapter is notified.
     */
    public MultipleAttDetailAdapter(List<MultipleAttDetailObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_att_detail_row, parent, false);
        return new MultipleAttDetailView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MultipleAttDetailView vh = (MultipleAttDetailView) holder;
        MultipleAttDetailObject obj = mItemList.get(position);
        int total = toInt(obj.getTotal());
        int present = toInt(obj.getPresent()) + toInt(obj.getLate());
        // Worked case: total 20, present 15 and late 2 give present 17 and 85.0; a total of 0
        // gives 0 instead of a division by zero.
        float percent = total > 0 ? present * 100f / total : 0;
        vh.setStudent(obj.getStudent_name());
        vh.setRollNumber(obj.getRollno());
        vh.setImage(obj.getImage());
        vh.setPercent(percent);
        vh.setPd(percent);
        vh.setFraction(total + "", present + "");
    }

    /**
     * Trims, then parses; null, empty or non-numeric text yields 0, so a bad count shows 0 rather
     * than crashing, and " 12 " gives 12.
     */
    private int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
