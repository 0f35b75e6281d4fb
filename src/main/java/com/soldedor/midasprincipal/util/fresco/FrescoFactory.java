/*
 * Hands out one FrescoLoader, created on the first getLoader() call and reused after. Each
 * showImage overload turns its input into what a SimpleDraweeView takes: paths and Files become
 * file Uris passed to setImageURI, and resource ids go to setImageResource. None of the overloads
 * reads the FrescoOption, so the width and height made by newOption do not change how an image is
 * shown.
 */
package com.soldedor.midasprincipal.util.fresco;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * Gives the image loader that shows pictures in Fresco SimpleDraweeViews.
 */
public class FrescoFactory {

    private static FrescoLoader loader;

    public static ImageLoaderWrapper<SimpleDraweeView, FrescoLoader.FrescoOption> getLoader() {
        if (loader == null) {
            loader = new FrescoLoader();
        }
        return loader;
    }

    public static class FrescoLoader implements ImageLoaderWrapper<SimpleDraweeView, FrescoLoader.FrescoOption> {

        public static class FrescoOption implements ImageLoaderWrapper.ImageOption {
            public final int width;
            public final int height;

            public FrescoOption(int width, int height) {
                this.width = width;
                this.height = height;
            }
        }

        @Override
        public FrescoOption newOption(int width, int height) {
            return new FrescoOption(width, height);
        }

        @Override
        public void showImage(SimpleDraweeView target, String filePath, FrescoOption option) {
            showImage(target, Uri.fromFile(new File(filePath)), option);
        }

        @Override
        public void showImage(SimpleDraweeView target, File file, FrescoOption option) {
            showImage(target, Uri.fromFile(file), option);
        }

        @Override
        public void showImage(SimpleDraweeView target, Uri uri, FrescoOption option) {
            target.setImageURI(uri);
        }

        @Override
        public void showImage(SimpleDraweeView target, int drawbleId, FrescoOption option) {
            target.setImageResource(drawbleId);
        }
    }
}
