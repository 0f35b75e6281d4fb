/*
 * Row holder for one leave request that binds its views in the constructor. Its setters fill the
 * staff name, date range, comment, photo and status badge, and each setter writes only its own
 * view.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

public class LeaveRequestView extends RecyclerView.ViewHolder {
    View rview;
    @BindView(R.id.img_staff)
    ImageView img_staff;
    @BindView(R.id.name_staff)
    TextView name_staff;
    @BindView(R.id.date_interval)
    TextView date_interval;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_status)
    TextView tv_status;

    public LeaveRequestView(View rview) {
        super(rview);
        ButterKnife.bind(this, rview);
        // The row view is kept so that setImage can get a context from it for Glide.
        this.rview = rview;
    }

    public void highlightAttendanceButton(String status) {
        // Matching ignores case. A status other than approved, pending or declined leaves the
        // badge text and colour as the row last showed them.
        switch (status.toLowerCase()) {
            case "approved":
                tv_status.setText("Approved");
                tv_status.setBackgroundResource(R.color.green1);
                break;
            case "pending":
                tv_status.setText("Pending");
                tv_status.setBackgroundResource(R.color.colorPrimary);
                break;
            case "declined":
                tv_status.setText("Declined");
                tv_status.setBackgroundResource(R.color.colorPrimaryDark);
                break;

        }
    }

    public void setStaffName(String name_staff) {
        this.name_staff.setText(name_staff);
    }

    public void setDateinterval(String from, String to) {
        // A null end shows only the start: from "Mon" with to null displays "Mon", and with to
        // "Wed" it reads "Mon to Wed".
        if (to != null) {
            date_interval.setText(from + " to " + to);
        } else {
            this.date_interval.setText(from);
        }

    }

    public void setImage(String imageUrl) {
        // Glide crops the photo to a circle and shows the default user drawable while the image
        // loads.
        Glide.with(rview.getContext()).load(imageUrl).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.default_user)).
                into(img_staff);
    }

    public void setComment(String comment) {
        tv_comment.setText(comment);
    }
}
