/*
 * Callbacks for the gallery screen: the album list on success, or a code and a message on failure.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery;

import com.soldedor.midasprincipal.teacherlanding.gallery.categorygallery.CategoryGalleryObject;

import java.util.List;

/**
 * Contract between GalleryActivity and GalleryPresenter.
 */
public interface Gallery {
    interface View {
        void onSuccessRequest(List<CategoryGalleryObject> list);

        void onErrorReqeust(String msgCode, String message);
    }
}
