/*
 * Backs the attendance list's RecyclerView with CommonObject rows and inflates either a student
 * row (name, roll number, photo, attendance button) or a loading row. Tapping one of the three
 * attendance buttons writes "y", "n" or "l" into that row's object and redraws the list, so the
 * list itself carries the marks that are saved later. The constructor assigns the caller's list
 * directly, so the owner and the adapter share the same entries. animateTo reshapes the current
 * list into a new one by calling removeItem, then addItem, then moveItem.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.studentlisting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStudentAdapter extends BaseAdapter<CommonObject> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    AttendanceStudentViewholder holder;

    public AttendanceStudentAdapter(ArrayList<CommonObject> mList) {
        mItemList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // Any view type other than these two makes this method return null.
        if (viewType == VIEW_TYPE_ITEM) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.take_attendance_row, parent, false);

            vh = new AttendanceStudentViewholder(v1);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            vh = new LoadingHolder(v1);
        } else {
            return null;
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position).getId() == "load" ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof AttendanceStudentViewholder) {

            holder = (AttendanceStudentViewholder) holder1;

            holder.setName(mItemList.get(position).getName());
            holder.setSubName(mItemList.get(position).getRoll());
            holder.setImage(mItemList.get(position).getImage());
            // The button state is set on every bind because holders are recycled between rows and
            // would otherwise show another student's mark.
            holder.att_btn.setSelected(mItemList.get(position).getAttendance());

            // Each click changes the model at the bound position, then refreshes the whole list,
            // which rebinds this row so its button shows the new mark.
            holder.att_btn.pbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonObject modifyElement = mItemList.get(position);
                    modifyElement.setAttendance("y");
                    mItemList.set(position, modifyElement);
                    notifyDataSetChanged();

                }
            });

            holder.att_btn.abtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonObject modifyElement = mItemList.get(position);
                    modifyElement.setAttendance("n");
                    mItemList.set(position, modifyElement);
                    notifyDataSetChanged();
                }
            });

            holder.att_btn.lbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonObject modifyElement = mItemList.get(position);
                    modifyElement.setAttendance("l");
                    mItemList.set(position, modifyElement);
                    notifyDataSetChanged();
                }
            });

        } else if (holder1 instanceof LoadingHolder) {
            LoadingHolder loadingHolder = (LoadingHolder) holder1;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public CommonObject removeItem(int position) {
        // Each mutator changes the shared list first and then notifies, so the redraw reads the
        // new size.
        final CommonObject model = mItemList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        return model;
    }

    @Override
    public void addItem(int position, CommonObject model) {
        mItemList.add(position, model);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        final CommonObject model = mItemList.remove(fromPosition);
        mItemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    @Override
    public void animateTo(List<CommonObject> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<CommonObject> newModels) {
        // Walks backwards so removing index i never shifts the indexes still to be visited;
        // membership uses CommonObject's equals.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final CommonObject model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<CommonObject> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final CommonObject model = newModels.get(i);
            // Inserts each missing model at its index in newModels.
            if (!mItemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<CommonObject> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final CommonObject model = newModels.get(toPosition);
            // indexOf gives -1 for a model that is not present, and the check below skips it.
            final int fromPosition = mItemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }
}
