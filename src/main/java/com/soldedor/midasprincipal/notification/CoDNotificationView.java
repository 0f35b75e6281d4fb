/*
 * Holds one CoD notification row. The constructor binds title, datetime, desc, msg_img and img_new
 * through ButterKnife, keeps the root view in rview for the adapter's click handling, and gives
 * the three text views the regular typeface. The setters only copy text, setType picks the status
 * icon, and labelNew shows the new marker.
 */
package com.soldedor.midasprincipal.notification;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class CoDNotificationView extends RecyclerView.ViewHolder{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.msg_img)
    ImageView msg_img;
    @BindView(R.id.img_new)
    ImageView img_new;
    public View rview;
    public CoDNotificationView(View v) {
        super(v);
        ButterKnife.bind(this, v);
        rview = v;
        // The view's context is cast to Activity, so the row must be inflated from an Activity
        // context or this throws ClassCastException.
        title.setTypeface(TypefaceHelper.getRegular((Activity) v.getContext()));
        datetime.setTypeface(TypefaceHelper.getRegular((Activity) v.getContext()));
        desc.setTypeface(TypefaceHelper.getRegular((Activity) v.getContext()));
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
    public void setType(Activity a,String type) {
        // Matching is on the lowercased string: "1" shows paccess, "0" ppending and "2" pdenied.
        // Any other value leaves msg_img unchanged, and a null type throws.
        switch (type.toLowerCase()){
            case "0":
                msg_img.setImageDrawable(ContextCompat.getDrawable(a, R.drawable.ppending));
                break;
            case "1":
                msg_img.setImageDrawable(ContextCompat.getDrawable(a, R.drawable.paccess));
                break;
            case "2":
                msg_img.setImageDrawable(ContextCompat.getDrawable(a, R.drawable.pdenied));
                break;
        }
    }
    //label new row
    public void labelNew(){
        img_new.setVisibility(View.VISIBLE);
    }
}
