/*
 * Holds one subject progress row. ButterKnife fills the chart and text fields from the layout ids,
 * and the setters write the subject name, a "passed/total" label and the chart's maximum and
 * value.
 */
package com.soldedor.midasprincipal.teacherlanding.marksheetlanding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.txusballesteros.widgets.FitChart;

public class MarksheetView extends RecyclerView.ViewHolder {

    FitChart fitChart;
    TextView textView;
    TextView progress_text;

    public View rview;

    public MarksheetView(View itemView) {
        super(itemView);
        // The fields stay null until this bind, so every setter depends on it having run in the
        // constructor.
        ButterKnife.bind(this, itemView);
        this.rview = itemView;

    }

    public void setSubjectName(String subjectName) {
        this.textView.setText(subjectName);
    }

    /**
     * Writes val before max, so max "30" and val "25" show "25/30".
     */
    public void setProgressText(String max, String val) {
        this.progress_text.setText(val + "/" + max);
    }


    /**
     * Sets the maximum first and then the value, both on the same chart.
     */
    public void setFitchart(float max, float val) {

        this.fitChart.setMaxValue(max);
        this.fitChart.setValue(val);

    }


}
