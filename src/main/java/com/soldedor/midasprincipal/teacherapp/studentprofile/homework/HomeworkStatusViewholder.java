/*
 * Holds one homework row's views: a subject line and a status code that setStat turns into a
 * coloured label. Holders are recycled across rows, so each setStat call sets both the text and
 * the colour.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile.homework;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

public class HomeworkStatusViewholder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public View rview;
    private TextView sub,stat;
    private ColorStateList statDefaultColors;
    public HomeworkStatusViewholder(View view) {
        super(view);
        // Typefaces are loaded from the app's assets each time a holder is created, and the light
        // face is set on both text views below.
        Typeface fontLight = Typeface.createFromAsset(
                view.getContext().getAssets(),
                "fonts/OpenSans-Light.ttf");
        Typeface fontBold = Typeface.createFromAsset(
                view.getContext().getAssets(),
                "fonts/OpenSans-Bold.ttf");
        Typeface fontReg = Typeface.createFromAsset(
                view.getContext().getAssets(),
                "fonts/OpenSans-Regular.ttf");
        rview =view;
        container=(LinearLayout) view.findViewById(R.id.container);
        sub=(TextView) view.findViewById(R.id.sub);
        stat=(TextView) view.findViewById(R.id.stat);
        // Captured before any colour is set, so the default branch of setStat can restore the
        // layout's colours on a recycled holder that last showed a coloured status.
        statDefaultColors = stat.getTextColors();
        sub.setTypeface(fontLight);
        stat.setTypeface(fontLight);
    }

    public void setSub(CharSequence s){
        sub.setText(s);
    }
    public void setStat(CharSequence s){
        // The code is lower-cased before matching, so N and n both give Not Submited in dark red.
        // Any other text, such as x, is shown unchanged.
        switch (s.toString().toLowerCase()) {
            case "e":
                stat.setText("Excellent");
                stat.setTextColor(rview.getContext().getResources().getColor(android.R.color.holo_green_dark));
                break;
            case "g":
                stat.setText("Good");
                stat.setTextColor(rview.getContext().getResources().getColor(android.R.color.holo_green_light));
                break;
            case "a":
                stat.setText("Average");
                stat.setTextColor(rview.getContext().getResources().getColor(android.R.color.holo_blue_dark));
                break;
            case "n":
                stat.setText("Not Submited");
                stat.setTextColor(rview.getContext().getResources().getColor(android.R.color.holo_red_dark));
                break;
            default:
                // Any other code is shown as is, in the layout's original text colour.
                stat.setText(s);
                stat.setTextColor(statDefaultColors);
                break;
        }

    }
}
