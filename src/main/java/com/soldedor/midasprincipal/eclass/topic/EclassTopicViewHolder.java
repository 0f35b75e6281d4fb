/*
 * Holds one topic row's views for the RecyclerView and binds them through ButterKnife. It also
 * sets a regular typeface on the name and a bold one on the percentage. The setters write the
 * name, a percent label and one color, which is used both as the swatch background and as the
 * percentage text color.
 */
package com.soldedor.midasprincipal.eclass.topic;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class EclassTopicViewHolder extends RecyclerView.ViewHolder {
    
    TextView topic;
    TextView setscolor;
    public View rview;
    TextView progress;
    RelativeLayout container;

    public EclassTopicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
        // The cast requires the row to be inflated with an Activity context, since TypefaceHelper
        // takes an Activity.
        topic.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        progress.setTypeface(TypefaceHelper.getBold((Activity) rview.getContext()));
    }

    public void setName(String name) {
        topic.setText(name);
    }

    public void setProgress(String name) {
        progress.setText(name+"%");
    }

    public void setsColor(String name) {
        // Color.parseColor throws on a string it cannot parse, so the color text must be a valid
        // color.
        setscolor.setBackgroundColor(Color.parseColor(name));
        progress.setTextColor(Color.parseColor(name));
    }

}
