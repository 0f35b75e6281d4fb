/*
 * Shows a teacher's classes in a spinner and a day-by-day slider of routines. activityCreated
 * builds the presenter, attaches the spinner adapter and asks for data. The presenter answers
 * through getClassListings, which refills the shared lists and starts the slider, or through
 * errorClassListings, which shows the error view; a click on that view retries. The public static
 * classid and sectionid hold the spinner's current choice beyond this instance.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.classroutine.classlist.ClassListObject;
import com.soldedor.midasprincipal.teacherlanding.classroutine.classroutineviewer.NewClassRoutineFragment;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.List;

public class ClassRoutineFragment extends BaseFragment implements ClassRoutine.View {

    ClassRoutinePresenter cpresenter;
    List<ClassListObject> classListObjectList = new ArrayList<>();
    List<String> classnames = new ArrayList<>();
    ProgressBar progress;
    ErrorView error_msg;
    Slider slider;
    Spinner classfilter;
    LinearLayout cf;
    ArrayAdapter<String> arrayAdapter;
    public static String classid;
    public static String sectionid;

    ArrayList<SliderObject> CONTENT = new ArrayList<>();

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // The presenter must exist before requestData, which calls it directly.
        cpresenter = new ClassRoutinePresenter(this);

        setupViews();
        requestData();
    }

    private void spinnerSelection() {
        classfilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes classListObjectList because the presenter builds
                // the names in the same order; for example, position 2 picks the third class
                // record and its ids.
                classid = classListObjectList.get(position).getClassid();
                sectionid = classListObjectList.get(position).getSectionid();
                requestData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setupViews() {
        // The adapter wraps the classnames list itself, so getClassListings refills that list in
        // place and calls notifyDataSetChanged instead of building a new adapter.
        arrayAdapter = new ArrayAdapter<>(getActivityContext(), R.layout.custom_spinner_textview, R.id.tv_spinner, classnames);
        classfilter.setAdapter(arrayAdapter);

    }


    public void requestData() {
        // Loading state: the error view and the slider are hidden, and only the progress bar shows
        // until a callback arrives.
        error_msg.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        slider.setVisibility(View.GONE);
        cpresenter.requestClassLists(getActivityContext());

    }

    @Override
    public int myLayout() {
        return R.layout.fragment_class_routine;
    }

    @Override
    public void getClassListings(List<ClassListObject> classListObjects, List<String> classNames, ArrayList<SliderObject> sliderObjects) {
        cf.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        classfilter.setVisibility(View.VISIBLE);
        classListObjectList.clear();
        classListObjectList.addAll(classListObjects);
        classnames.clear();
        classnames.addAll(classNames);
        arrayAdapter.notifyDataSetChanged();
        // The selection listener is attached only after the names are loaded, and again each time
        // data arrives.
        spinnerSelection();
        // Each successful load restarts the slider at its first entry, using the presenter's day
        // list and a new routine-viewer fragment.
        slider.initialize(getActivityContext(), getContext(), sliderObjects, new NewClassRoutineFragment());
        slider.startFrom(0);
        slider.setVisibility(View.VISIBLE);

    }

    @Override
    public void errorClassListings(String error, String type) {
        cf.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        slider.setVisibility(View.GONE);
        error_msg.setVisibility(View.VISIBLE);
        error_msg.setError(error);
        error_msg.setType(type);
    }

    /**
     * Click target wired by the view binder on the error view; it repeats the whole request.
     */
    public void error_msg() {
        requestData();
    }

}
