/*
 * View holder for one chapter row, exposing setters that put the chapter's number and name text
 * into the bound views.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.chapterlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

class TeacherChapterListView extends RecyclerView.ViewHolder{

    @BindView(R.id.mname)
    TextView mname;

    @BindView(R.id.mno)
    TextView mno;

    public void setNo(String no){
        mno.setText(no);
    }
    public void setName(String name){
        mname.setText(name);
    }
    public TeacherChapterListView(View itemView) {
        super(itemView);
        // Binding must come before the typeface line, because mname stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this,itemView);
        rview=itemView;

        // The cast requires the row's context to be an Activity; a row inflated with any other
        // context throws ClassCastException here.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }
    public View rview;
}
