/*
 * Lists PerformanceObject rows. Each row is inflated from row_progress_item into a
 * ProgressItemView and shows the item's value as its score, its title, and an icon chosen by its
 * type. mItemList is the caller's list itself and not a copy, so the adapter shows whatever that
 * list holds when rows are bound.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

public class ProgressItemAdapter extends BaseAdapter<PerformanceObject> {
    Activity activity;

    public ProgressItemAdapter(Activity activity, List<PerformanceObject> mItemList) {
        this.mItemList = mItemList;
        this.activity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        final View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress_item, parent, false);
        return new ProgressItemView(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgressItemView mholder = (ProgressItemView) holder;
        mholder.setProgress_score(mItemList.get(position).getValue());
        mholder.setProgress_title(mItemList.get(position).getTitle());

        // A null type throws NullPointerException in this String switch. "QEC" and "QES" share an
        // icon, and any other type sets no icon, so a recycled row keeps the icon it had before.
        switch (mItemList.get(position).getType()) {
            case "QEC":
                mholder.seticon(ContextCompat.getDrawable(activity, R.drawable.icon_new_qna));
                break;
            case "QES":
                mholder.seticon(ContextCompat.getDrawable(activity, R.drawable.icon_new_qna));
                break;
            case "QA":
                mholder.seticon(ContextCompat.getDrawable(activity, R.drawable.quesans));
                break;
            case "PE":
                mholder.seticon(ContextCompat.getDrawable(activity, R.drawable.icon_new_exam));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
