/*
 * RecyclerView holder for one course row. The constructor binds the image and title views and
 * keeps the row view, and the two setters fill those views. course_id is never set here.
 */
package com.soldedor.midasprincipal.singleauth.selectcourse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

public class CourseItemView extends RecyclerView.ViewHolder {

    @BindView(R.id.img_course)
    ImageView img_course;
    @BindView(R.id.tv_course)
    TextView tv_course;

    public String course_id;
    public View rview;

    public CourseItemView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
    }

    public void setTitle(String title) {
        tv_course.setText(title);
    }

    public void setImage(String image) {
        // Glide loads the image through the row's context and shows the placeholder drawable until
        // it arrives. It then center-crops the image and cuts it to a circle.
        Glide.with(rview.getContext()).load(image).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.midascircle)).into(img_course);
    }


}
