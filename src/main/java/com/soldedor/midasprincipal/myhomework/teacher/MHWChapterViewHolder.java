/*
 * Holds one chapter row: it binds the title and container through ButterKnife and gives the title
 * a regular typeface once, when the row is created.
 */
package com.soldedor.midasprincipal.myhomework.teacher;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

class MHWChapterViewHolder extends RecyclerView.ViewHolder {

    public View rview;

    TextView chapter;
    public LinearLayout container;

    public MHWChapterViewHolder(View view) {
        super(view);
        // Binding must come before the typeface call, because it is what fills chapter.
        ButterKnife.bind(this, view);
        rview = view;

        // The cast assumes the row was inflated with an Activity context.
        chapter.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setName(String title) {
        chapter.setText(title);
    }
}
