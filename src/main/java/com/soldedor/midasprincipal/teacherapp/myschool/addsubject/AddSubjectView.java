/*
 * Holds one row of the subject list: the constructor binds the name, class and delete views from
 * the row view and keeps the row in rview, and the two setters write text into the bound views.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.addsubject;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AddSubjectView extends RecyclerView.ViewHolder {
    // Views below are bound by AddSubjectView$$ViewBinder
    ImageView delete_btn;
    TextView subjectname;
    TextView classname;
    public View rview;

    public AddSubjectView(View view) {
        super(view);
        // Binding must happen here, before any setter runs, because the setters dereference the
        // fields it fills.
        ButterKnife.bind(this, view);
        rview = view;
    }

    public void setSubjectName(String subjectname) {
        this.subjectname.setText(subjectname);
    }

    public void setClassName(String classname) {
        this.classname.setText(classname);
    }
}
