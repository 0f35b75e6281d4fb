/*
 * Holds one row of a RecyclerView list: a message text, an optional image with a loading spinner,
 * and a check box, all bound by ButterKnife in the constructor. Callers shape the row through
 * three setters. setType shows or hides the text and image parts. setMsg renders the message as
 * HTML in the app's regular typeface. setImage loads a URL into the image with Glide and hides the
 * spinner once the load ends, whether it fails or succeeds.
 */
package com.soldedor.midasprincipal.forum.similarques;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class SimilarView extends RecyclerView.ViewHolder {
    @BindView(R.id.msg_image)
    ImageView msg_image;
    @BindView(R.id.mmsg)
    TextView mmsg;
     @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
     @BindView(R.id.check_box)
     CheckBox check_box;

    public View rview;

    public SimilarView(View itemView) {
        super(itemView);
        // Binding has to happen before any setter runs, because every setter touches the bound
        // fields. rview keeps the row view so the setters can reach its Context.
        ButterKnife.bind(this, itemView);
        rview = itemView;
    }

    public void setMsg(String msg) {

        Spanned result;
        // API 24 and above use the flags overload. Older releases use the overload with no image
        // getter and no tag handler.
        if (Build.VERSION.SDK_INT > 23) {
            result = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(msg, null, null);
        }

        mmsg.setText(result);
        mmsg.setTypeface(TypefaceHelper.getRegular(rview.getContext()));
    }

    public void setType(String type,String message) {
        // Whitespace-only text counts as empty: "  " trims to length 0 and hides the message view.
        // message must not be null.
        if(message.trim().length()<1){
            mmsg.setVisibility(View.GONE);
        }else{
            mmsg.setVisibility(View.VISIBLE);
        }
        // The type is compared without case, so "Image" or "IMAGE" also shows the image and
        // spinner. Any other type hides both.
        switch (type.toLowerCase()) {
            case "image":
                loading_spinner.setVisibility(View.VISIBLE);
                msg_image.setVisibility(View.VISIBLE);

                break;


            default:
                loading_spinner.setVisibility(View.GONE);
                msg_image.setVisibility(View.GONE);
        }
    }

    public void setImage(String image) {



        Glide.with(rview.getContext()).load(image)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                       loading_spinner.setVisibility(View.GONE);

                        // Returning false lets Glide carry on with its default handling, putting
                        // the drawable or error into msg_image. The listener only hides the
                        // spinner.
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
