/*
 * Holds one school row: ButterKnife fills searchName, which gets the light typeface, and rview
 * keeps the whole row so SchoolAdapter can attach the click that picks the school.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.school;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class SchoolViewHolder extends RecyclerView.ViewHolder {
    TextView searchName;
    public View rview;


    public SchoolViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The cast requires the row's context to be an Activity.
        searchName.setTypeface(TypefaceHelper.getLight((Activity) itemView.getContext()));
        rview = itemView;
    }

    public void setName(String name) {
        searchName.setText(name);
    }
}
