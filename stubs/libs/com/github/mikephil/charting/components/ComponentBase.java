// Stand-in for MPAndroidChart 3.0.3 (not served here): base of the chart components (axes, legend,
// description): whether the component is shown.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
