// Stand-in for FitChart 1.0 com.txusballesteros.widgets.FitChart (not served here): keeps its
// range and values and draws them as plain arcs on a grey ring.
package com.txusballesteros.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Paints a grey ring, then one arc per value clockwise from the top, each sweeping 360 × (value −
 * min) / (max − min) degrees; range 0–100 and values 25, 50 give arcs of 90° and 180°.
 */
public class FitChart extends View {

    private float minValue = 0f;
    private float maxValue = 100f;
    private final List<FitChartValue> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public FitChart(Context context) {
        super(context);
    }

    public FitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMinValue(float value) {
        minValue = value;
        invalidate();
    }

    public void setMaxValue(float value) {
        maxValue = value;
        invalidate();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * One value drawn in the default colour, replacing any earlier values.
     */
    public void setValue(float value) {
        values.clear();
        values.add(new FitChartValue(value, Color.DKGRAY));
        invalidate();
    }

    public void setValues(Collection<FitChartValue> chartValues) {
        values.clear();
        values.addAll(chartValues);
        invalidate();
    }

    public List<FitChartValue> getValues() {
        return new ArrayList<>(values);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 10f);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        float range = maxValue - minValue;
        if (range <= 0) {
            return;
        }
        float start = -90f;
        for (FitChartValue v : values) {
            float sweep = 360f * (v.getValue() - minValue) / range;
            paint.setColor(v.getColor());
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
