/*
 * Serves the delete screen with two independent requests. Loading refetches the entire gallery
 * list and picks the album at the given list position, so that position must still match the
 * server's ordering. Deleting sends a type and an id string, then reports success or the error
 * message.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.photodelete;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.teacherlanding.gallery.categorygallery.CategoryGalleryObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.List;

/**
 * Loads the photos of the album at a position of the gallery list, and deletes selected photos.
 */
public class PhotoDeletePresenter {
    PhotoDelete.View pview;

    public PhotoDeletePresenter(PhotoDelete.View pview) {
        this.pview = pview;
    }

    /**
     * pos is the album's row index in the gallery list, not an album id.
     */
    public void getPhotoListings(final Activity activity, final int pos) {
        new SetRequest().get(activity).set(AppController.getService1(activity).listGallery()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                List<CategoryGalleryObject> albums = AppController.get(activity).getGson().fromJson(response, ResponseClass.GalleryResponse.class).getResponse();
                // Only the upper bound is checked. With three albums, pos 2 returns the third
                // album's photos, while pos 3 reports "No Data Found!".
                if (pos < albums.size()) {
                    pview.onSuccessRequest(albums.get(pos).getImages());
                } else {
                    pview.onErrorRequest("No Data Found!");
                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                pview.onErrorRequest(message);
            }
        });
    }

    /**
     * Only type and ids reach the server. onDeleteSuccess carries no data back to the view.
     */
    public void deleteImages(Activity activity, String type, String ids, List<String> idList) {
        // Unlike the listing request, this one chains pdialog() before the call is set.
        new SetRequest().get(activity).pdialog().set(AppController.getService1(activity).deleteGallery(type, ids)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                pview.onDeleteSuccess();
            }

            // Inside this callback, the parameter named type hides the method's own type argument.
            @Override
            public void OnError(String message, String type, int code) {
                pview.onDeleteError(message);
            }
        });
    }
}
