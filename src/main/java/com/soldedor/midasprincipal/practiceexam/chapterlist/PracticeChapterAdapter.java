/*
 * Shows chapters as numbered rows with a check box, plus a spinner row for any item whose uid is
 * "load". Each check box writes straight back into its item's select flag, so the item list itself
 * carries the picks. Rows with chaptertype "2" show the lock icon; the others hide it, which also
 * resets a recycled holder.
 */
package com.soldedor.midasprincipal.practiceexam.chapterlist;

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
 * Chapters to pick for a practice exam; locked chapters (type "2") show a lock and cannot be picked.
 */
public class PracticeChapterAdapter extends BaseAdapter<PracticeChapterObject> {
    public PracticeChapterAdapter(ArrayList<PracticeChapterObject> mItemList) {
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        // A uid of "load" marks a placeholder entry and gets view type 1, the loading layout;
        // every other item gets type 0.
        return "load".equals(mItemList.get(position).getUid()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        return new PracticeChapterView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_practice_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
            return;
        }
        final PracticeChapterView holder = (PracticeChapterView) viewHolder;
        final PracticeChapterObject item = mItemList.get(position);
        // Numbering counts from 1, so position 0 shows "1.".
        holder.setNo((position + 1) + ".");
        holder.setName(item.getChaptername());
        if ("2".equals(item.getChaptertype())) {
            holder.showlock();
        } else {
            holder.hidelock();
        }
        // The listener is cleared before setChecked because a recycled holder still carries the
        // previous item's listener; without this, restoring the check state would write into that
        // other item's select.
        holder.check_chapter.setOnCheckedChangeListener(null);
        // A null select, as left by Gson when the JSON has none, shows as unchecked.
        holder.check_chapter.setChecked(Boolean.TRUE.equals(item.getSelect()));
        holder.check_chapter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
            }
        });
    }
}
