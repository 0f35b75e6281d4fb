/*
 * Holds one link-banner row: Butter Knife binds its image and three text views in the constructor,
 * and the setters write plain text. setImage either shows a Glide-loaded, centre-cropped image or
 * hides the image view.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feedrecyclerviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class URLView extends RecyclerView.ViewHolder {
    ImageView imgs;
    TextView tv_title;
    TextView tv_date;
    TextView tv_description;
    View rv;
    public URLView(View itemView) {
        super(itemView);
        rv=itemView;
        ButterKnife.bind(this,itemView);
    }
    public void setTitle(String title){
        this.tv_title.setText(title);
    }
    public void setDate(String date){
        this.tv_date.setText(date);
    }
    public void setDescription(String description){
        this.tv_description.setText(description);
    }
    public  void setImage(String image){
        // Made visible first because a recycled holder may still be hidden from an earlier item
        // with no image. A null or empty URL then hides it again.
        imgs.setVisibility(View.VISIBLE);
        if(image != null && image.length()!=0)
       Glide.with(rv.getContext())
               .load(image)
               .apply(RequestOptions.centerCropTransform())
               .into(this.imgs);
        else
        {imgs.setVisibility(View.GONE);}
    }
}
