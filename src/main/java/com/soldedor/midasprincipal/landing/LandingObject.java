/*
 * Holds one landing tile: an id string that identifies the feature, plus the title, icon drawable
 * and description shown for it. All four are set once through the constructor and read back
 * through getters, with no setters.
 */
package com.soldedor.midasprincipal.landing;

import android.graphics.drawable.Drawable;

/**
 * One tile of a landing grid: uid names the feature it opens.
 */
public class LandingObject {

    private String uid;
    private String title;
    private Drawable icon;
    private String description;

    public LandingObject(String uid, String title, Drawable icon, String description) {
        this.uid = uid;
        this.title = title;
        this.icon = icon;
        this.description = description;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }
}
