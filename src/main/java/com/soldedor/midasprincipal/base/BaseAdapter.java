/*
 * Generic RecyclerView adapter that keeps its rows in the public mItemList and applies insert,
 * remove and move updates to that list. animateTo turns the current list into a target list in
 * three passes: removals, then additions, then moves. Each pass goes through the single-item
 * helpers, which edit the list and notify the view. Unless a subclass overrides them, every row
 * reports the loading view type and is drawn with the loading layout.
 */
package com.soldedor.midasprincipal.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity a;
    public List<T> mItemList;
    private final int VIEW_TYPE_LOADING = 1;

    @Override
    public int getItemViewType(int position) {
        // Every position reports this one type unless a subclass overrides it.
        return VIEW_TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_loading_item, parent, false);
        return new LoadingHolder(view);
    }


    public String getPref(Context c, String str) {
        return SharedPreferencesHelper.getSharedPreferences(c, str, "");
    }

    public void setPref(Context c, String key, String value) {
        SharedPreferencesHelper.setSharedPreferences(c, key, value);
    }

    public Boolean getisPref(Context c, String str) {
        return SharedPreferencesHelper.getisSharedPreferences(c, str, false);
    }

    public List<T> getModifyList() {
        return this.mItemList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but the mutating methods below need mItemList to be set
        // first.
        return mItemList == null ? 0 : mItemList.size();
    }

    public T removeItem(int position) {
        final T model = mItemList.remove(position);
        notifyItemRemoved(position);
        // Each change sends both the specific notification and a full refresh.
        notifyDataSetChanged();
        return model;
    }

    public void addItem(int position, T model) {
        mItemList.add(position, model);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing first shifts later items; for example, moving index 0 to 2 in [A,B,C] gives
        // [B,C,A].
        final T model = mItemList.remove(fromPosition);
        mItemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    /**
     * Example: current [A,B,C] and target [C,A,D]. The removal pass drops B, leaving [A,C]. The
     * addition pass inserts D at 2, giving [A,C,D]. The move pass moves A from 0 to 1, giving
     * [C,A,D]. Matching uses equals through contains and indexOf.
     */
    public void animateTo(List<T> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<T> newModels) {
        // Walks backwards so that removing index i does not shift items the loop has yet to visit.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final T model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<T> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final T model = newModels.get(i);
            if (!mItemList.contains(model)) {
                // Inserts at the item's index in the target list, because every item kept by the
                // removal pass is also in the target list.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<T> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final T model = newModels.get(toPosition);
            final int fromPosition = mItemList.indexOf(model);
            // indexOf returns -1 for items not found, and those are skipped.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }
}
