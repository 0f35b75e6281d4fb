/*
 * Loads the picture whose address arrives in the launching intent's "image" extra into a zoomable
 * view. myLayout supplies the screen layout, and activityCreated does the loading.
 */
package com.soldedor.midasprincipal.messenger.imageview;

import android.app.Activity;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.messenger.chat.ZoomableImageView;
import com.squareup.picasso.Picasso;

/**
 * Shows one picture (the "image" extra, a URL) on its own screen, where it can be enlarged.
 */
public class ImageViewActivity extends BaseActivity {

    @Override
    public int myLayout() {
        return R.layout.activity_image_view;
    }

    @Override
    public void activityCreated() {
        pageTitle(" ", null, true);
        ZoomableImageView image = (ZoomableImageView) findViewById(R.id.image);
        String url = getIntent().getStringExtra("image");
        // A missing or blank extra skips the load and leaves the view empty, so Picasso is never
        // given an empty path.
        if (url != null && !url.trim().isEmpty()) {
            Picasso.with(this).load(url).into(image);
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
