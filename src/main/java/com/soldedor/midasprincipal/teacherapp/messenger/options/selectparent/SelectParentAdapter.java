/*
 * Shows a parent list in a RecyclerView. An item whose id is "load" becomes a spinner row, and
 * every other item becomes a check-box row. Checking a row writes the new state back into the
 * CommonObject in the list, so the list itself holds the selection, not the views.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options.selectparent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Parent rows with a check box; a checked row is marked selected in its CommonObject. Parents not
 * on the app (pappuser not "y") can't be picked.
 */
public class SelectParentAdapter extends BaseAdapter<CommonObject> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public SelectParentAdapter(Activity activity, ArrayList<CommonObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        // The constant is compared first, so an item with a null id counts as an ordinary row
        // rather than throwing.
        return "load".equals(mItemList.get(position).getId()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_user_row, parent, false);
        return new SelectParentView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectParentView) {
            final SelectParentView vh = (SelectParentView) holder;
            CommonObject obj = mItemList.get(position);
            vh.setName("Parent of " + obj.getName());
            vh.setSubName(obj.getRoll());
            vh.setImage(obj.getImage());
            // A missing pappuser is passed on as "n", so a parent with no flag is treated the same
            // as one flagged "n".
            vh.setEnable(obj.getPappuser() == null ? "n" : obj.getPappuser());
            // The listener is cleared before setChecked. Otherwise, restoring a recycled row's
            // state would fire the listener left from its previous item and overwrite that item's
            // selection.
            vh.select_user.setOnCheckedChangeListener(null);
            vh.select_user.setChecked(obj.getSelected());
            vh.select_user.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mItemList.get(position).setSelected(isChecked);
                }
            });
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
