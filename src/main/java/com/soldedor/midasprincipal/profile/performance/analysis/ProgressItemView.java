/*
 * Holds the views of one progress row and sets their text, icon or remote image. The constructor
 * binds the fields before it sets the typefaces, and both typeface calls cast the view's context
 * to Activity, so the row must be inflated with an Activity context or a ClassCastException
 * follows.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ProgressItemView extends RecyclerView.ViewHolder {
    public View rview;
    @BindView(R.id.progress_image)
    ImageView progress_image;
    @BindView(R.id.progress_score)
    TextView progress_score;
    @BindView(R.id.progress_title)
    TextView progress_title;


    public ProgressItemView(View v) {
        super(v);
        // Binding must come first, because the typeface calls below use the bound fields.
        ButterKnife.bind(this, v);
        rview = v;
        progress_score.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        progress_title.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
    }

    public void setProgress_title(String title) {
        progress_title.setText(title);
    }

    public void setProgress_image(String url) {

        // Loads the URL circle-cropped into the same image view that seticon fills, with
        // default_user as the placeholder.
        Glide.with(rview.getContext()).load(url)
                .apply(RequestOptions.centerCropTransform().circleCrop()
                        .placeholder(R.drawable.default_user))
                .into(progress_image);

    }

    public void setProgress_score(String score) {
        progress_score.setText(score);
    }

    /**
     * Replaces whatever image the view held, including one that setProgress_image loaded.
     */
    public void seticon(Drawable Res) {
        progress_image.setImageDrawable(Res);
    }

}
