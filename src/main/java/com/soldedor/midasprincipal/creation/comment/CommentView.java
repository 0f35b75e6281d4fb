package com.soldedor.midasprincipal.creation.comment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

/**
 * ViewHolder for one comment row. The ButterKnife fields below stay null until the constructor
 * binds them.
 */
public class CommentView  extends RecyclerView.ViewHolder{

    @BindView(R.id.mname)
    TextView mname;

    @BindView(R.id.msubname)
    TextView msubname;;

    @BindView(R.id.mtext)
    TextView mtext;

    @BindView(R.id.mclass)
    TextView mclass;

    @BindView(R.id.mschool)
    TextView mschool;

    @BindView(R.id.mimage)
    ImageView mimage;

    @BindView(R.id.speaker)
    ImageView speaker;

    @BindView(R.id.playicon)
    ImageView playicon;

    @BindView(R.id.msg_image)
    ImageView msg_image;

    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    @BindView(R.id.hide_btn)
    ImageView hide_btn;

    public View rview;

    public CommentView(View itemView) {
        super(itemView);
        // Must run before the setTypeface calls, which dereference the bound fields.
        ButterKnife.bind(this, itemView);
        rview = itemView;

        // The casts assume the item view was inflated with an Activity context. Any other context
        // throws ClassCastException.
        mname.setTypeface(TypefaceHelper.getRegular((Activity)rview.getContext()));
        mclass.setTypeface(TypefaceHelper.getLight((Activity)rview.getContext()));
        msubname.setTypeface(TypefaceHelper.getRegular((Activity)rview.getContext()));
        mschool.setTypeface(TypefaceHelper.getLight((Activity)rview.getContext()));

        mtext.setTypeface(TypefaceHelper.getLight((Activity)rview.getContext()));


    }

    public void setName(String string) {
        mname.setText(string);
    }
    public void setComment(String string) {msubname.setText(string);}
    public void setTime(String string) {
        mtext.setText(string);
    }
    /**
     * An empty value hides the label. "teacher" or "parent" in any case is shown as given.
     * Anything else gets a prefix, e.g. "5" shows "Grade: 5".
     */
    public void setGrade(String string) {

        try {
            if (string.length() < 1) {
                mclass.setVisibility(View.GONE);
            } else if (string.toLowerCase().equals("teacher") || string.toLowerCase().equals("parent")) {
                mclass.setText(string);
            } else {
                mclass.setText("Grade: " + string);
            }
        }catch (NullPointerException e){
            mclass.setVisibility(View.GONE);
        }
    }
    /**
     * An empty or null value hides mschool. Otherwise the text is set as given.
     */
    public void setSchool(String string) {
        try {
            if (string.length() < 1) {
                mschool.setVisibility(View.GONE);
            } else {
                mschool.setText(string);
            }
        }catch (NullPointerException e){
            mschool.setVisibility(View.GONE);
        }
    }

    public void setUserImage(String string){
        Glide.with(rview.getContext())
                        .load(string)
                        .apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user))
                        .thumbnail(0.5f)
                        .into(mimage);
    }


    /**
     * Neither argument may be null; only a null grade or school is caught elsewhere. A
     * whitespace-only message counts as empty.
     */
    public void setType(String mediatype, String message){

        if (message.trim().length() < 1) {
            mtext.setVisibility(View.GONE);
        } else {
            mtext.setVisibility(View.VISIBLE);
        }

        // Matching ignores case. An unrecognised type hides the image, spinner and speaker.
        switch (mediatype.toLowerCase()) {
            case "image":
                loading_spinner.setVisibility(View.VISIBLE);
                msg_image.setVisibility(View.VISIBLE);
                break;
            case "video":
                loading_spinner.setVisibility(View.VISIBLE);
                msg_image.setVisibility(View.VISIBLE);
                playicon.setVisibility(View.VISIBLE);
                break;
            case "audio":
                speaker.setVisibility(View.VISIBLE);
                loading_spinner.setVisibility(View.GONE);
                msg_image.setVisibility(View.GONE);
                break;
            default:
                loading_spinner.setVisibility(View.GONE);
                msg_image.setVisibility(View.GONE);
                speaker.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Both callbacks hide the spinner that setType showed. Returning false lets Glide still put
     * the image or error drawable into msg_image.
     */
    public void setImage(String url){
        Glide.with(rview.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loading_spinner.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loading_spinner.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(msg_image);
    }


}
