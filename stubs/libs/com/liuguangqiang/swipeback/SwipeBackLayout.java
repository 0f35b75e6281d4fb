// Stand-in for SwipeBack 1.0.2 com.liuguangqiang.swipeback (not served here): a plain container
// that keeps the drag edge and the scroll child it is given (no swipe gesture in this host).
package com.liuguangqiang.swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private DragEdge dragEdge = DragEdge.TOP;
    private View scrollChild;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    public void setScrollChild(View view) {
        scrollChild = view;
    }

    public View getScrollChild() {
        return scrollChild;
    }
}
