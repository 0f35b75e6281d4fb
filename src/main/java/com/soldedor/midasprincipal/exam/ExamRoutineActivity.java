/*
 * Shows exam terms as slider pages, each backed by an ExamSubjetListFragment. The terms come from
 * the server and are cached as raw JSON in preferences under a key built from tempuserid.
 * activityCreated starts the request and, if a cached response exists, renders it immediately.
 * filldata handles cached and fresh JSON the same way and rebuilds the slider only when the
 * reply's requestdate differs from the stored one or nothing is shown yet. The pending call is
 * cancelled in onStop and restarted in onRestart.
 */
package com.soldedor.midasprincipal.exam;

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
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

import retrofit2.Call;

public class ExamRoutineActivity extends BaseActivity {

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
     * Holds the terms currently shown in the slider. showerror checks whether it is empty to
     * decide whether the error view may appear.
     */
    ArrayList<SliderObject> CONTENT = null;
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return R.layout.activity_exam_routine;
    }

    @Override
    public void activityCreated() {

        pageTitle("Exam Routine", null, true);
        app_bar.setVisibility(View.VISIBLE);
        CONTENT = new ArrayList<SliderObject>();

        loadData();

        // The cached JSON renders while the request is in flight. Any exception while parsing it
        // is swallowed, so the screen waits for the network result.
        if (!getPref(getofflinetag()).equals("")) {
            try {
                filldata(getPref(getofflinetag()));
            } catch (Exception e) {

            }
        }

    }

    private String getofflinetag() {
        // For a tempuserid of "42", the key is "exam_list-studenid-42".
        return "exam_list-studenid-" + getPref("tempuserid");
    }

    private void loadData() {

        showloading();

        // The call is kept in a field so that onStop can cancel it and onRestart can check whether
        // it was cancelled.
        call = AppController.getService1(getActivityContext()).getExamTerminal(getPref("temporgid"));
        new SetRequest().get(getActivityContext())
                .set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {

                        if (getActivityContext() != null) {
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String error, String type, int code) {
                        if (getActivityContext() != null) {
                            hideloading();
                            error_msg.setType(type);
                            showerror(error);
                        }
                    }
                });
    }

    private void filldata(String response) {
        // Every reply is cached before it is parsed, including non-success ones, and the next
        // launch reads this copy.
        setPref(getofflinetag(), response);

        hideloading();
        TerminalResponse mResponse = AppController.get(getActivityContext()).getGson().fromJson(response, TerminalResponse.class);

        if (mResponse.getType().toLowerCase().equals("success")) {

            // If the stored date equals requestdate but CONTENT is empty, as on the first render,
            // the slider is still rebuilt. If the date matches and terms are already shown, the
            // rebuild is skipped, so a fresh reply with the cached date does not reset the slider.
            if (!getPref("exam_update_date-studenid" + getPref("tempuserid")).equals(mResponse.getRequestdate()) || CONTENT.isEmpty()) {
                error_msg.setVisibility(View.GONE);
                // removeAll with the list itself empties it before the terms are re-added.
                CONTENT.removeAll(CONTENT);
                for (ExamTerminalObject term : mResponse.getResponse()) {
                    CONTENT.add(new SliderObject(term.getExamtypeid(), term.getExamtype()));
                }
                slider.initialize(getActivityContext(), getActivityContext(), CONTENT, new ExamSubjetListFragment());
                slider.startFromFirst();
                // Stored after the rebuild, so a later reply with this same date is skipped while
                // CONTENT is non-empty.
                setPref("exam_update_date-studenid" + getPref("tempuserid"), mResponse.getRequestdate());
            }
        } else {
            // A non-success body sets error type "S" and shows its message only if no terms are
            // displayed.
            error_msg.setType("S");
            showerror(mResponse.getMessage());
        }

    }

    public class TerminalResponse extends ResponseArray<ExamTerminalObject> {
    }

    private void showloading() {
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    private void hideloading() {
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void showerror(String error) {
        // Errors appear only when nothing is displayed, so a failed refresh keeps the cached
        // slider visible.
        if (CONTENT.isEmpty()) {
            error_msg.setError(error);
            error_msg.setVisibility(View.VISIBLE);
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
    public void onRestart() {
        super.onRestart();
        // onStop cancels any non-null call, so returning from the stopped state starts the request
        // again.
        if (call != null && call.isCanceled()) {
            loadData();
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

}
