/*
 * Turns pinch gestures into a zoom level clamped between 1 and 4. At each step it applies only the
 * change since the last step, as a post-scale around the gesture's focus point. On the first zoom
 * it copies the current image matrix and switches to MATRIX scale type, so the existing fit is
 * kept rather than reset. Every touch event is consumed.
 */
package com.soldedor.midasprincipal.messenger.chat;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image the user can pinch to enlarge (1x to 4x) around the fingers.
 */
public class ZoomableImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private ScaleGestureDetector detector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Worked example: at scale 3.5 with a gesture factor of 1.5, next is min(4, 5.25)
                // = 4, so a factor of 4 / 3.5 ≈ 1.14 is applied.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                if (getScaleType() != ScaleType.MATRIX) {
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps later events of the same gesture coming to this view.
        return true;
    }
}
