package com.soldedor.midasprincipal.creation.like;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

/**
 * ViewHolder for one liker row. Unlike CommentView, it sets no typefaces and hides no views.
 */
public class LikeView  extends RecyclerView.ViewHolder{

    @BindView(R.id.mname)
    TextView mname;

    @BindView(R.id.msubname)
    TextView msubname;;

    @BindView(R.id.mtext)
    TextView mtext;

    @BindView(R.id.mclass)
    TextView mclass;

    @BindView(R.id.mimage)
    ImageView mimage;

    public View rview;

    public LikeView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;

    }

    public void setName(String string) {
        mname.setText(string);
    }
    /**
     * The school name goes into msubname.
     */
    public void setSchool(String string) {msubname.setText(string);}
    public void setTime(String string) {
        mtext.setText(string);
    }
    /**
     * Text is set unchanged, with no prefix or hiding for empty input.
     */
    public void setGrade(String string) {
        mclass.setText(string);
    }


    /**
     * No thumbnail pass. default_user shows while loading.
     */
    public void setUserImage(String string){
        Glide.with(rview.getContext())
                .load(string)
                .apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user))
                .into(mimage);
    }

}
