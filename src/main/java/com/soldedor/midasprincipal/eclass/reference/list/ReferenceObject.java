/*
 * JSON model of one chapter reference with read-only getters; ReferencesAdapter shows its text and
 * image, and a tap opens its url.
 */
package com.soldedor.midasprincipal.eclass.reference.list;

/**
 * Gson model of one reference of a chapter.
 */
public class ReferenceObject {
    /**
     * The value "load" makes ReferencesAdapter draw a loading row in place of a reference.
     */
    private String uid;
    private String title;
    private String description;
    private String image;
    private String date;
    private String url;

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }
}
