/*
 * Gson model of one album with a nested array of SubcategoryGalleryObject photos. A scalar key
 * missing from the JSON leaves its field null.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.categorygallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery.SubcategoryGalleryObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one album: its id, title, date, photo count and photos.
 */
public class CategoryGalleryObject {
    @SerializedName("gallerymasterid")
    @Expose
    String gallerymasterid;
    @SerializedName("gallerytitle")
    @Expose
    String gallerytitle;
    @SerializedName("posteddate")
    @Expose
    String posteddate;
    /**
     * The photo count is kept as the string the server sends and is never checked against the size
     * of images.
     */
    @SerializedName("imagecount")
    @Expose
    String imagecount;
    /**
     * Starts as an empty list, which remains in place when the images key is absent from the JSON.
     */
    @SerializedName("images")
    @Expose
    List<SubcategoryGalleryObject> images = new ArrayList<>();

    public String getGallerymasterid() {
        return gallerymasterid;
    }

    public String getGallerytitle() {
        return gallerytitle;
    }

    public String getPosteddate() {
        return posteddate;
    }

    public String getImagecount() {
        return imagecount;
    }

    public List<SubcategoryGalleryObject> getImages() {
        return images;
    }
}
