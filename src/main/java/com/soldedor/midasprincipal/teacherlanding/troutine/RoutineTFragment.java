/*
 * Shows the exam types returned for the id stored under the "temporgid" preference as items of a
 * slider. Once the activity is created, requestForTerminals fetches the exam list, turns each
 * entry into a SliderObject of exam type id and name, and then either fills the slider or shows
 * the error view. Tapping the error view repeats the request. Tapping the slider title opens
 * SearchTerminalActivity, and a position returned under request code 100 moves the slider there.
 */
package com.soldedor.midasprincipal.teacherlanding.troutine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.examRoutine.searchterminal.SearchTerminalActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

public class RoutineTFragment extends BaseFragment {
    ErrorView errorView;
    ProgressBar pd;
    Slider slider;
    /**
     * Rebuilt on each successful response and handed to the slider.
     */
    ArrayList<SliderObject> CONTENT = new ArrayList<>();

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_troutine;
    }

    @Override
    public void activityCreated() {
        requestForTerminals();
        // Passes "from"="examroutine" and request code 100, which onActivityResult checks before
        // it reads the chosen position.
        slider.slider_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), SearchTerminalActivity.class).putExtra("from", "examroutine"),100);
            }
        });

    }

    private void requestForTerminals() {
        // Only the progress bar shows while a request is in flight, so a retry also hides an
        // earlier error or slider.
        pd.setVisibility(View.VISIBLE);
        slider.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        new SetRequest().
                get(getActivityContext())
                .set(AppController.get(getActivityContext()).getService1().getExamList(getPref("temporgid")))
                .start(new OnRes() {
                    @Override
                    public void OnSuccess(JsonObject result) {
                        // If the fragment is no longer attached when the response arrives, the
                        // response is ignored and the progress bar stays as it is.
                        if (getActivityContext() != null) {
                            pd.setVisibility(View.GONE);
                            slider.setVisibility(View.VISIBLE);
                            ResponseClass.ExamResponse response = AppController.get(getActivityContext())
                                    .getGson().fromJson(result, ResponseClass.ExamResponse.class);
                            // Clearing first keeps a retry from appending the exam types a second
                            // time; for example, two entries loaded twice still yield two items.
                            CONTENT.clear();
                            for (int i = 0; i < response.getResponse().size(); i++) {
                                CONTENT.add(new SliderObject(response.getResponse().get(i).getExamtypeid(), response.getResponse().get(i).getExamtype()));
                            }
                            slider.initialize(getActivityContext(), getActivityContext(), CONTENT, new NewRoutineFragment());
                            slider.startFromFirst();
                            slider.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void OnError(String message, String type, int error_code, JsonObject response) {
                        pd.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setError(message);
                        errorView.setType(type);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK&&requestCode==100){
            // A missing "pos" extra falls back to 0, the first item.
            slider.startFrom(data.getIntExtra("pos",0));
        }

    }

    public void error_view() {
        requestForTerminals();
    }
}
