// Stand-in for MPAndroidChart 3.0.3 (not served here): base of the charts. It keeps its data and shows it
// plainly as text lines (data set label, then "label: value" per entry); nothing is animated.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {

    protected T mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private Highlight[] mIndicesToHighlight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * Highlights are stored but never drawn in this stub, unlike MPAndroidChart, which marks the
     * highlighted values.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * The animate methods only redraw in this stub, unlike MPAndroidChart, which animates the
     * chart over the given duration with the easing.
     */
    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /**
     * The text of one entry, e.g. "Active Users: 40.0 %" for a pie slice.
     */
    protected abstract String entryText(Entry e);

    /**
     * The lines this chart shows: the description (when enabled), then each data set's label and
     * its entries.
     */
    public List<String> getTextLines() {
        List<String> lines = new ArrayList<>();
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && mDescription.getText().length() > 0) {
            lines.add(mDescription.getText());
        }
        if (mData == null) {
            lines.add("No chart data available.");
            return lines;
        }
        for (IDataSet set : mData.getDataSets()) {
            if (set == null) {
                continue;
            }
            if (mLegend.isEnabled() && set.getLabel() != null && set.getLabel().length() > 0) {
                lines.add(set.getLabel());
            }
            for (Entry e : set.getValues()) {
                lines.add(entryText(e));
            }
        }
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only text lines are drawn in this stub, as 12 dp text stepped down by 1.3 times its
        // size; MPAndroidChart draws the chart itself.
        float size = 12f * getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(Color.DKGRAY);
        float y = size;
        for (String line : getTextLines()) {
            canvas.drawText(line, getPaddingLeft(), y, mTextPaint);
            y += size * 1.3f;
        }
    }
}
