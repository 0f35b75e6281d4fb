package com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one photo of an album. Serializable, as ImageViewerActivity receives the album's
 * photos as the "list" extra.
 */
public class SubcategoryGalleryObject implements Serializable {
    @SerializedName("gallerydetailid")
    @Expose
    String gallerydetailid;
    @SerializedName("image")
    @Expose
    String image;

    public String getGallerydetailid() {
        return gallerydetailid;
    }

    public String getImage() {
        return image;
    }
}
