/*
 * Shows homework by date. It fetches a list of dates, turns each into a slider page, and hands the
 * reversed list to the Slider together with a new HomeworkFragment. A spinner replaces the slider
 * while a request runs. On failure an ErrorView appears, but only when no dates have been loaded.
 * The running call is cancelled in onStop and started again in onRestart, provided it was
 * cancelled and nothing had loaded.
 */
package com.soldedor.midasprincipal.homework;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;

public class HomeworkActivity extends BaseActivity {


    public class DateResponse extends ResponseArray<DateObject> {
    }

    /**
     * Pages for the slider. It is created empty in activityCreated and refilled on each success.
     * Whether it is empty decides if errors are shown and if onRestart reloads.
     */
    ArrayList<SliderObject> CONTENT = null;
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.dummy)
    TextView dummy;
    @BindView(R.id.app_bar)
    LinearLayout app_bar;
    /**
     * The latest date request, kept so onStop can cancel it and onRestart can check whether it was
     * cancelled.
     */
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return R.layout.activity_exam_routine;
    }

    @Override
    public void activityCreated() {
        pageTitle("Homework", null, true);
        app_bar.setVisibility(View.VISIBLE);
        CONTENT = new ArrayList<>();
        loadData();
    }

    private void loadData() {
        showloading();


        call = AppController.getService1(getActivityContext()).getDatesList();
        new SetRequest().get(getActivityContext()).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {

                    hideloading();
                    // The reply is mapped to ResponseClass.DateResponse through the app's shared
                    // Gson instance, and getResponse yields its DateObject list.
                    ResponseClass.DateResponse responseData = AppController.get(getActivityContext()).getGson().fromJson(response.toString(), ResponseClass.DateResponse.class);

                    error_msg.setVisibility(View.GONE);


                    // Cleared in place before refilling, so repeated loads do not stack duplicate
                    // pages.
                    CONTENT.removeAll(CONTENT);
                    for (DateObject obj : responseData.getResponse()) {
                        // A date with addate A, bsdate B and weekday W gives key A and title "A
                        // [B] W", with two spaces after A.
                        CONTENT.add(new SliderObject(obj.getAddate(), obj.getAddate() + "  [" + obj.getBsdate() + "] " + obj.getWeekday()));
                    }
                    // Reversing puts the reply's last item first. startFromEnd then opens the
                    // slider at the final page.
                    Collections.reverse(CONTENT);
                    slider.initialize(getActivityContext(), getActivityContext(), CONTENT, new HomeworkFragment());
                    slider.startFromEnd();
                }
            }

            @Override
            public void OnError(String errorMessage, String errorType, int errorCode) {
                if (getActivityContext() != null) {

                    // The spinner is hidden and the slider shown again even on failure. The error
                    // view appears only if no dates are loaded.
                    hideloading();
                    error_msg.setType(errorType);
                    showerror(errorMessage);

                }
            }
        });


    }

    private void showloading() {
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    private void hideloading() {
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void showerror(String errorMessage) {
        if (CONTENT.isEmpty()) {
            error_msg.setError(errorMessage);
            error_msg.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only when onStop cancelled a call and no pages were loaded. A finished call or a
        // filled slider is left alone.
        if (call != null && call.isCanceled() && CONTENT.isEmpty()) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call != null) {
            call.cancel();
        }
    }


    @Override
    public Activity getActivityContext() {
        return HomeworkActivity.this;
    }
}
