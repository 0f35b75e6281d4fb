/*
 * Holds one class tile and fills it with a name, a circular image and a background colour chosen
 * by class type. Views are bound in the constructor before the name's typeface is set.
 */
package com.soldedor.midasprincipal.eclass.classlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ClassListView extends RecyclerView.ViewHolder{

    @BindView(R.id.mname)
    TextView mname;
    @BindView(R.id.img_course)
    ImageView img_course;
    @BindView(R.id.imgcnt)
    RelativeLayout imgcnt;
    public View rview;

    public ClassListView(View itemView) {
        super(itemView);
        // Binding must run before `mname` is used on the next lines, since the fields are null
        // until then.
        ButterKnife.bind(this, itemView);
        rview = itemView;
        // The item view's context is cast to `Activity`, so the list must be inflated from an
        // activity context or this throws `ClassCastException`.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setName(String name){
        mname.setText(name);
    }
    public void setImage(String image){
        // Glide center-crops and then circle-crops the image into the tile, showing the circle
        // placeholder while the image loads.
        Glide.with(rview.getContext()).load(image).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.midascircle)).into(img_course);
        }

    public void setThemeColor(String userclasstype) {
        // The match is case-insensitive: "p" gives `green1`, "g" gives `colorPrimary`, and any
        // other type gives `bg_gray`.
        if(userclasstype.toLowerCase().equals("p"))
            imgcnt.setBackgroundResource(R.color.green1);
        else if(userclasstype.toLowerCase().equals("g"))
            imgcnt.setBackgroundResource(R.color.colorPrimary);
        else
            imgcnt.setBackgroundResource(R.color.bg_gray);
    }
}
