/*
 * Row holder for a student billing list that shows a photo, a name and an amount coloured by
 * status. The constructor binds the fields through ButterKnife and keeps the root view. That
 * view's context supplies the colours and it scopes the Glide image load, so the setters are only
 * usable after construction.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

public class TBillingDetailView extends RecyclerView.ViewHolder {
    @BindView(R.id.img_student)
    ImageView img;

    @BindView(R.id.tv_student)
    TextView name;

    @BindView(R.id.status_student)
    TextView status;


    View view;

    public TBillingDetailView(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.view = view;
    }

    public void setName(String n) {
        name.setText(n);
    }

    public void setStatus(String s) {
        // Matching ignores case, so "Y" and "y" give green and anything else gives red; a null
        // status throws NullPointerException from toLowerCase.
        if (s.toLowerCase().equals("y")) {
            status.setTextColor(ContextCompat.getColor(view.getContext(), R.color.green2));
        } else {
            status.setTextColor(ContextCompat.getColor(view.getContext(), R.color.red_color));
        }
    }

    public void setAmount(String amount) {
        status.setText("Rs."+amount);
    }

    public void setImage(String n) {
        Glide.with(view).load(n).apply(RequestOptions.centerCropTransform().circleCrop()
                .placeholder(R.drawable.default_user)).into(img);
    }
}
