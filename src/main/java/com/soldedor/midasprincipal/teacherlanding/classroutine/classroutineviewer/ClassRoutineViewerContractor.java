/*
 * Declares the callbacks one weekday routine page receives and the one request its presenter
 * takes, keyed by day, class id and section id.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classroutineviewer;

import android.app.Activity;

import com.soldedor.midasprincipal.teacherlanding.classroutine.models.ClassRoutineObject;

import java.util.List;

/**
 * Contract between one weekday page of the class routine and its presenter.
 */
public interface ClassRoutineViewerContractor {
    /**
     * A page handles three distinct outcomes: a list of periods, a holiday, or an error message
     * with its type.
     */
    interface View {
        void onSuccessRoutines(List<ClassRoutineObject> routineObjectList);

        void onHolidayTrue();

        void onErrorRoutines(String msg, String type);
    }

    interface Presenter {
        void requestRoutines(Activity activity, String day, String classid, String sectionid);
    }
}
