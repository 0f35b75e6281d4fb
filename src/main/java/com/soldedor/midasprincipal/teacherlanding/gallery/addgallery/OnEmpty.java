package com.soldedor.midasprincipal.teacherlanding.gallery.addgallery;

/**
 * Tells AddGalleryActivity whether any picked photo is left.
 */
public interface OnEmpty {
    void listEmpty();

    void notEmpty();
}
