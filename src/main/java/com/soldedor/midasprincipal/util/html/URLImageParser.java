/*
 * Lets Html.fromHtml show images that load later. getDrawable returns an empty placeholder at once
 * and starts a background task for the source. When the image arrives on the main thread, the task
 * fills the placeholder and makes the container lay itself out and draw again. If loading fails,
 * the placeholder stays empty.
 */
package com.soldedor.midasprincipal.util.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Html.ImageGetter that loads each &lt;img&gt; of the HTML from its address (http or file) in the
 * background and redraws the view showing the HTML when it arrives.
 */
public class URLImageParser implements Html.ImageGetter {

    View container;
    Context context;

    public URLImageParser(View container, Context context) {
        this.container = container;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder starts with zero bounds, so the image takes no space in the text until
        // it has loaded.
        UrlDrawable urlDrawable = new UrlDrawable();
        new ImageGetterAsyncTask(urlDrawable).execute(source);
        return urlDrawable;
    }

    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(android.graphics.Canvas canvas) {
            // Draws nothing until onPostExecute sets the loaded drawable.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        UrlDrawable urlDrawable;

        ImageGetterAsyncTask(UrlDrawable urlDrawable) {
            this.urlDrawable = urlDrawable;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            try {
                String source = params[0];
                // A source starting with "/" is read as a local file; anything else, such as an
                // http address, is opened through java.net.URL.
                InputStream in = source.startsWith("/") ? new java.io.FileInputStream(source) : new URL(source).openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                // decodeStream returns null when the bytes are not a decodable image.
                if (bitmap == null) {
                    return null;
                }
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                // Bounds are set to the bitmap's intrinsic size so the placeholder can copy them.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Drawable result) {
            if (result == null) {
                return;
            }
            // Copying the bounds makes the placeholder as large as the image, e.g. 0x0 becomes
            // 200x100 for a 200x100 image.
            urlDrawable.setBounds(result.getBounds());
            urlDrawable.drawable = result;
            // Setting the same text again makes the TextView lay out its image spans with the new
            // bounds; invalidate alone would only redraw at the old size.
            if (container instanceof TextView) {
                ((TextView) container).setText(((TextView) container).getText());
            }
            container.invalidate();
        }
    }
}
