/*
 * Holds one plain notification row. The constructor binds the title, datetime, image and new
 * marker, and only the title gets the regular typeface. Callers fill the row through setTitle,
 * setTime, setImage and labelNew.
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

public class NotificationViewHolder extends RecyclerView.ViewHolder {
    String test_url = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSaBVHZKXKvVZepsZRShbLhp-QwShGWlRn6OkMCddQBBsD73ujE";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.msg_img)
    ImageView msg_img;
    @BindView(R.id.img_new)
    ImageView new_label;

    public View rview;


    public NotificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
        // The cast requires the item view's context to be an Activity, or building the holder
        // throws ClassCastException.
        title.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));

    }

    public void setTitle(CharSequence str) {
        title.setText(str);
    }

    public void setTime(CharSequence str) {
        datetime.setText(str);
    }

    public void setImage(String str) {
        // An empty string is swapped for "1" before loading; str must not be null, because equals
        // is called on it.
        if (str.equals("")) str = "1";
        // Here the image is fitted inside the view with no circle crop, and the placeholder
        // drawable shows while it loads.
        Glide.with(rview.getContext()).load(str)
                .apply(new RequestOptions()
                        .centerInsideTransform()
                        .placeholder(R.drawable.placeholder)
                )
                .into(msg_img);
    }

    public void labelNew() {
        new_label.setVisibility(View.VISIBLE);
    }
}
