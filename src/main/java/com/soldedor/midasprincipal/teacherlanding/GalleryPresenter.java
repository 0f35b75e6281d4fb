/*
 * Fetches the album list for a Gallery.View. The request is started with the given activity, and
 * the JSON reply is parsed with the app's Gson into a GalleryResponse whose content is handed to
 * the view. Failures go to the view's error callback.
 */
package com.soldedor.midasprincipal.teacherlanding;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.teacherlanding.gallery.Gallery;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

/**
 * Loads the school's albums for GalleryActivity.
 */
public class GalleryPresenter {
    Gallery.View gview;

    public GalleryPresenter(Gallery.View gview) {
        this.gview = gview;
    }

    public void requestGallery(final Activity activity) {
        new SetRequest().get(activity).set(AppController.getService1(activity).listGallery()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // The parsed list is delivered only while the activity reference is non-null.
                if (activity != null) {
                    ResponseClass.GalleryResponse data = AppController.get(activity).getGson().fromJson(response, ResponseClass.GalleryResponse.class);
                    gview.onSuccessRequest(data.getResponse());
                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                // The view callback takes type first and message second, the reverse of the order
                // OnError receives them in.
                gview.onErrorReqeust(type, message);
            }
        });
    }
}
