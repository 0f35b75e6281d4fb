/*
 * Binds each ExamSubjectObject to a routine row showing the subject name, exam time and exam date.
 * The list is kept as passed in, and every row uses the one view type and layout.
 */
package com.soldedor.midasprincipal.exam;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * One row per subject of an exam routine: subject, time and date of its paper.
 */
public class ExamSubjectAdapter extends BaseAdapter<ExamSubjectObject> {

    public ExamSubjectAdapter(ArrayList<ExamSubjectObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_routine, parent, false);
        return new ExamSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamSubjectViewHolder view = (ExamSubjectViewHolder) holder;
        // Each setter reads the item at this position again instead of holding it in a local.
        view.setSubject(mItemList.get(position).getSubjectname());
        view.setTime(mItemList.get(position).getExamtime());
        // The date is shown as the string that arrived, with no parsing or formatting here.
        view.setDate(mItemList.get(position).getExamdate());
    }
}
