/*
 * Shows a student's submitted answer sheet for one homework as HTML. activityCreated reads the
 * homeworkmasterid extra and calls loadData, which shows the spinner and requests the student's
 * answers. filldata parses a successful response and setData renders its HTML in the WebView,
 * while failures go to showerror on the ErrorView. showloading, hideloading and showerror each set
 * the spinner, content and error views together so that one state is visible at a time, and
 * tapping the error view runs loadData again.
 */
package com.soldedor.midasprincipal.myhomework;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.practiceexam.AnswerSheetActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

public class SubmittedHomeworkActivity extends BaseActivity {
    WebView summery_txt;
    ErrorView error_msg;
    ProgressBar loading_spinner;
    ScrollView containers;

    String homeworkmasterid;

    @Override
    public void activityCreated() {
        pageTitle("Answersheet", null, true);
        // Passed as is to getStudentAnswers; it is null if the extra was not supplied.
        homeworkmasterid = getIntent().getStringExtra("homeworkmasterid");
        loadData();
    }

    public void loadData() {
        showloading();
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getStudentAnswers(homeworkmasterid))
                .start(new OnResponse() {

                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null)
                            filldata(response.toString());
                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        if (getActivityContext() != null) {
                            hideloading();
                            // With code 1 the callback's own type and message are shown; for any
                            // other code the view gets type "T" and the tap-to-reload text, since
                            // tapping it calls loadData again.
                            if (code == 1) {
                                error_msg.setType(type);
                                showerror(msg);
                            } else {
                                error_msg.setType("T");
                                showerror(getString(R.string.tap_to_reload));
                            }
                        }
                    }
                });
    }

    private void filldata(String data) {
        hideloading();
        final AnswerSheetActivity.SummaryResponse homeworkResponse = AppController.get(getActivityContext()).getGson().fromJson(data, AnswerSheetActivity.SummaryResponse.class);
        // The type check ignores case, so "Success" or "SUCCESS" also count; any other type shows
        // the response's message with error type "S".
        if (homeworkResponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            setData(homeworkResponse.getResponse());
        } else {
            error_msg.setType("S");
            showerror(homeworkResponse.getMessage());
        }
    }

    private void setData(String html) {
        html = html.trim();
        // JavaScript is turned on before the page is loaded so that scripts in the answer HTML can
        // run.
        summery_txt.getSettings().setJavaScriptEnabled(true);
        summery_txt.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>" + html + "</body></HTML>", "text/html", "UTF-8", "");
    }

    // show loading
    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        containers.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    // hide loading
    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        // Makes the content visible as soon as any response arrives, before filldata chooses
        // between content and error.
        containers.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    private void showerror(String msg) {
        error_msg.setError(msg);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        containers.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivityContext() {
        return SubmittedHomeworkActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_submitted_homework;
    }
}
