/*
 * Holds one row of a child list: roll number, name, class, a round photo and a delete icon that
 * this class does not handle. The constructor binds the views, and the setters fill them for each
 * item.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ChildView extends RecyclerView.ViewHolder {

    public View rview;
    TextView tv_roll_no;
    TextView mname;
    TextView childclass;
    ImageView mimage;

    ImageView delete_btn;


    public ChildView(View itemview) {
        super(itemview);
        // The views must be bound before mname is used below, or setTypeface would hit a null
        // field. The cast requires the row's context to be an Activity.
        ButterKnife.bind(this, itemview);
        this.rview = itemview;
        mname.setTypeface(TypefaceHelper.getRegular((Activity)rview.getContext()));
    }



    public void setName(String name) {
        mname.setText(name);

    }

    public void setClassName(String section) {
        childclass.setText(section);
    }

    public void setImage(String image) {

        String finalImage = image;
        // Null, empty or single-space values are replaced by "1" before loading. The default_user
        // placeholder shows until Glide delivers a result.
        if (image == null || image.equals(" ") || image.equals(""))
            finalImage="1";

        Glide.with(rview.getContext())
                .load(finalImage).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user))
                .into(mimage);
    }

    public void setRollNumber(String roolNoIn) {
        // String concatenation means a null value shows as "Roll no: null".
        tv_roll_no.setText("Roll no: " + roolNoIn);
    }


}
