/*
 * Shows one check box per subject and writes each box's state straight back into the subject's
 * select flag. No separate selection set is kept: the checked state lives on the
 * EclassSubjectObject items themselves. A caller reads the picks by walking getModifyList() for
 * items whose getSelect() is true.
 */
package com.soldedor.midasprincipal.eclass.selectsubject;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectObject;

import java.util.ArrayList;

/**
 * Subjects with a check box each; the activity reads the picks from getModifyList().
 */
public class SelectSubjectAdapter extends BaseAdapter<EclassSubjectObject> {
    public SelectSubjectAdapter(ArrayList<EclassSubjectObject> mItemList) {
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectCheckView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final SubjectCheckView holder = (SubjectCheckView) viewHolder;
        final EclassSubjectObject item = mItemList.get(position);
        // The old listener is removed first: otherwise setChecked below would fire the listener
        // left by this holder's previous row and write this row's state onto that other subject.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(item.getSubjectname());
        // select is a nullable Boolean; a null (never touched) counts as unchecked.
        holder.check.setChecked(Boolean.TRUE.equals(item.getSelect()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
            }
        });
    }

    @Override
    public ArrayList<EclassSubjectObject> getModifyList() {
        // Returns the same list the adapter was built with, so every select flag set by a check
        // box is visible in it.
        return (ArrayList<EclassSubjectObject>) mItemList;
    }

    /**
     * Caches the row's check box so binding does not search the view tree again.
     */
    static class SubjectCheckView extends RecyclerView.ViewHolder {
        CheckBox check;

        SubjectCheckView(View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.check_subject);
        }
    }
}
