/*
 * Names the calls between one user-type page of the usage statistics and its presenter. The
 * presenter loads by type; the view gets per-class rows, the figures for a pie chart, or an error.
 */
package com.soldedor.midasprincipal.teacherlanding.userstat.fragment;

import com.github.mikephil.charting.data.PieData;
import com.soldedor.midasprincipal.teacherlanding.userstat.PtsObject;

import java.util.List;

/**
 * Contract between one user-type page of the app-usage statistics and PtsPresenter.
 */
public interface PtsContractor {
    interface View {
        void recyclerViewDataSuccess(List<PtsObject> ptss);

        /**
         * Takes the chart counts as floats together with the PieData already built, and the
         * school-wide app user figure as a string.
         */
        void setupTeacherPieChart(float user_with_records, float non_active_users, float total_users, String teacherType, PieData pieData, String schoolapp);

        void onError(String message, String type);
    }

    interface Presenter {
        /**
         * Both arguments are strings naming what to load; results come back through the View
         * methods.
         */
        void loadData(String type, String teacher_type);
    }
}
