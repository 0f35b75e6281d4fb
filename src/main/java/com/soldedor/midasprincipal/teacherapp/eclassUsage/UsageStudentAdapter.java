/*
 * Binds each EcStudentObject to a row showing name, photo and total use. Tapping a row serialises
 * that whole object to JSON and opens the detail screen with it. The list is the one passed in,
 * not a copy, so the owner can change it and then notify this adapter.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

/**
 * Student rows of the e-class usage report; a tap opens the student's usage details.
 */
public class UsageStudentAdapter extends BaseAdapter<EcStudentObject> {

    public UsageStudentAdapter(Activity activity, List<EcStudentObject> mItemList) {
        // a and mItemList come from BaseAdapter; a is the activity used to start the detail
        // screen.
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row layout exists, so every position reports type 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ec_usage_student_row, parent, false);
        return new EcUsageStudentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EcUsageStudentViewHolder vh = (EcUsageStudentViewHolder) holder;
        vh.setStudentName(mItemList.get(position).getStudentname());
        vh.setTotalUses(mItemList.get(position).getTotal());
        vh.setStudentImage(mItemList.get(position).getStudentimage());
        // Set anew on each bind so the captured position belongs to the item this row now shows.
        vh.rView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(a, EcUsageDetailActivity.class);
                // Sends every field, including the per-part counts the row does not display, as
                // one JSON string under "use_details".
                intent.putExtra("use_details", AppController.get(a).getGson().toJson(mItemList.get(position)));
                a.startActivity(intent);
            }
        });
    }
}
