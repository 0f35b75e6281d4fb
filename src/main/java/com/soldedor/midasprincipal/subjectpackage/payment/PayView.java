/*
 * Holds the views of one payment row. The constructor binds the annotated fields through
 * ButterKnife and then sets their fonts, and the setters put a name, description and icon drawable
 * into them. rview keeps the row's root view.
 */
package com.soldedor.midasprincipal.subjectpackage.payment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class PayView extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.rcontainer)
    public RelativeLayout rcontainer;
    @BindView(R.id.description)
    TextView description;

    public View rview;

    public PayView(View itemView) {
        super(itemView);

        // Binding has to come first, because the typeface lines below dereference name and
        // description, which stay null until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        this.rview = itemView;
        // The context is cast to Activity, so the row must be inflated from an Activity context or
        // construction throws ClassCastException.
        name.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        description.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
    }

    public void setName(String value) {
        name.setText(value);
    }

    public void setDescription(String description1) {
        description.setText(description1);
    }

    public void seticon(Drawable img1) {
        img.setImageDrawable(img1);
    }
}
