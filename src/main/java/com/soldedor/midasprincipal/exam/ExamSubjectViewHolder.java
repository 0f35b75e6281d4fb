/*
 * Holds one exam-subject row view; its constructor binds three TextViews from the row, and its
 * setters write the time, subject name and date text into them.
 */
package com.soldedor.midasprincipal.exam;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ExamSubjectViewHolder extends RecyclerView.ViewHolder{

    public View rview;

    @BindView(R.id.tv_examtime)
    TextView timedate;
    @BindView(R.id.tv_subjectname)
    TextView subject;
    @BindView(R.id.tv_examdate)
    TextView date;

    public ExamSubjectViewHolder(View itemView) {

        super(itemView);

        // Binding must come before the setTypeface calls below, which use the bound fields.
        ButterKnife.bind(this , itemView);

        this.rview = itemView;

        // The row's context is cast to Activity, so the item view needs an Activity context or the
        // cast throws ClassCastException. Only time and subject get the regular typeface; date
        // keeps the font from its layout.
        timedate.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        subject.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));


    }

    public void setTime(CharSequence string) {
        timedate.setText(string);
    }

    public void setSubject(CharSequence string) {
        subject.setText(string);
    }

    public void setDate(String string) {
        date.setText(string);
    }
}
