// Stand-in for MPAndroidChart 3.0.3 (not served here): the points of one line and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    /**
     * Mode, fill and circle settings are only stored and never drawn in this stub, unlike
     * MPAndroidChart.
     */
    private Mode mMode = Mode.LINEAR;
    private boolean mDrawFilled = false;
    private boolean mDrawCircles = true;
    private int mFillColor;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }
}
