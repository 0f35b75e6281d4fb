// Stand-in for FancyShowCaseView 1.1.x me.toptas.fancyshowcase.FocusShape (not served here):
// the shape of the highlighted area of a show-case.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
