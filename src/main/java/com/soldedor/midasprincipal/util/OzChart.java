/*
 * Draws a four-quadrant chart in a square of gsize dp. Each quadrant has a fixed outer wedge and
 * an inner wedge whose radius reflects a 0 to 100 value. setManualValue must run first, because it
 * sets the eight bounding rectangles that onDraw fills. startOut then animates every wedge's sweep
 * from 0 to 90 degrees, and once it reaches 90 the axis and diagonal lines are drawn on top.
 * Colours at draw time always come from setDefaultColor.
 */
package com.soldedor.midasprincipal.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.soldedor.midasprincipal.R;

public class OzChart extends View {

    Paint paint;
    Canvas canvas;
    int mWidth = 0;
    int mHeight = 0;
    /**
     * Side of the square chart. Every radius and tick length is written on a 200-unit scale and
     * rescaled to this value by getsize.
     */
    int gsize=200;
    /**
     * Smallest inner-wedge radius on the 200-unit scale, added to every scaled input. With 0, an
     * input of 0 shrinks its wedge to nothing.
     */
    int gcenter=10;
    int cin1 = 0;
    int cin2 = 0;
    int cin3 = 0;
    int cin4 = 0;
    int cout1 = 0;
    int cout2 = 0;
    int cout3 = 0;
    int cout4 = 0;
    final RectF total1 = new RectF();
    final RectF total2 = new RectF();
    final RectF total3 = new RectF();
    final RectF total4 = new RectF();
    final RectF progress1 = new RectF();
    final RectF progress2 = new RectF();
    final RectF progress3 = new RectF();
    final RectF progress4 = new RectF();
    Context context;
    private ValueAnimator intimer;
    private ValueAnimator outtimer;
    /**
     * Shared sweep of all eight arcs. It stays 0 until startOut runs, so no wedge shows before
     * then, and drawlines waits for it to equal 90.
     */
    float mCircleSweepAngle = 0;
    float mLinear = 0;


    public OzChart(Context context) {
        super(context);
        this.context=context;
        init();
        postInvalidate();
    }

    public OzChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
         init();
        init(attrs);

    }

    public OzChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
         init();
         init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.OzChart);
        // An absent size keeps the default of 200; an absent center gives 0 and replaces the
        // default of 10. gcenter is halved after reading.
        gsize = ta.getInteger(R.styleable.OzChart_ozChartSize, gsize);
        gcenter = ta.getInteger(R.styleable.OzChart_ozChartCenter, 0);
        gcenter=gcenter/2;
        ta.recycle();
    }
    private void init() {
        paint = new Paint();
        int colorRes = R.color.colorPrimary;
        paint.setColor(getResources().getColor(colorRes));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Recomputes mWidth and mHeight from gsize every frame. The rectangles change only through
        // the setOut and setIn calls.
        setSize(gsize,gsize);
        // Each frame takes its eight colours from these fixed resources, replacing any colour
        // stored by setOut or setIn.
        setDefaultColor();
       drawAll();
       if (mCircleSweepAngle==90){
           drawlines();}

    }

    public void setDefaultColor(){
        cout1 = R.color.c1;
        cout2 = R.color.c3;
        cout3 = R.color.c5;
        cout4 = R.color.c7;
        cin1 = R.color.c2;
        cin2 = R.color.c4;
        cin3 = R.color.c6;
        cin4 = R.color.c8;

    }
    /**
     * Rescales a length from the 200-unit scale to gsize. With gsize 100, getsize(90) is 45; with
     * the default 200, it returns its input.
     */
    public float getsize(float in){
        float per=200;
        per=in/per;
        per=per*gsize;
        return  per;
    }

    public void setManualValue(double in1,double in2,double in3,double in4 ) {
        // mWidth and mHeight must be set before the rectangles below, since each rectangle is
        // centred on half of them, and they are still 0 before the first draw.
        setSize(gsize, gsize);
        int cin1 = R.color.c2;
       setOut1(Checker.dpToPx(context,getsize(90)), R.color.c1);
        setOut2(Checker.dpToPx(context,getsize(95)), R.color.c3);
        setOut3(Checker.dpToPx(context,getsize(90)), R.color.c5);
        setOut4(Checker.dpToPx(context,getsize(95)), R.color.c7);
        float newgsize = gcenter;
        // Maps an input from 0 to 100 onto a radius from gcenter to 90, or up to 95 for range2.
        // With gcenter 10, range1 is 0.8, so an input of 50 gives 50*0.8+10 = 50 before getsize.
        double range1=(90);
        range1=range1-newgsize;
        range1=range1/100;// scale factor
        double range2=(95);
        range2=range2-newgsize;
        range2=range2/100;// scale factor
        // Inputs are rotated onto the wedges: in1 fills the top wedge (225), in2 the right, in3
        // the bottom (45) and in4 the left. The values therefore run clockwise from the top, each
        // within its quadrant's outer radius.
        setIn1(Checker.dpToPx(context,getsize((float) (in3*range1) + newgsize)),cin1);
        setIn2(Checker.dpToPx(context,getsize((float) (in4*range2) + newgsize)),cin1);
        setIn3(Checker.dpToPx(context,getsize((float) (in1*range1) + newgsize)),cin1);
        setIn4(Checker.dpToPx(context,getsize((float) (in2*range2) + newgsize)),cin1);

        invalidate();
    }

    public void setSize(int x, int y){
        mWidth = Checker.dpToPx(context,y);
        mHeight = Checker.dpToPx(context,x);

    }
    public void drawAll(){
        drawout1(cout1);
        drawout2(cout2);
        drawout3(cout3);
        drawout4(cout4);
        drawin1(cin1);
        drawin2(cin2);
        drawin3(cin3);
        drawin4(cin4);
    }
    public void setOut1(int width, int color) {
        // Square of half-side width centred in the view. drawArc with useCenter true fills a pie
        // slice from it.
        total1.set(mWidth / 2 - width, mHeight / 2 - width, mWidth / 2 + width, mHeight / 2 + width);
        cout1 = color;
    }

    public void drawout1(int color) {
        paintin();
        paint.setColor(getResources().getColor(color));
        // Angles run clockwise from 3 o'clock, so starting at 45 and sweeping 90 fills the bottom
        // quadrant. Starts of 135, 225 and 315 fill the left, top and right quadrants.
        canvas.drawArc(total1, 45, mCircleSweepAngle, true, paint);
    }

    public void setOut2(int width, int color) {
        total2.set(mWidth / 2 - width, mHeight / 2 - width, mWidth / 2 + width, mHeight / 2 + width);
        cout2 = color;
    }
    private void drawout2(int color) {
        paintin();
        paint.setColor(getResources().getColor(color));
        canvas.drawArc(total2, 135, mCircleSweepAngle, true, paint);
    }

    public void setOut3(int width, int color) {
        total3.set(mWidth / 2 - width, mHeight / 2 - width, mWidth / 2 + width, mHeight / 2 + width);
        cout3 = color;
    }
    private void drawout3(int color) {
        paintin();
        paint.setColor(getResources().getColor(color));
        canvas.drawArc(total3, 225, mCircleSweepAngle, true, paint);
    }

    public void setOut4(int width, int color) {
        total4.set(mWidth / 2 - width, mHeight / 2 - width, mWidth / 2 + width, mHeight / 2 + width);
        cout4 = color;
    }
   private void drawout4(int color) {
       paintin();
        paint.setColor(getResources().getColor(color));
        canvas.drawArc(total4, 315, mCircleSweepAngle, true, paint);
    }

    public void setIn1(float width, float color) {
        progress1.set(mWidth / 2 - width, mHeight / 2 - width, mWidth / 2 + width, mHeight / 2 + width);
        cin1 = (int) color;
    }
 private void drawin1(int color) {
        paintin();
        paint.setColor(getResources().getColor(color));
     canvas.drawArc(progress1, 45, mCircleSweepAngle, true, paint);
    }

    public void setIn2(float width, float color) {
        progress2.set(mWidth / 2 - width, mHeight / 2 - width, mWidth / 2 + width, mHeight / 2 + width);
        cin2 = (int) color;
    }
private void drawin2(int color) {
        paintin();
         paint.setColor(getResources().getColor(color));
    canvas.drawArc(progress2, 135, mCircleSweepAngle, true, paint);
    }

    public void setIn3(float width, float color){
        progress3.set(mWidth / 2 - width, mHeight / 2 - width, mWidth / 2 + width, mHeight / 2 + width);
        cin3 = (int) color;
    }
private void drawin3(int color) {
        paintin();
       paint.setColor(getResources().getColor(color));
     canvas.drawArc(progress3, 225, mCircleSweepAngle, true, paint);
    }
    public void setIn4(float width, float color) {
        progress4.set(mWidth / 2 - width, mHeight / 2 - width, mWidth / 2 + width, mHeight / 2 + width);
        cin4 = (int) color;
    }
private void drawin4(int color) {
        paintin();
        paint.setColor(getResources().getColor(color));
     canvas.drawArc(progress4, 315, mCircleSweepAngle, true, paint);
    }


 public void startOut() {
        // Linear from 0 to 1 over 750 ms. Each frame sets the sweep to 90 times the fraction and
        // redraws, and the final frame gives the 90 that onDraw checks for.
        outtimer = ValueAnimator.ofFloat(0,  1);
        outtimer.setDuration(750);
        outtimer.setInterpolator(new LinearInterpolator());
        outtimer.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawOut((Float) animation.getAnimatedValue());
            }
        });
        outtimer.start();
    }
 private void drawOut(float progress) {
        L.d("progress--->" + progress);
         mCircleSweepAngle = 90 * progress;
        invalidate();
    }
   public void paintin() {
          // Replaces the paint before each shape, so the colour set in init() is not kept. Every
          // caller sets its own colour right after.
          paint=new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }
    public void drawlines(){
        paintin();
        // Uses mHeight for both axes, relying on a square view. Each axis runs from the centre to
        // an edge in its wedge's inner colour and ends in a perpendicular tick of twice
        // getsize(25).
        int center = mHeight / 2;
        int offset = Checker.dpToPx(context,0);
        int lesse = Checker.dpToPx(context,getsize(25));
        paint.setColor(getResources().getColor(cin3));
        canvas.drawLine(center, offset,center,center,paint);
        canvas.drawLine(center-lesse, offset,center+lesse,offset,paint);
        paint.setColor(getResources().getColor(cin2));
        canvas.drawLine(offset, center,center,center,paint);
        canvas.drawLine(offset, center-lesse,offset,center+lesse,paint);
        paint.setColor(getResources().getColor(cin1));
        canvas.drawLine(center, center,center,mHeight,paint);
        canvas.drawLine(center-lesse, mHeight,center+lesse,mHeight,paint);
        paint.setColor(getResources().getColor(cin4));
        canvas.drawLine(center, center,mHeight,center,paint);
        canvas.drawLine(mHeight, center-lesse,mHeight,center+lesse,paint);
        paintin();
        paint.setColor(getResources().getColor(android.R.color.white));
        // The white diagonals lie on the borders between wedges, at 45-degree multiples.
        canvas.drawLine((offset), (offset),(mHeight),(mHeight),paint);
        canvas.drawLine((offset), (mHeight),(mHeight),(offset),paint);
    }
}
