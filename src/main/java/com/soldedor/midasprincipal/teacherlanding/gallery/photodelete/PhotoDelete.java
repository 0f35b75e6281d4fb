/*
 * Callbacks for the photo delete screen. Loading an album's photos and deleting a selection each
 * report success or an error message. BottomControl lets the adapter ask for the bottom bar to
 * show.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.photodelete;

import com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery.SubcategoryGalleryObject;

import java.util.List;

/**
 * Contract between PhotoDeleteActivity, its adapter and PhotoDeletePresenter.
 */
public interface PhotoDelete {
    interface View {
        void onErrorRequest(String msg);

        void onSuccessRequest(List<SubcategoryGalleryObject> list);

        void onDeleteSuccess();

        void onDeleteError(String msg);
    }

    interface BottomControl {
        void show();
    }
}
