/*
 * Holds one student row's views, bound by ButterKnife when the holder is created, and fills in the
 * name and a round-cropped photo loaded with Glide.
 */
package com.soldedor.midasprincipal.myhomework.teacher.assign;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

public class AssignView extends RecyclerView.ViewHolder {

    /**
     * The whole row view is kept so setImage can take a context from it.
     */
    public View rview;

    @BindView(R.id.mimage)
    ImageView mimage;

    @BindView(R.id.studentname)
    TextView studentname;

    @BindView(R.id.selected)
    AppCompatCheckBox selected;




    public AssignView(View itemView) {
        super(itemView);

            ButterKnife.bind(this, itemView);
            rview = itemView;

    }

    public void setTitle(String name) {
            studentname.setText(name);
    }

    public void setImage(String url){
        try {

            // The image is center-cropped, then cut to a circle, and shows default_user until it
            // loads. A NullPointerException during the load is swallowed, leaving the image view
            // unchanged.
            Glide.with(rview.getContext()).load(url).
                    apply(RequestOptions.centerCropTransform().
                            circleCrop().placeholder(R.drawable.default_user)).into(mimage);

        } catch (NullPointerException e) {

        }
    }




}
