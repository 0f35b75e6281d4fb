package com.soldedor.midasprincipal.util;

/**
 * Colour of the app bar, set once at start (and by LandingActivity) and read by BaseActivity.
 */
public class ThemeColor {

    private static int color;

    public static void setColor(int pcolor) {
        color = pcolor;
    }

    public static int getColor() {
        return color;
    }
}
