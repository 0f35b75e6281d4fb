/*
 * Holder for the new-post prompt row, whose mname label is filled in by the generated binder.
 */
package com.soldedor.midasprincipal.creation;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class NewPostView extends RecyclerView.ViewHolder {
    public View rview;

    // bound by NewPostView$$ViewBinder
    TextView mname;

    public NewPostView(View v) {
        super(v);
        ButterKnife.bind(this, v);
        rview = v;
        // mname is only set once ButterKnife.bind has run, and the cast needs the row to be
        // inflated from an Activity context.
        mname.setTypeface(TypefaceHelper.getRegular((Activity)rview.getContext()));
    }
}
