/*
 * Builds a dialog in code: a title and two buttons stacked in a vertical column. Start must run
 * before any other method, because it creates the dialog and views that the others use. Callers
 * attach click listeners to the public buttons and call dismiss themselves.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small choice dialog: a title with a "parent" and a "child" button (a parent acts for himself or
 * for his child). Callers set the button listeners after show().
 */
public class OptionDialog {

    Dialog dialog;
    TextView title;
    public Button button_parent;
    public Button button_child;

    public void Start(Activity activity) {
        dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; at density 2.0 the padding is 32 px.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        title = new TextView(activity);
        button_parent = new Button(activity);
        button_parent.setText("Parent");
        button_child = new Button(activity);
        button_child.setText("Child");
        layout.addView(title);
        layout.addView(button_parent);
        layout.addView(button_child);
        dialog.setContentView(layout);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setChild(String text) {
        button_child.setText(text);
    }

    /**
     * GONE takes the button out of the layout, so the child button moves up into its place.
     */
    public void hideparent() {
        button_parent.setVisibility(View.GONE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
