/*
 * A horizontal LinearLayout that creates four equal-width buttons, E, G, A and N, in code from
 * either constructor and exposes them as public fields. setSelected repaints all four from one
 * homework code. Here abtn means Average, unlike the absent button in AttendanceButton.
 */
package com.soldedor.midasprincipal.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Homework-status button group of a student row: Excellent / Good / Average / Not submitted;
 * setSelected highlights the one matching the stored code ("e", "g", "a", "n").
 */
public class HwBtn extends LinearLayout {

    public Button ebtn;
    public Button gbtn;
    public Button abtn;
    public Button nbtn;

    public HwBtn(Context context) {
        super(context);
        init(context);
    }

    public HwBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        ebtn = addButton(context, "E");
        gbtn = addButton(context, "G");
        abtn = addButton(context, "A");
        nbtn = addButton(context, "N");
    }

    private Button addButton(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        // A width of 0 with weight 1 splits the row evenly across the four buttons.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setSelected(String code) {
        // A null code becomes "", and any code is trimmed and lower-cased. So "G" highlights gbtn,
        // while null or an unknown letter leaves all four grey.
        String c = code == null ? "" : code.trim().toLowerCase();
        // Every button is repainted on each call, so switching from "e" to "a" clears E as it
        // marks A.
        mark(ebtn, c.equals("e"), Color.parseColor("#388E3C"));
        mark(gbtn, c.equals("g"), Color.parseColor("#689F38"));
        mark(abtn, c.equals("a"), Color.parseColor("#1976D2"));
        mark(nbtn, c.equals("n"), Color.parseColor("#D32F2F"));
    }

    private void mark(Button button, boolean selected, int color) {
        button.setSelected(selected);
        button.setBackgroundColor(selected ? color : Color.LTGRAY);
        button.setTextColor(selected ? Color.WHITE : Color.BLACK);
    }
}
