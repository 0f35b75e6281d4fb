/*
 * Lists practice exams already taken as numbered rows, with a spinner row for any item whose uid
 * is "load". Each row shows the chapter count in the name slot, then the marks, date and time. A
 * tap starts PracticeExamWebActivity for that exam, passing its master id and marks so the stored
 * question set opens again.
 */
package com.soldedor.midasprincipal.practiceexam.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.practiceexam.PracticeExamWebActivity;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Practice exams taken for a subject; a tap opens that question set again.
 */
public class PracticeListAdapter extends BaseAdapter<PracticeListObject> {
    public PracticeListAdapter(ArrayList<PracticeListObject> mItemList) {
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        // A uid of "load" marks a placeholder entry and gets view type 1, the loading layout; all
        // other items get type 0.
        return "load".equals(mItemList.get(position).getUid()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        return new PracticeListView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_practice_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
            return;
        }
        final PracticeListView holder = (PracticeListView) viewHolder;
        final PracticeListObject item = mItemList.get(position);
        holder.setSN(String.valueOf(position + 1));
        // The name slot is filled with noofchapters; the item has no separate name field.
        holder.setName(item.getNoofchapters());
        holder.setMark(item.getMarks());
        holder.setDate(item.getDate());
        holder.setTime(item.getTime());
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The master id and marks come from the item captured at bind time; "ids" goes out
                // as an empty string on this path.
                v.getContext().startActivity(new Intent(v.getContext(), PracticeExamWebActivity.class)
                        .putExtra("practiceexammasterid", item.getPracticeexammasterid())
                        .putExtra("ids", "").putExtra("mark", item.getMarks()));
            }
        });
    }
}
