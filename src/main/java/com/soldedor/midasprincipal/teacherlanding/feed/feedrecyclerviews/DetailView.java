/*
 * Holds one news row whose image, title, date and message views are bound by Butter Knife in the
 * constructor. The adapter sets text through the setters and decides the image's visibility itself
 * before calling setImage.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feedrecyclerviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class DetailView extends RecyclerView.ViewHolder {
    ImageView img;
    TextView title;
    TextView date;
    TextView msg;

    View rview;
    public DetailView(View convertView) {
        super(convertView);
        rview = convertView;
        ButterKnife.bind(this,convertView);
    }


    /**
     * Loads the URL with Glide, centre-cropped, using the row view's Context; it does not change
     * visibility.
     */
    public void setImage(String imageUrl) {
        Glide.with(rview.getContext())
                .load(imageUrl)
                .apply(RequestOptions.centerCropTransform())
                .into(this.img);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setDate(String date) {
        this.date.setText(date);
    }

    public void setmessage(String msg){
        this.msg.setText(msg);
    }
}
