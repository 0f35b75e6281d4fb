/*
 * Holds the views of one homework notification row in a RecyclerView. The constructor binds title,
 * datetime, desc, the round image and the new marker, and gives the three text views a regular
 * typeface. Callers fill the row through the setters, load the picture with setImage and reveal
 * the marker with labelNew.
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

public class NotificationHomeworkViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.msg_img)
    ImageView msg_img;
    @BindView(R.id.img_new)
    ImageView label_new;
    public View rview;

    public NotificationHomeworkViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
        // The cast requires the item view's context to be an Activity; any other context throws
        // ClassCastException while the holder is built.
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
            // An empty string becomes "1". A null string makes equals throw, and the broad catch
            // turns that into "1" too.
            str = !str.equals("") ? str : "1";
        }catch (Exception ex){
            str = "1";
        }
        // Centre-crops the image, then clips it to a circle, with default_user shown until loading
        // ends.
        Glide.with(rview.getContext()).load(str)
                .apply(new RequestOptions()
                        .centerCropTransform()
                        .circleCrop()
                        .placeholder(R.drawable.default_user)
                )
                .into(msg_img);
    }

    /**
     * Only shows the marker; no method here hides it again.
     */
    public void labelNew() {
        label_new.setVisibility(View.VISIBLE);
    }
}
