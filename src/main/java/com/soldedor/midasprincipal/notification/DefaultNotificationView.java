/*
 * Holds one default notification row with no image. It binds img_new, title, datetime and desc,
 * keeps the root in rview, and sets the regular typeface on the three text views; the setters copy
 * text and labelNew shows the new marker.
 */
package com.soldedor.midasprincipal.notification;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class DefaultNotificationView extends RecyclerView.ViewHolder {

    @BindView(R.id.img_new)
    ImageView img_new;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.desc)
    TextView desc;
    public View rview;
    public DefaultNotificationView(View v) {
        super(v);
        ButterKnife.bind(this, v);
        rview = v;
        // Requires the row's context to be an Activity, because of the cast passed to
        // TypefaceHelper.
        title.setTypeface(TypefaceHelper.getRegular((Activity)v.getContext()));
        datetime.setTypeface(TypefaceHelper.getRegular((Activity)v.getContext()));
        desc.setTypeface(TypefaceHelper.getRegular((Activity)v.getContext()));
    }


    public void setTitle(CharSequence title) {
        this.title.setText(title);
    }

    public void setDesc(CharSequence desc) {
        this.desc.setText(desc);
    }

    public void setTime(CharSequence time) {
        this.datetime.setText(time);
    }

    //label new row
    public void labelNew(){
        // Only ever sets the marker visible; nothing here hides it again.
        img_new.setVisibility(View.VISIBLE);
    }
}
