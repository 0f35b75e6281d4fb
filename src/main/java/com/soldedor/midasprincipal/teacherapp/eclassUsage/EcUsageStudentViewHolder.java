/*
 * Holds one student row in the usage list. It binds its views from the row view at construction
 * and exposes setters that write the name, the total use count and the image.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

class EcUsageStudentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.student_image)
    ImageView student_image;
    @BindView(R.id.student_name)
    TextView student_name;
    @BindView(R.id.total_uses)
    TextView total_uses;
    /**
     * The row view, kept so image loading has a context.
     */
    public View rView;

    public EcUsageStudentViewHolder(View view) {
        super(view);
        // Binding in the constructor means the view fields are set before any setter can be
        // called.
        ButterKnife.bind(this, view);
        rView = view;
    }

    public void setStudentName(String studentName) {
        student_name.setText(studentName);
    }

    public void setTotalUses(String totalUses) {
        total_uses.setText(totalUses);
    }

    /**
     * Glide loads with the row view's context and shows the placeholder while loading; center-crop
     * then circle-crop gives a round image.
     */
    public void setStudentImage(String studentImage) {
        Glide.with(rView.getContext())
                .load(studentImage)
                .apply(RequestOptions.centerCropTransform()
                        .circleCrop()
                        .placeholder(R.drawable.default_user))
                .into(student_image);
    }
}
