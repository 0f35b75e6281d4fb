/*
 * Holds one landing row's views: the constructor binds name, icon, description and container,
 * keeps the item view as rview for click handling and applies typefaces, and the setters fill text
 * and icon for each bound item.
 */
package com.soldedor.midasprincipal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class NewLandingView extends RecyclerView.ViewHolder{


    @BindView(R.id.name)TextView name;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.rcontainer)
    public RelativeLayout rcontainer;

    public View rview;
    public NewLandingView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // rview is kept because the adapter attaches the click listener and takes its launch
        // context from it.
        rview = itemView;
        // The cast requires the row to have been inflated with an Activity context; any other
        // context makes the constructor throw ClassCastException.
        name.setTypeface(TypefaceHelper.getRegular((Activity)rview.getContext()));
        description.setTypeface(TypefaceHelper.getLight((Activity)rview.getContext()));
    }

    public void setName(String datum) {
        name.setText(datum);
    }
    public void setDescription(String datum) {
        description.setText(datum);
    }
    public void seticon(Drawable datum) {
        img.setImageDrawable(datum);
    }

}
