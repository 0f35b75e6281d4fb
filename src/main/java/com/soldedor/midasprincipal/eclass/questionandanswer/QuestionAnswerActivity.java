/*
 * Shows one chapter's questions as swipeable slides. loadData stores the chapter id in the
 * tempChapter preference and fetches the chapter's question list. filldata then turns each
 * returned string into a numbered SliderObject for QuizSlider, which is given a
 * QuestionAnswerFragment template for its pages. The hint and reset buttons act on the fragment of
 * the current slide. The pending request is kept in call so onStop can cancel it and onStart can
 * retry it, and stime marks the time the fragments use to measure elapsed time.
 */
package com.soldedor.midasprincipal.eclass.questionandanswer;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

public class QuestionAnswerActivity extends BaseActivity {

    QuizSlider slider;
    /**
     * Slides for the current list. It is emptied and refilled on each successful load, and whether
     * it is empty decides if errors are shown.
     */
    ArrayList<SliderObject> CONTENT = null;
    ErrorView error_msg;
    ProgressBar loading_spinner;
    Call<JsonObject> call;
    /**
     * Time in milliseconds, set in onStart. QuestionAnswerFragment.loadData reads it and resets it
     * to report how long passed between loads.
     */
    public static long stime;


    public QuestionAnswerActivity() {
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        CONTENT = new ArrayList<>();

        loadData();

        // The cast expects the current page to be a QuestionAnswerFragment, the template passed to
        // slider.initialize.
        slider.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QuestionAnswerFragment) slider.getSelectedFragment(slider.getSlidePostion())).answerView();
            }
        });

        slider.resetall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QuestionAnswerFragment) slider.getSelectedFragment(slider.getSlidePostion())).reset();
            }
        });
    }

    public void loadData() {
        // Fragments send tempChapter with their own requests, so it is stored before any slide is
        // built.
        setPref("tempChapter", getIntent().getStringExtra("chapterid"));
        showloading();

        call = AppController.getService1(getActivityContext()).getQuestionAnsList(getIntent().getStringExtra("chapterid"));
        new SetRequest().get(getActivityContext()).set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // Clearing call marks the request as finished, so onStart will not fetch
                        // again.
                        QuestionAnswerActivity.this.call = null;
                        if (getActivityContext() != null) {
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            hideloading();
                            error_msg.setType(type);
                            showerror(message);
                        }
                    }
                });
    }

    private void filldata(String response) {
        hideloading();

        QAResponse mresponse = AppController.get(getActivityContext()).getGson().fromJson(response, QAResponse.class);
        // Any type other than "success" (compared without regard to case) is shown as an error
        // with the server's message.
        if (mresponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Empties the list so a reload does not append to the old slides.
            CONTENT.removeAll(CONTENT);

            if (QuizesActivity.isnepali) {
                for (int i = 0; i < mresponse.getResponse().size(); i++)
                    CONTENT.add(new SliderObject(mresponse.getResponse().get(i), URLs.nepnum[i + 1] + "/" + URLs.nepnum[mresponse.getResponse().size()]));
            } else {
                for (int i = 0; i < mresponse.getResponse().size(); i++)
                    CONTENT.add(new SliderObject(mresponse.getResponse().get(i), (i + 1) + "/" + mresponse.getResponse().size()));
            }

            slider.initialize(this, getActivityContext(), CONTENT, new QuestionAnswerFragment());
            slider.startFromFirst();
        } else {
            error_msg.setType("S");
            showerror(mresponse.getMessage());
        }
    }

    private void showloading() {
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    private void hideloading() {
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void showerror(String message) {
        // An error replaces the content only when no slides are loaded, so a failure after a
        // successful load leaves the slides in place.
        if (CONTENT.isEmpty()) {
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A request that is still running is cancelled, and onStart uses its cancelled state to
        // load again.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    public class QAResponse extends ResponseArray<String> {
    }

    @Override
    public int myLayout() {
        return (R.layout.activity_fill_blank);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stime = Calendar.getInstance().getTimeInMillis();
        // Only a request cancelled by onStop is retried, because one that completed has already
        // set call to null.
        if (call != null && call.isCanceled())
            loadData();
    }
}
