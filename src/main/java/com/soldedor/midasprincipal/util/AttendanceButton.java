/*
 * A horizontal LinearLayout that creates three equal-width buttons, P, A and L, in code from
 * either constructor and exposes them as public fields. setSelected repaints all three from one
 * attendance code.
 */
package com.soldedor.midasprincipal.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Present / absent / leave buttons of a student row; setSelected highlights the one matching the
 * stored code ("y" present, "n" absent, "l" leave).
 */
public class AttendanceButton extends LinearLayout {

    public Button pbtn;
    public Button abtn;
    public Button lbtn;

    public AttendanceButton(Context context) {
        super(context);
        init(context);
    }

    public AttendanceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        pbtn = addButton(context, "P");
        abtn = addButton(context, "A");
        lbtn = addButton(context, "L");
    }

    private Button addButton(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        // A width of 0 with weight 1 gives each button an equal share of the row.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setSelected(String code) {
        // null becomes "", and the code is trimmed and lower-cased. So " Y " marks present, while
        // null or an unknown code leaves all three buttons unselected.
        String c = code == null ? "" : code.trim().toLowerCase();
        mark(pbtn, c.equals("y"), Color.parseColor("#388E3C"));
        mark(abtn, c.equals("n"), Color.parseColor("#D32F2F"));
        mark(lbtn, c.equals("l"), Color.parseColor("#F57C00"));
    }

    /**
     * Both the selected state and the colours are set on every call, so a button that is no longer
     * selected goes back to light grey with black text.
     */
    private void mark(Button button, boolean selected, int color) {
        button.setSelected(selected);
        button.setBackgroundColor(selected ? color : Color.LTGRAY);
        button.setTextColor(selected ? Color.WHITE : Color.BLACK);
    }
}
