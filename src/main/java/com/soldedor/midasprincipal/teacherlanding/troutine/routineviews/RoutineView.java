/*
 * Keeps the root view and three TextViews for one exam routine row in a RecyclerView; the setters
 * write the subject, exam time and exam date text into them.
 */
package com.soldedor.midasprincipal.teacherlanding.troutine.routineviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RoutineView extends RecyclerView.ViewHolder {

    View rview;

    TextView subjectname;
    TextView exam_time;
    TextView exam_date;

    public RoutineView(View itemView) {
        super(itemView);
        rview = itemView;
        // Binding here fills the three TextViews, so the setters can rely on them once
        // construction is done.
        ButterKnife.bind(this, itemView);
    }

    public void setSubjectname(String value) {
        subjectname.setText(value);
    }

    public void setExam_time(String value) {
        exam_time.setText(value);
    }

    public void setExamDate(String value) {
        exam_date.setText(value);
    }
}
