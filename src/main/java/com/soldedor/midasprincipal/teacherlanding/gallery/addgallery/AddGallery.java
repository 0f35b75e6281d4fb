/*
 * Contract for adding photos to an album. The presenter uploads the images with a title and album
 * id, and the view receives validation, success or error messages.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.addgallery;

import android.app.Activity;

import java.util.List;

/**
 * Contract between AddGalleryActivity and AddGalleryPresenter.
 */
public interface AddGallery {
    interface View {
        void validationError(String error);

        void OnSuccess(String success);

        void OnError(String error);
    }

    interface Presenter {
        void uploadImages(Activity activity, List<String> images, String title, String cid);
    }
}
