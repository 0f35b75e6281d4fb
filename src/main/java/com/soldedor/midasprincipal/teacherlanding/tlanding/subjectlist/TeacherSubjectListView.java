/*
 * Holds one subject row, binding its name and number text views in the constructor and offering
 * setters that write the given text into them.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.subjectlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

class TeacherSubjectListView extends RecyclerView.ViewHolder{
    @BindView(R.id.mname)
    TextView mname;
    @BindView(R.id.mno)
    TextView mno;
    public View rview;
    public TeacherSubjectListView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.rview = itemView;
        // The item view's context must be an Activity, since it is cast to one to look up the
        // regular typeface.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setNo(String s){
        mno.setText(s);
    }

    public void setName(String s){
        mname.setText(s);
    }
}
