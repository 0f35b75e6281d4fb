/*
 * Holds the views of one video row and fills them through its setters. The constructor binds the
 * views with Butter Knife, so they are ready by the time any setter runs.
 */
package com.soldedor.midasprincipal.eclass.video.videolist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.squareup.picasso.Picasso;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mname)
    TextView mname;

    @BindView(R.id.msubname)
    TextView msubname;

    @BindView(R.id.mimage)
    ImageView mimage;

    @BindView(R.id.publisheddate)
    TextView publisheddate;

    public View rview;

    public VideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
        // The cast needs the row to be inflated with an Activity context; any other context type
        // throws ClassCastException here.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));


    }

    public void setName(String name) {
        mname.setText(name);
    }

    public void setDesc(String desc) {
        msubname.setText(desc);
    }

    public void setDate(String date) {
        // For example, setDate("x") shows "Published x".
        publisheddate.setText("Published "+date);
    }

    public void setImage(String imageurl) {
        String url = imageurl;
        // Null, a single space or an empty string all become "1", so Picasso always receives a
        // non-empty path; the placeholder shows while the image loads.
        if (url == null || url.equals(" ") || url.equals("")) {
            url = "1";
        }
        Picasso.with(rview.getContext())
                .load(url)
                .placeholder(R.drawable.placeholder)
                .into(mimage);
    }
}
