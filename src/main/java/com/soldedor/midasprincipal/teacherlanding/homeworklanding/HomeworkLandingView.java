/*
 * Holds the views of one subject row: a tinted status icon, the subject name, and a FitChart with
 * a "value/max" label.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.txusballesteros.widgets.FitChart;

public class HomeworkLandingView extends RecyclerView.ViewHolder {
    TextView progress_text;
    FitChart fitChart;
    ImageView img_status;
    TextView textView;
    public View rview;
    /**
     * The chart animates only the first time this holder is set up, not when it is rebound to
     * another row.
     */
    boolean isanimated = false;

    public HomeworkLandingView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
    }

    public void setImage(int img_res) {
        img_status.setImageResource(img_res);
    }

    public void setImageColor(int img_color) {
        // The argument is a color resource id. It is resolved through the item's context and tints
        // the icon with SRC_IN.
        img_status.setColorFilter(ContextCompat.getColor(rview.getContext(), img_color), PorterDuff.Mode.SRC_IN);
    }

    public void setSubjectName(String name) {
        textView.setText(name);
    }

    public void setupFitChart(float max, float progress_value) {
        fitChart.setMaxValue(max);
        fitChart.setValue(progress_value);
        if (!isanimated) {
            fitChart.animate();
            isanimated = true;
        }
        // The casts drop the fractional part, so a progress of 2.7 out of 5.0 reads "2/5".
        progress_text.setText((int) progress_value + "/" + (int) max);
    }
}
