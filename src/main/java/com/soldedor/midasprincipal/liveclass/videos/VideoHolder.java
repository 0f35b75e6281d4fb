/*
 * Holds one video entry in a RecyclerView row. It binds the name, time and thumbnail views, sets
 * the name's typeface to regular, and offers setters that the adapter calls per row. The image
 * setter loads a URL with Picasso and shows the blank drawable as a placeholder while the image
 * loads.
 */
package com.soldedor.midasprincipal.liveclass.videos;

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

public class VideoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mname)
    TextView mname;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.mimage)
    ImageView mimage;

    public View rview;

    public VideoHolder(View v){
        super(v);
        ButterKnife.bind(this,v);
        rview = v;
        // The cast to Activity means the row must be inflated with an Activity context; any other
        // context throws ClassCastException here.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setName(String name){
        mname.setText(name);
    }

    public void setTime(String time){
        times.setText(time);
    }

    public void setImage(String url){
        // A null URL, an empty string or a single space is replaced by "1" before loading, so
        // Picasso is never handed a null or empty path.
        if(url == null || url.equals(" ") || url.equals("")){
            url = "1";
        }
        Picasso.with(rview.getContext()).load(url).placeholder(R.drawable.blank).into(mimage);
    }
}
