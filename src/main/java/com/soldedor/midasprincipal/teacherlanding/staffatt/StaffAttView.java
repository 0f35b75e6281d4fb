/*
 * Holds one staff row's widgets, bound in the constructor, plus two flags StaffAdapter uses to
 * remember whether the row is already checked in or out. setName fills the name text, and setImage
 * loads the photo as a circular crop with a placeholder.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

public class StaffAttView extends RecyclerView.ViewHolder {
    public View rview;
    LinearLayout staff_detail;
    Button in_time, out_time;
    TextView mname;
    ImageView img_user;

    boolean checked_in = false;
    boolean checked_out = false;

    public StaffAttView(View rview) {
        super(rview);
        // The widget fields stay null until this bind runs, so it must come before any setter or
        // adapter access.
        ButterKnife.bind(this, rview);
        this.rview = rview;
    }

    public void setName(String text,int num) {
        mname.setText(text);

    }
    public void setImage(String url) {
        Glide.with(rview.getContext()).load(url).apply(
                RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user)).into(img_user);
    }

}
