/*
 * Contract for the class-routine screen: the presenter loads class lists and answers through
 * getClassListings on success or errorClassListings on failure.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine;

import android.app.Activity;

import com.soldedor.midasprincipal.teacherlanding.classroutine.classlist.ClassListObject;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.List;

public interface ClassRoutine {
    interface View {
        /**
         * Receives the class records, their display names in the same order, and the day entries
         * for the slider.
         */
        void getClassListings(List<ClassListObject> classListObjects, List<String> classNames, ArrayList<SliderObject> sliderObjects);

        void errorClassListings(String error, String type);
    }

    interface Presenter {
        void requestClassLists(Activity activity);
    }
}
