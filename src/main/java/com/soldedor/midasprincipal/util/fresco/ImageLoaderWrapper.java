package com.soldedor.midasprincipal.util.fresco;

import android.net.Uri;

import java.io.File;

/**
 * A loader abstraction over a target view type and an option type that carries the requested width
 * and height.
 */
public interface ImageLoaderWrapper<TARGET, OPTION extends ImageLoaderWrapper.ImageOption> {

    /**
     * Create a new option by the given arguments.
     */
    OPTION newOption(int width, int height);

    /**
     * Load the given image to the target.
     */
    void showImage(final TARGET target, String filePath, final OPTION option);
    void showImage(final TARGET target, File file, final OPTION option);
    void showImage(final TARGET target, Uri uri, final OPTION option);
    /**
     * drawbleId is a drawable resource id rather than a path or URI.
     */
    void showImage(final TARGET target, int drawbleId, final OPTION option);

    /**
     * A marker with no members; each loader defines what its options hold.
     */
    interface ImageOption {}
}
