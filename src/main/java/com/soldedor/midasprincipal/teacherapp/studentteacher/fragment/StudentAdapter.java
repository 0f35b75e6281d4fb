/*
 * Backs a RecyclerView of students. Each entry is drawn as a row with name, roll number and image,
 * and a placeholder entry tagged by its uid is drawn as an indeterminate loading row. Tapping a
 * row opens the student profile screen with that student's details as extras. animateTo brings the
 * shown list in line with a new one by removing, then adding, then moving entries. Each step goes
 * through the single-item methods, so the view is told about every change.
 */
package com.soldedor.midasprincipal.teacherapp.studentteacher.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.sugarrecord.StudentObject;
import com.soldedor.midasprincipal.teacherapp.studentprofile.StudentProfileActivity;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class StudentAdapter extends BaseAdapter<StudentObject> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;


    public StudentAdapter(List<StudentObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_row, parent, false);
            return new StudentViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(v);
        }
        // Only reached for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position).getUid() == "load" ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StudentViewHolder) {
            StudentViewHolder vh = (StudentViewHolder) holder;
            vh.setName(mItemList.get(position).getName());
            vh.setSubName("Roll No.: " + mItemList.get(position).getRoll());
            vh.setImage(mItemList.get(position).getImage());
            // When tapped, the listener reads the list at the bound position and passes image,
            // student id, name and roll to StudentProfileActivity.
            vh.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent stu = new Intent(v.getContext(), StudentProfileActivity.class);
                    stu.putExtra("simage", mItemList.get(position).getImage());
                    stu.putExtra("student_id", mItemList.get(position).getStudent_id());
                    stu.putExtra("sname", mItemList.get(position).getName());
                    stu.putExtra("sroll", mItemList.get(position).getRoll());
                    v.getContext().startActivity(stu);
                }
            });
            // Tells the RecyclerView not to reuse this holder for other rows.
            vh.setIsRecyclable(false);
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public StudentObject removeItem(int position) {
        final StudentObject model = mItemList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        return model;
    }

    @Override
    public void addItem(int position, StudentObject model) {
        mItemList.add(position, model);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // The insert index applies after the removal. For example, moving 0 to 2 in [A,B,C] gives
        // [B,C] and then [B,C,A].
        final StudentObject model = mItemList.remove(fromPosition);
        mItemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    @Override
    public void animateTo(List<StudentObject> models) {
        // The order matters. Removals run first and leave only entries both lists share, so
        // additions can insert at their new-list index and the move pass only has to reorder.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<StudentObject> newModels) {
        // Walks backwards so that removing index i does not shift entries still to be checked.
        // Membership uses StudentObject equality through List.contains.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final StudentObject model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<StudentObject> newModels) {
        // Ascending inserts place each new entry at its target index. For example, current [A,C]
        // and new [A,B,C] inserts B at 1.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final StudentObject model = newModels.get(i);
            if (!mItemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<StudentObject> newModels) {
        // Going from the end, each entry's current index is looked up and moved to its new-list
        // index when the two differ. An entry absent from the current list gives -1 and is
        // skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final StudentObject model = newModels.get(toPosition);
            final int fromPosition = mItemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

}
