/*
 * Requests the exam list for the organisation stored under the "temporgid" preference. While
 * loading it shows a progress bar; on success it fills a slider with one entry per exam type, and
 * on failure it shows an error view that retries when tapped. Tapping the slider title opens
 * SearchTerminalActivity with request code 100, and the "pos" it returns moves the slider to that
 * entry.
 */
package com.soldedor.midasprincipal.teacherlanding.marksheetlanding;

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

public class MarksheetsFragment extends BaseFragment {
    /**
     * Cleared and refilled on each successful response, so a retry does not append duplicate
     * entries.
     */
    ArrayList<SliderObject> CONTENT = new ArrayList<>();
    ErrorView errorView;
    ProgressBar progress;
    Slider slider;



    /**
     * Called from the view binder when the error view is tapped, and it repeats the exam request.
     */
    public void setErrorView() {
        requestForTerminals();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_marksheets;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        requestForTerminals();

        slider.slider_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 must match the check in onActivityResult, or the chosen
                // position is ignored.
                startActivityForResult(new Intent(getActivity(), SearchTerminalActivity.class).putExtra("from", "examroutine"), 100);
            }
        });


    }


    private void requestForTerminals() {

        // Shows only the progress bar while the request runs, hiding results or errors left from
        // an earlier attempt.
        progress.setVisibility(View.VISIBLE);
        slider.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);


        new SetRequest().get(getActivityContext()).set(AppController.get(getActivityContext()).getService1().getExamList(getPref("temporgid"))).start(new OnRes() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                // Skips all UI work if the fragment has no activity by the time the response
                // arrives.
                if (getActivityContext() != null) {
                    progress.setVisibility(View.GONE);
                    slider.setVisibility(View.VISIBLE);


                    ResponseClass.ExamResponse examResponse = AppController.get(getActivityContext()).getGson().fromJson(jsonObject, ResponseClass.ExamResponse.class);

                    CONTENT.clear();

                    for (int i = 0; i < examResponse.getResponse().size(); i++) {
                        // Each entry stores the exam type id, its display name and its index in
                        // the response.
                        CONTENT.add(new SliderObject(examResponse.getResponse().get(i).getExamtypeid(), examResponse.getResponse().get(i).getExamtype(), i));
                    }


                    // Rebuilds the slider with the fresh list and a new NewMarkSheetFragment
                    // instance on every successful load.
                    slider.initialize(getActivityContext(), getActivityContext(), CONTENT, new NewMarkSheetFragment());

                    // Resets to the first exam after each load.
                    slider.startFromFirst();

                    slider.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void OnError(String message, String type, int code, JsonObject response) {
                // Hides the progress bar and shows the message and type; the slider stays hidden
                // from the start of the request.
                progress.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorView.setError(message);
                errorView.setType(type);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on an OK result for request code 100.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // A result without a "pos" extra falls back to 0, the first slider entry.
            slider.startFrom(data.getIntExtra("pos", 0));
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
