/*
 * Holds the views of one notification row in a RecyclerView. The constructor binds the title,
 * datetime, desc, image and new-marker views and sets a regular typeface on the three text views.
 * Callers then fill the row through the text setters, load its picture with setImage and show the
 * marker with labelNew.
 */
package com.soldedor.midasprincipal.notification;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class NotificationCreationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.msg_img)
    ImageView msg_img;
    @BindView(R.id.img_new)
    ImageView new_label;

    public View rview;

    public NotificationCreationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
        // The cast needs the item view's context to be an Activity; a view inflated from any other
        // context throws ClassCastException here.
        title.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        datetime.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        desc.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));

    }

    public void setTitle(CharSequence str) {
        title.setText(str);
    }
    public void setDesc(CharSequence str) {
        desc.setText(str);
    }

    public void setTime(CharSequence str) {
        datetime.setText(str);
    }

    public void setImage(String str) {

        try {
            // An empty string becomes "1". A null string makes equals throw NullPointerException
            // before the null test is reached, and the catch turns that case into "1" as well.
            str = (str.equals("") || str == null) ? "1" : str;
        }catch (NullPointerException ex){
            str = "1";
        }

        // The picture is centre-cropped and then cut to a circle, with default_user shown while it
        // loads.
        Glide.with(rview.getContext()).load(str)
                .apply(new RequestOptions()
                        .centerCropTransform()
                        .circleCrop()
                        .placeholder(R.drawable.default_user)
                )
                .into(msg_img);
    }

    /**
     * Makes the new marker visible; no method in this class sets it back to hidden.
     */
    public void labelNew() {
        new_label.setVisibility(View.VISIBLE);
    }
}
