/*
 * Lists the students a homework can be assigned to, each with a checkbox. The tick state is kept
 * on each AssignStudentObj rather than on the view, so recycled rows show the right tick. Each
 * change recounts the selected entries across the whole list and passes the total to
 * AssignStudentActivity through its static setcount.
 */
package com.soldedor.midasprincipal.myhomework.teacher.assign;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Students a homework can be assigned to; ticking one updates the count on the assign button.
 */
public class AssignAdapter extends BaseAdapter<AssignStudentObj> {
    public AssignAdapter(Activity activity, ArrayList<AssignStudentObj> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        // Code 1 is the loading footer and 0 is a student; onCreateViewHolder checks the same 1.
        return "load".equals(mItemList.get(position).getUid()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        return new AssignView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assign_student, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
            return;
        }
        final AssignView holder = (AssignView) viewHolder;
        final AssignStudentObj item = mItemList.get(position);
        holder.setTitle(item.getStudentfirstname() + " " + item.getStudentlastname());
        holder.setImage(item.getStudentimage());
        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // tick would fire it and write this state onto the previous row's student.
        holder.selected.setOnCheckedChangeListener(null);
        // A null selected flag shows as unticked.
        holder.selected.setChecked(Boolean.TRUE.equals(item.getSelected()));
        holder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelected(isChecked);
                // The count is rebuilt from the full list on each change instead of being kept as
                // a running total. For example, ticking a third student after two gives 3, and
                // unticking one gives 2.
                int count = 0;
                for (AssignStudentObj obj : mItemList) {
                    if (Boolean.TRUE.equals(obj.getSelected())) {
                        count++;
                    }
                }
                // The total is reported through a static call on AssignStudentActivity, not
                // through the activity field a.
                AssignStudentActivity.setcount(count);
            }
        });
    }
}
