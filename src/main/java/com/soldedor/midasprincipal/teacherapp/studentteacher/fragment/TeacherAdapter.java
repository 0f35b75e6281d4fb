/*
 * Feeds a list of TeachersObject to a RecyclerView. Real entries are drawn with StudentViewHolder,
 * and an entry whose uid is "load" is drawn as a progress row via LoadingHolder. The constructor
 * stores the caller's list reference, so the owner can change that list and notify the adapter
 * itself. animateTo moves the held list towards a target list in three passes: removals,
 * additions, then moves. Each pass goes through removeItem, addItem or moveItem, which change the
 * list and notify the view.
 */
package com.soldedor.midasprincipal.teacherapp.studentteacher.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.sugarrecord.TeachersObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class TeacherAdapter extends BaseAdapter<TeachersObject> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public TeacherAdapter(List<TeachersObject> itemList) {
        this.mItemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two declared view types produce a holder; any other viewType returns null.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_row, parent, false);
            return new StudentViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose uid is the "load" marker gets the progress layout, and every other item
        // gets a normal row.
        return mItemList.get(position).getUid() == "load" ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof StudentViewHolder) {
            final StudentViewHolder holder = (StudentViewHolder) holder1;
            holder.setName(mItemList.get(position).getName());
            // The class name fills the sub-line, so an item with an empty class name shows no
            // sub-line.
            holder.setSubName(mItemList.get(position).getClass_name());
            holder.setImage(mItemList.get(position).getImage());
            // The holder is marked not recyclable, so RecyclerView will not hand this bound holder
            // to another position.
            holder.setIsRecyclable(false);
        } else if (holder1 instanceof LoadingHolder) {
            final LoadingHolder holder = (LoadingHolder) holder1;
            holder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0, so RecyclerView never asks to bind from a
        // null list.
        return !(mItemList == null || mItemList.size() == 0) ? mItemList.size() : 0;
    }


    @Override
    public TeachersObject removeItem(int position) {
        // removeItem, addItem and moveItem each change the list first. They then send both the
        // specific notification and a full data-set change.
        final TeachersObject model = mItemList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        return model;
    }

    @Override
    public void addItem(int position, TeachersObject model) {
        mItemList.add(position, model);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        final TeachersObject model = mItemList.remove(fromPosition);
        mItemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    @Override
    public void animateTo(List<TeachersObject> models) {
        // The order matters. Removals cut the list down to survivors, additions insert at target
        // indices, and moves place the rest. Example with current [A,B,C] and target [C,D,A]:
        // removal gives [A,C], adding D at 1 gives [A,D,C], moving A from 0 to 2 gives [D,C,A],
        // and moving D from 0 to 1 gives [C,D,A]. Membership uses contains and indexOf, so it
        // follows TeachersObject equality.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<TeachersObject> newModels) {
        // The loop walks backwards, so removing index i does not shift the indices still to be
        // checked.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final TeachersObject model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<TeachersObject> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final TeachersObject model = newModels.get(i);
            if (!mItemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<TeachersObject> newModels) {
        // The loop walks target positions from the last one down. Each surviving item is moved
        // from wherever indexOf finds it to its target index.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final TeachersObject model = newModels.get(toPosition);
            final int fromPosition = mItemList.indexOf(model);
            // A value of -1 means the item is absent. An item already at its target index is left
            // in place.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

}
