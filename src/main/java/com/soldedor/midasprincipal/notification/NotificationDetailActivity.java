/*
 * Shows the detail screen for one item, built entirely from intent extras. activityCreated sets
 * the page title and fonts and copies title, desc and date into their text views. It then chooses
 * how to load the image from the "from" extra. For "notification", "schoolevent" and "landing" it
 * loads the "image" extra through Glide. For "event" it loads either the "web_source" URL or a
 * local file path, depending on "image_source". endActivity decides where leaving the screen
 * leads, opening NotificationActivity again in the notification case.
 */
package com.soldedor.midasprincipal.notification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.messenger.chat.ZoomableImageView;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.TypefaceHelper;

import java.io.File;

public class NotificationDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.posted_date)
    TextView posted_date;
    @BindView(R.id.notification_img)
    ZoomableImageView msg_img;

    @Override
    public void activityCreated() {
        pageTitle("Detail", null, true);
        title.setTypeface(TypefaceHelper.getRegular(this));
        desc.setTypeface(TypefaceHelper.getLight(this));
        title.setText(getIntent().getStringExtra("title"));
        desc.setText(getIntent().getStringExtra("desc"));
        posted_date.setText(getIntent().getStringExtra("date"));
        // Each branch calls equals on the "from" extra, so that extra must be present. An
        // unmatched value leaves the image view as the layout set it.
        if (getIntent().getStringExtra("from").equals("notification") || getIntent().getStringExtra("from").equals("schoolevent")) {

            String img = getIntent().getStringExtra("image");
            // Hides the image view when no image extra was passed.
            if (img == null) msg_img.setVisibility(View.GONE);
            // Loads the image as a bitmap, shows a thumbnail at 60% size first, fits it inside the
            // view and caches the decoded resource on disk.
            Glide.with(this).
                    asBitmap()
                    .load(img)
                    .thumbnail(.60f)
                    .apply(new RequestOptions().centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(msg_img);

        } else if (getIntent().getStringExtra("from").equals("event")) {
            String path = getIntent().getStringExtra("image");
            L.d("image url--->" + path + " web_Source -- >" + getIntent().getStringExtra("web_source") + "img_source -->  getIntent().getStringExtra(\"image_source\"");
            // When image_source is "web", the URL comes from web_source; any other value treats
            // the "image" extra as a file path.
            if (getIntent().getStringExtra("image_source").equals("web")) {
                Glide.with(this).
                        asBitmap()
                        .load(getIntent().getStringExtra("web_source"))
                        .thumbnail(.60f)
                        .apply(new RequestOptions().centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(msg_img);
                msg_img.setVisibility(View.VISIBLE);
            } else {

                if (path != null) {
                    // The path is trimmed before use. decodeFile returns null when the file cannot
                    // be decoded, and setImageBitmap then shows no picture.
                    File imgFile = new File(path.trim());
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    msg_img.setImageBitmap(bitmap);
                    msg_img.setVisibility(View.VISIBLE);
                }
            }
        } else if (getIntent().getStringExtra("from").equals("landing")) {

            String path = getIntent().getStringExtra("image");

            if (path == null) msg_img.setVisibility(View.GONE);
            Glide.with(this).
                    asBitmap()
                    .load(path)
                    .thumbnail(.60f)
                    .apply(new RequestOptions().centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(msg_img);
        }


    }

    @Override
    public int myLayout() {
        return R.layout.activity_notification_detail;
    }

    /**
     * Decodes Base64 text with the default flags into a Bitmap; any exception during decoding,
     * such as malformed input, yields null.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public void endActivity() {
        // In the notification case a fresh NotificationActivity is started with "from" set to
        // notification instead of finishing; every other source just finishes.
        if (getIntent().getStringExtra("from").equals("notification")) {
            startActivity(new Intent(this, NotificationActivity.class).putExtra("from","notification"));
        } else {
            finish();
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
