/*
 * Lists chapters as numbered rows in the shared chapter row layout, with the description, progress
 * and lock parts hidden. A tap on a row opens that chapter's forum. Before ForumActivity starts,
 * the chosen chapter id is stored as a preference under "tempChapter", and the chapter's title and
 * id go along as intent extras. The hosting activity is then finished, which removes it from the
 * back stack.
 */
package com.soldedor.midasprincipal.forum.similarques;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterObject;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterViewHolder;
import com.soldedor.midasprincipal.forum.ForumActivity;

import java.util.List;

/**
 * Chapters of the current subject for the forum's search by chapter. A tap opens that chapter's
 * forum.
 */
public class ForumEclassChapAdapter extends BaseAdapter<EclassChapterObject> {

    /**
     * There is only one view type, so getItemViewType always returns it and onCreateViewHolder
     * ignores viewType.
     */
    private final int VIEW_TYPE_ITEM = 0;

    public ForumEclassChapAdapter(Activity activity, List<EclassChapterObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapter, parent, false);
        return new EclassChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final EclassChapterViewHolder holder = (EclassChapterViewHolder) viewHolder;
        // Numbering is one-based from the adapter position: at position 0, a chapter named
        // "Algebra" shows as "1. Algebra".
        holder.setName((position + 1) + ". " + mItemList.get(position).getChaptername());
        holder.desc.setVisibility(View.GONE);
        holder.hideProgress();
        holder.hidelock();
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener does not hold the item. It reads the list at the bound position
                // when the row is tapped.
                setPref(a, "tempChapter", mItemList.get(position).getChapterid());
                Intent intent = new Intent(a, ForumActivity.class);
                intent.putExtra("title", mItemList.get(position).getChaptername());
                intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                a.startActivity(intent);
                // Finishing right after startActivity closes the chapter list once the forum
                // opens.
                a.finish();
            }
        });
    }
}
