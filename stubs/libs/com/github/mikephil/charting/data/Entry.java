// Stand-in for MPAndroidChart 3.0.3 (not served here): one (x, y) value of a chart.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * Unlike the library's, this stub has no data payload or setIcon.
 */
public class Entry {

    private float x;
    private float y;
    private Drawable mIcon;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        this.mIcon = icon;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Drawable getIcon() {
        return mIcon;
    }
}
