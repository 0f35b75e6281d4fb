/*
 * Holds one gallery cell. The constructor binds the image and checkbox fields and keeps the root
 * view; setImage uses that view's context to load a URL into the image, showing a placeholder
 * until the image arrives.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

public class SubcategoryGalleryView extends RecyclerView.ViewHolder {
    ImageView img_gallery;
    public CheckBox checkBox;
    View rview;
    public SubcategoryGalleryView(View view) {
        super(view);
        ButterKnife.bind(this, view);
        rview=view;

    }
    public void setImage(String url){

        Glide.with(rview.getContext()).load(url).apply(RequestOptions.placeholderOf(R.drawable.gallery_placeholder)).into(img_gallery);

    }
}
