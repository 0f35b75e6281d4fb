/*
 * One RecyclerView row showing a title, an icon and a description. Its views are filled in by
 * ButterKnife in the constructor, before any setter runs.
 */
package com.soldedor.midasprincipal.schoolapp;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class SchoolLandingView extends RecyclerView.ViewHolder {

    public View rview;

    TextView name;

    ImageView img;

    TextView description;

    public SchoolLandingView (View rview) {
        super(rview);
        ButterKnife.bind(this, rview);

        this.rview = rview;
        // The view's context is cast to Activity to get typefaces, so the row must be inflated
        // from an Activity context or this throws ClassCastException.
        this.name.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        this.description.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
    }

    public void setName (String string) {
        name.setText(string);
    }
    public void setDescription (String string) {
        description.setText(string);
    }

    public void seticon (Drawable drawable) {img.setImageDrawable(drawable);}
}
