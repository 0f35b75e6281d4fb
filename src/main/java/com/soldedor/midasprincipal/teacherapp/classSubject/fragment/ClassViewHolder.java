/*
 * Holds the two text views of one class list row and fills them through its setters. The inflated
 * row stays reachable as rview, so code outside can act on the whole row, for example by attaching
 * a click listener.
 */
package com.soldedor.midasprincipal.teacherapp.classSubject.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

/**
 * Row of the teacher's class list (class_search_row): class name and its sections.
 */
public class ClassViewHolder extends RecyclerView.ViewHolder {
    /**
     * The inflated row itself; it is public because only the text views get setters.
     */
    public View rview;
    TextView sName, section;

    public ClassViewHolder(View itemView) {
        super(itemView);
        rview = itemView;
        sName = (TextView) itemView.findViewById(R.id.searchName);
        section = (TextView) itemView.findViewById(R.id.section);
    }

    public void setClass(String name) {
        sName.setText(name);
    }

    public void setSection(String name) {
        section.setText(name);
    }
}
