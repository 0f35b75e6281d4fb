/*
 * One row of a RecyclerView school list: the constructor binds and styles its label, and setName
 * only replaces that label's text.
 */
package com.soldedor.midasprincipal.auth.school;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class SchoolViewHolder extends RecyclerView.ViewHolder {
    TextView searchName;
    public View rview;

    public SchoolViewHolder(View rview) {
        super(rview);
        ButterKnife.bind(this, rview);
        // searchName is set by ButterKnife.bind just above; the cast fails unless the row view was
        // built with an Activity context.
        searchName.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        this.rview = rview;
    }

    public void setName(String name){
        searchName.setText(name);
    }
}
