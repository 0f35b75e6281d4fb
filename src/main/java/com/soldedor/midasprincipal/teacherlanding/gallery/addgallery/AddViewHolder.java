/*
 * Holds one grid cell for a selected image. The constructor binds the preview and cancel views,
 * and setImage shows a local file in the preview.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.addgallery;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldedor.midasprincipal.R;

import java.io.File;

public class AddViewHolder extends RecyclerView.ViewHolder {
    View rview;


    @BindView(R.id.img_gallery)
    SimpleDraweeView img_gallery;
    @BindView(R.id.cancel)
    ImageView cancel;

    public void setImage(String path) {
        img_gallery.setImageURI(Uri.fromFile(new File(path)));
    }

    public AddViewHolder(View rview) {
        super(rview);
        // Binding happens in the constructor, so img_gallery and cancel are set before setImage
        // can run.
        ButterKnife.bind(this, rview);
        this.rview = rview;
    }


}
