// Stand-in for MPAndroidChart 3.0.3 (not served here): a pie chart; each slice is shown as
// "label: value" with the data's value formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    private boolean mRotateEnabled = true;
    private int mEntryLabelColor;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private float mTransparentCircleRadius = 55f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rotation, entry label colour, hole and transparent circle are only stored in this stub;
     * MPAndroidChart uses them when drawing and on touch.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    @Override
    protected String entryText(Entry e) {
        String value = mData == null ? String.valueOf(e.getY()) : mData.getFormattedValue(e.getY());
        String label = e instanceof PieEntry ? ((PieEntry) e).getLabel() : null;
        return mDrawEntryLabels && label != null ? label + ": " + value : value;
    }
}
