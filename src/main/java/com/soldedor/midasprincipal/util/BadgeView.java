/*
 * A RelativeLayout whose two constructors both make it clickable, so the tile handles taps whether
 * it is built in code or inflated from XML.
 */
package com.soldedor.midasprincipal.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Clickable tile of the school-activities grid.
 */
public class BadgeView extends RelativeLayout {

    public BadgeView(Context context) {
        super(context);
        setClickable(true);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
