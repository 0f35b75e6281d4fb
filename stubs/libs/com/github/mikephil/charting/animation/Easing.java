// Stand-in for MPAndroidChart 3.0.3 (not served here): easing options for chart animations; the
// stand-in charts do not animate, so the option is only accepted.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear,
        EaseInQuad, EaseOutQuad, EaseInOutQuad,
        EaseInCubic, EaseOutCubic, EaseInOutCubic,
        EaseInSine, EaseOutSine, EaseInOutSine,
        EaseInBack, EaseOutBack, EaseInOutBack
    }
}
