/*
 * Shows a numbered list of subjects with one check box per row. Each tick is written straight into
 * the SubjectObject at that position, so the list itself holds the selection.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.subjectlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Subjects of the chosen class with a check box each; ticking marks the subject selected.
 */
public class SubjectListAdapter extends BaseAdapter<SubjectObject> {

    public SubjectListAdapter(ArrayList<SubjectObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_list_row, parent, false);
        return new SubjectListView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubjectListView vh = (SubjectListView) holder;
        vh.setName(mItemList.get(position).getSubjectname());
        // Numbering starts at 1, so the row at position 0 shows "1".
        vh.setNo((position + 1) + "");
        // Cleared first so that restoring a recycled row's state does not fire the listener left
        // from the row's previous item.
        vh.check_subject.setOnCheckedChangeListener(null);
        // Comparing with Boolean.TRUE treats a null select as unticked instead of failing on
        // unboxing.
        vh.check_subject.setChecked(Boolean.TRUE.equals(mItemList.get(position).getSelect()));
        vh.check_subject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mItemList.get(position).setSelect(isChecked);
            }
        });
    }
}
