/*
 * Lists exam subjects and can end with a spinner row. A list item whose id is "load" becomes the
 * spinner; every other item becomes a subject row with name, date and time. The view type picked
 * for a position decides the holder created, and onBindViewHolder checks the holder's class to
 * know which fill to apply.
 */
package com.soldedor.midasprincipal.teacherapp.examRoutine.examlisting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.exam.ExamSubjectViewHolder;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Exam routine rows (subject, date, time) plus the spinner row.
 */
public class ExamSubjectAdapter extends BaseAdapter<ExamSubjectObject> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public ExamSubjectAdapter(ArrayList<ExamSubjectObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        // Writing the check as "load".equals(...) never throws on a null id. Items built with
        // ExamSubjectObject's three-argument constructor keep id "", so they show as subject rows.
        return "load".equals(mItemList.get(position).getId()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The spinner row uses the shared loading layout; any other type falls through to a
        // subject row.
        if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_subject_row, parent, false);
        return new ExamSubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class, which follows from the view type chosen for that
        // position.
        if (holder instanceof ExamSubjectViewHolder) {
            ExamSubjectViewHolder vh = (ExamSubjectViewHolder) holder;
            vh.setSubject(mItemList.get(position).getSubjectname());
            vh.setDate(mItemList.get(position).getExamdate());
            vh.setTime(mItemList.get(position).getExamtime());
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
