/*
 * Lists a subject's chapters for a teacher choosing where to create homework questions. Each tap
 * carries forward the class id from the current screen's intent and the chapter's subject id. A
 * chapter with child chapters opens another MHWChapterActivity with itself as parent, so the tree
 * is walked one level per screen. A leaf chapter opens QuestionTypeSelectionActivity instead.
 */
package com.soldedor.midasprincipal.myhomework.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterObject;
import com.soldedor.midasprincipal.myhomework.teacher.questioncreation.QuestionTypeSelectionActivity;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Chapters of a subject; a tap opens its child chapters, or the question type choice for the chapter.
 */
public class MHWChapterAdapter extends BaseAdapter<EclassChapterObject> {
    public MHWChapterAdapter(Activity activity, ArrayList<EclassChapterObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        // Code 1 is the loading footer and 0 is a chapter; onCreateViewHolder checks the same 1.
        return "load".equals(mItemList.get(position).getUid()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        return new MHWChapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
            return;
        }
        final MHWChapterViewHolder holder = (MHWChapterViewHolder) viewHolder;
        final EclassChapterObject item = mItemList.get(position);
        // Rows are numbered from 1 by position. For example, position 0 shows "1. " followed by
        // the chapter name.
        holder.setName((position + 1) + ". " + item.getChaptername());
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class id is copied from this activity's own intent, so it is passed down
                // through every level of the chapter tree.
                Intent intent = new Intent().putExtra("classid", a.getIntent().getStringExtra("classid"))
                        .putExtra("Subjectid", item.getSubjectid());
                // String.valueOf turns a null flag into "null", so a missing flag counts as a
                // leaf. The trim and case-insensitive match also accept "y" and " Y ".
                if ("Y".equalsIgnoreCase(String.valueOf(item.getHaschildchapters()).trim())) {
                    intent.setClass(a, MHWChapterActivity.class).putExtra("parentid", item.getChapterid());
                } else {
                    intent.setClass(a, QuestionTypeSelectionActivity.class).putExtra("chapterid", item.getChapterid());
                }
                // Both branches use request code 25, the same code MHWSubjectAdapter uses, so the
                // code alone doesn't tell which screen returned.
                a.startActivityForResult(intent, 25);
            }
        });
    }
}
