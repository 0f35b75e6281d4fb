/*
 * Shows class rows, each with a class name and its joined section names, plus a spinner row used
 * as a loading placeholder. The list passed to the constructor is kept by reference, so a caller
 * that edits it directly, as ClassFragment does, must send the change notifications itself.
 * animateTo brings the current list in line with a new one in three passes: removals, then
 * additions, then moves.
 */
package com.soldedor.midasprincipal.teacherapp.classSubject.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class ClassAdapter extends BaseAdapter<CommonObject> {

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder to pick the
     * row layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private List<CommonObject> mItemList;

    public ClassAdapter(List<CommonObject> list){
        this.mItemList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == VIEW_TYPE_ITEM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_search_row,parent,false);
            return new ClassViewHolder(view);
        }else if (viewType == VIEW_TYPE_LOADING){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item,parent,false);
            return new LoadingHolder(view);
        }else
            return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The row whose id is the "load" placeholder gets the spinner layout; every other row gets
        // the class layout.
        return mItemList.get(position).getId() == "load" ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ClassViewHolder){
            ClassViewHolder classViewHolder = (ClassViewHolder) holder;

            classViewHolder.setClass(mItemList.get(position).getName());
            classViewHolder.setSection(mItemList.get(position).getSection_name());
        }else if (holder instanceof LoadingHolder){
            LoadingHolder loadingHolder = (LoadingHolder) holder;
            // The spinner has no fixed progress; it just turns while the placeholder row is shown.
            loadingHolder.progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public CommonObject removeItem(int position) {
        CommonObject model = mItemList.remove(position);
        notifyItemRemoved(position);
        // After the single-item notice, every row is also rebound.
        notifyDataSetChanged();
        return model;
    }

    @Override
    public void addItem(int position, CommonObject model) {
        mItemList.add(position,model);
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
        // Removals run first, so the insert indices used in the addition pass apply to a list that
        // holds only kept items. Moves run last, once every model is present. Example: current
        // [A,B,C] and new [C,A]. The removal pass drops B, leaving [A,C]. Nothing is added. The
        // move pass sees A at index 0 with a target of 1 and moves it, giving [C,A].
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<CommonObject> newModels) {
        // Walks backwards, so removing index i does not shift the indices still to be visited.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final CommonObject model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<CommonObject> newModels) {
        // Each missing model is inserted at its index in the new list; contains relies on
        // CommonObject.equals.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final CommonObject model = newModels.get(i);
            if (!mItemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<CommonObject> newModels) {
        // fromPosition is -1 when the model is absent; only models present at a different index
        // are moved.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final CommonObject model = newModels.get(toPosition);
            final int fromPosition = mItemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }
}
