/*
 * Holds the views of one file-list row. It binds mname, mno and delete when constructed, applies
 * the regular typeface to the name, and offers setters for the name and number text.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

class FileListView extends RecyclerView.ViewHolder{
    public View rview;


    TextView mname;
    TextView mno;
    ImageView delete;



    public FileListView(View itemView) {
        super(itemView);

        // Binding has to come first, because the next statement uses mname.
        ButterKnife.bind(this, itemView);
        this.rview = itemView;

        // The cast requires the item view's context to be an Activity; any other context throws
        // ClassCastException here.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));

    }



    public void setNo(String no){
        mno.setText(no);
    }
    public void setName(String name){
        mname.setText(name);
    }


}
