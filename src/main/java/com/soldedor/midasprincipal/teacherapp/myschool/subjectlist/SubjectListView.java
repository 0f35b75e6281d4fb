/*
 * View holder for one subject row: binds the name, number and checkbox, applies the regular
 * typeface to the name only, and exposes the checkbox and row view publicly along with setters for
 * the two labels.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.subjectlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class SubjectListView extends RecyclerView.ViewHolder {
    TextView mname;
    TextView mno;
    public CheckBox check_subject;
    public  View rview;

    public SubjectListView(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
        // The context cast requires the row to be inflated from an Activity; mno keeps whatever
        // typeface the layout gives it.
        mname.setTypeface(TypefaceHelper.getRegular(((Activity) rview.getContext())));
    }

    public void setNo(String no)
    {
        mno.setText(no);
    }
    public void setName(String name)
    {
        mname.setText(name);
    }
    
}
