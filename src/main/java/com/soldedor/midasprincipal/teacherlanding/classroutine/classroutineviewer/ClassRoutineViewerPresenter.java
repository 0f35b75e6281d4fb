/*
 * Fetches the routine for a class, section and day and reports the outcome to the view.
 * requestRoutines builds the call from the service, runs it through SetRequest, and in OnSuccess
 * parses the JSON with the app's Gson into a ClassRoutineResponse. The first entry's isholiday
 * flag decides between the holiday callback and the list callback. Errors pass only the message
 * and type on to the view, and the numeric code is dropped.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classroutineviewer;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.teacherlanding.classroutine.models.ClassRoutineObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class ClassRoutineViewerPresenter implements ClassRoutineViewerContractor.Presenter {

    ClassRoutineViewerContractor.View cview;

    public ClassRoutineViewerPresenter(ClassRoutineViewerContractor.View cview) {
        this.cview = cview;
    }

    @Override
    public void requestRoutines(final Activity activity, String day, String classid, String sectionid) {
        // The service takes classid, day, sectionid, an order different from this method's day,
        // classid, sectionid parameters.
        new SetRequest().get(activity)
                .set(AppController.getService1(activity).getClassRoutines(classid, day, sectionid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject JSONdata) {
                        ResponseClass.ClassRoutineResponse crr = AppController.get(activity)
                                .getGson()
                                .fromJson(JSONdata, ResponseClass.ClassRoutineResponse.class);
                        List<ClassRoutineObject> routineObjects = new ArrayList<>();
                        // Entries are copied into a fresh list before being handed to the view.
                        routineObjects.addAll(crr.getResponse());
                        // Only the first entry's isholiday is checked, case-insensitively against
                        // "y"; an empty response skips that check and reaches onSuccessRoutines,
                        // so the view shows an empty list rather than the holiday layout.
                        if (routineObjects.size() != 0) {
                            if (routineObjects.get(0).getIsholiday().toLowerCase().equals("y"))
                                cview.onHolidayTrue();
                            else cview.onSuccessRoutines(routineObjects);
                        } else cview.onSuccessRoutines(routineObjects);
                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        cview.onErrorRoutines(msg, type);
                    }
                });
    }
}
