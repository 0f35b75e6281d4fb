/*
 * Holds one course row: the constructor binds the name and image views. setClassName and setImage
 * then fill them, and the image is loaded through Glide, centre-cropped into a circle.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

class ActiveSubjectView extends RecyclerView.ViewHolder {

    ImageView img_course;
    TextView tv_course;
    public View rview;

    public ActiveSubjectView(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // Kept so setImage can get a context for Glide.
        rview = itemView;

    }

    public void setClassName(String ClassName){
        tv_course.setText(ClassName);
    }

    public void setImage(String image){
        // The default user drawable shows while the image loads.
        Glide.with(rview.getContext())
                .load(image)
                .apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user))
                .into(img_course);
    }
}
