// Stand-in for SwipeBack 1.0.2 com.liuguangqiang.swipeback (not served here): an AppCompatActivity whose
// drag edge is handed to the SwipeBackLayout(s) of its content view.
package com.liuguangqiang.swipeback;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout.DragEdge dragEdge = SwipeBackLayout.DragEdge.TOP;

    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        apply(findViewById(android.R.id.content));
    }

    private void apply(View view) {
        if (view instanceof SwipeBackLayout) {
            ((SwipeBackLayout) view).setDragEdge(dragEdge);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }
}
