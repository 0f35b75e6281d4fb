/*
 * Holds the views of one recorded-list row and sets its title, subtitle, time and thumbnail.
 * coloreye and grayeye tint the eye icon and subtitle with the primary colour or dark gray.
 */
package com.soldedor.midasprincipal.liveclass;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.squareup.picasso.Picasso;

public class Recordedholder extends RecyclerView.ViewHolder {
    public View rview;
    TextView mname;
    TextView msubname;
    ImageView mimage;
    ImageView view_icon;
    TextView mtime;

    public Recordedholder(View itemView) {
        super(itemView);
        // Binding must come before setTypeface, because mname stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this, itemView);
        this.rview = itemView;
        // The cast needs the row to be inflated with an Activity context, otherwise it throws
        // ClassCastException.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setName(String name) {
        mname.setText(name);
    }

    public void setDesc(String desc) {
        msubname.setText(desc);
    }

    public void coloreye() {
        // SRC_IN keeps the icon's shape and alpha but replaces its colours with the tint.
        view_icon.setColorFilter(rview.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        msubname.setTextColor(rview.getContext().getResources().getColor(R.color.colorPrimary));
    }

    public void grayeye() {
        view_icon.setColorFilter(rview.getContext().getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
        msubname.setTextColor(rview.getContext().getResources().getColor(android.R.color.darker_gray));
    }

    public void setTime(String time) {
        mtime.setText(time);
    }

    public void setImage(String uri) {
        // Picasso rejects blank paths, so fall back to a dummy one that shows the placeholder
        if (uri == null || uri.equals(" ") || uri.equals("")) {
            uri = "1";
        }
        // The placeholder drawable shows while the image loads.
        Picasso.with(rview.getContext())
                .load(uri)
                .placeholder(R.drawable.placeholder)
                .into(mimage);

    }
}
