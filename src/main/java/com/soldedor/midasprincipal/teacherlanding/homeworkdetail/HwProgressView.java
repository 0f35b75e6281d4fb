/*
 * Holds one subject card. The constructor binds its views and keeps the root view so the adapter
 * can attach a click listener, and setupFitChart shows submitted against total both as a chart and
 * as a count.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworkdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.txusballesteros.widgets.FitChart;

public class HwProgressView extends RecyclerView.ViewHolder {

    @BindView(R.id.progress_text)
    TextView progress_text;
    @BindView(R.id.fitChart)
    FitChart fitChart;
    @BindView(R.id.tv_subjectname)
    TextView textView;
    boolean isanimated=false;
    public View rview;
    public HwProgressView(View view) {
        super(view);
        ButterKnife.bind(this,view);
        rview=view;
    }

    public void setSubjectName(String subject_name) {

        textView.setText(subject_name);
    }

    public void setupFitChart(float total,float submitted) {
        fitChart.setMaxValue(total);
        fitChart.setValue(submitted);
        // The flag belongs to this holder, so a recycled card updates its value without replaying
        // the animation.
        if (!isanimated){
            fitChart.animate();
            isanimated=true;
        }
        // The int casts drop fractions: 12.0 submitted out of 30.0 shows "12/30".
        progress_text.setText((int)submitted+"/"+(int)total);


    }
}
