/*
 * Loads the teacher's class list for the class-routine screen and passes the results to the view.
 * Each request first rebuilds the seven day entries and then sends the service call. On success
 * the JSON is parsed, display names are built in the same order as the records, and the view
 * receives records, names and day entries together. A type other than "success", or a transport
 * error, goes to errorClassListings instead.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.teacherlanding.classroutine.classlist.ClassListObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.List;

public class ClassRoutinePresenter implements ClassRoutine.Presenter {

    ClassRoutine.View cview;
    /**
     * Day entries for the slider. The same list instance is handed to the view and refilled on
     * every request.
     */
    ArrayList<SliderObject> CONTENT = new ArrayList<>();
    public ClassRoutinePresenter(ClassRoutine.View cview) {
        this.cview = cview;
    }

    @Override
    public void requestClassLists(final Activity activity) {
        dateFilters();
        new SetRequest()
                .get(activity)
                .set(AppController.getService1(activity).getClassListForTeacher())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject data) {
                        List<ClassListObject> classListObjects = new ArrayList<>();
                        ResponseClass.ClassListResponse classListObjectResponse = AppController.get(activity).getGson().fromJson(data, ResponseClass.ClassListResponse.class);
                        // Only a type of exactly "success" counts; any other type reports the
                        // server's message with error type "D".
                        if (classListObjectResponse.getType().equals("success")) {
                            classListObjects.addAll(classListObjectResponse.getResponse());
                            List<String> classNames = new ArrayList<>();
                            classNames.clear();
                            for (int i = 0; i < classListObjects.size(); i++) {
                                // Each name is the class and section joined by a space: class "5"
                                // with section "A" gives "5 A", and a null section gives just "5".
                                if (classListObjects.get(i).getSection() != null) {
                                    classNames.add(classListObjects.get(i).getClassname() + " " + classListObjects.get(i).getSection());
                                } else {
                                    classNames.add(classListObjects.get(i).getClassname());
                                }
                            }
                              cview.getClassListings(classListObjects, classNames, CONTENT);
                        } else
                            cview.errorClassListings(classListObjectResponse.getMessage(), "D");
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        cview.errorClassListings(message, type);
                    }
                });

    }

    /**
     * Clears the list first so that repeated requests keep exactly seven entries, ids "1" to "7"
     * from Sunday to Saturday, instead of a growing list.
     */
    public void dateFilters() {
        CONTENT.clear();
        CONTENT.add(new SliderObject("1","Sunday"));
        CONTENT.add(new SliderObject("2","Monday"));
        CONTENT.add(new SliderObject("3","Tuesday"));
        CONTENT.add(new SliderObject("4","Wednesday"));
        CONTENT.add(new SliderObject("5","Thursday"));
        CONTENT.add(new SliderObject("6","Friday"));
        CONTENT.add(new SliderObject("7","Saturday"));
    }
}
