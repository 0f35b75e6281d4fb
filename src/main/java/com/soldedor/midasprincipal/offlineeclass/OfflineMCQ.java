/*
 * Shows multiple choice questions for the chapter and subject stored in preferences, one question
 * per slide, and reuses a cached copy when there is one. loadData reads the cached string into the
 * static offline field, under a key built from those preferences. If that string is too short, it
 * downloads the questions, serialises the response again, stores it under the same key and then
 * builds the slides. filldata parses offline, turns each question into a labelled slide and hands
 * the slides to the slider, whose hint and reset buttons forward to the current slide's fragment.
 */
package com.soldedor.midasprincipal.offlineeclass;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;
import com.soldedor.midasprincipal.offlineeclass.mcq.OfflineMCQFragment;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

import retrofit2.Call;

public class OfflineMCQ extends BaseActivity {
    // Views are bound by OfflineMCQ$$ViewBinder
    QuizSlider slider;
    /**
     * Cancelled in onStop when it is non-null.
     */
    Call<ResponseArray<FITBObject>> call;
    TextView error_msg;
    ProgressBar loading_spinner;
    /**
     * Filled by filldata; showerror checks whether it is empty to decide whether anything is on
     * screen.
     */
    ArrayList<SliderObject> CONTENT = null;

    @Override
    public void activityCreated() {

        pageTitle("Multiple Choice Questions", null, true);
        // Created before loadData, because both filldata and showerror read it.
        CONTENT = new ArrayList<>();
        loadData();
        // The casts depend on every slide fragment being an OfflineMCQFragment, the fragment type
        // that filldata passes to initialize.
        slider.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OfflineMCQFragment) slider.getSelectedFragment(slider.getSlidePostion())).callHint();
            }
        });
        slider.resetall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OfflineMCQFragment) slider.getSelectedFragment(slider.getSlidePostion())).resetAns();
            }
        });
    }

    @Override
    public void endActivity() {
        Checker.stopMedia();
        finish();
    }

    // Also invoked when the error message is tapped
    public void loadData() {
        offline = getPref(getofflineTag());
        // Only a stored string shorter than 5 characters starts a download; otherwise the stored
        // string is turned into slides.
        if (offline.length() < 5) {
            showloading();

            // Requests the questions with the same chapter, type MCQ, subject and quantity ALL
            // that make up the cache key, so the stored result matches what later reads will look
            // up.
            new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).downloadquestions(getPref("tempChapter"), "MCQ", getPref("tempSubject"), "ALL")).start(new OnResponse() {
                @Override
                public void OnSuccess(JsonObject response) {

                    if (getActivityContext() != null) {

                        ResponseClass.OfflineResponse res = AppController.get(getActivityContext())
                                .getGson()
                                .fromJson(response, ResponseClass.OfflineResponse.class);
                        hideloading();

                        // The parsed response is cached as JSON, so a later loadData with the same
                        // preferences goes straight to filldata.
                        offline = AppController.get(getActivityContext())
                                .getGson()
                                .toJson(res);

                        setPref(getofflineTag(), offline);
                        filldata();
                    }
                }

                @Override
                public void OnError(String message, String type, int code) {

                    if (getActivityContext() != null) {
                        hideloading();
                        // For code 1, whatever offline already holds is shown; the reload message
                        // appears only if CONTENT is still empty afterwards.
                        if (code == 1) {
                            filldata();
                        }
                        showerror(getString(R.string.tap_to_reload));
                    }
                }
            });

        } else {
            filldata();
        }
    }

    private void filldata() {
        // A null parse or a missing list returns before CONTENT is cleared, so slides that are
        // already shown stay in place.
        QResponse res = AppController.get(getActivityContext()).getGson().fromJson(offline, QResponse.class);
        if (res == null || res.getResponse() == null)
            return;
        // Clears the earlier slides so that a reload does not append duplicates.
        CONTENT.removeAll(CONTENT);
        L.d("filldata: " + offline);
        for (int i = 0; i < res.getResponse().size(); i++) {
            L.d("filldata: " + AppController.get(getActivityContext()).getGson().toJson(res.getResponse().get(i)));
            // Each slide carries one question as JSON and a position label; with 12 questions the
            // third slide is labelled "3/12".
            CONTENT.add(new SliderObject(AppController.get(getActivityContext()).getGson().toJson(res.getResponse().get(i)), "" + (i + 1) + "/" + res.getResponse().size()));
        }
        slider.initialize(this, getActivityContext(), CONTENT, new OfflineMCQFragment(), 5);
        slider.startFromFirst();
    }


    private void showloading() {
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    private void hideloading() {
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void showerror(String msg) {

        // The message only appears when there are no slides, so a failed reload does not hide
        // questions that are already shown.
        if (CONTENT.isEmpty()) {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A static field, so it is shared by all instances and keeps its value after this activity
     * finishes.
     */
    public static String offline;

    @Override
    public void onStop() {
        super.onStop();
        if (call != null)
            call.cancel();
        Checker.stopMedia();

    }

    /**
     * A concrete subclass gives Gson a non-generic type to parse, so it knows the list elements
     * are FITBObject.
     */
    public class QResponse extends ResponseArray<FITBObject> {
    }

    @Override
    public int myLayout() {
        return R.layout.activity_fill_blank;
    }

    public String getofflineTag() {
        // For chapter 7 and subject 3 the key is "Chapterid-7quiztype-MCQsubjectid-3quantityALL".
        return "Chapterid-" + getPref("tempChapter") + "quiztype-MCQ" + "subjectid-" + getPref("tempSubject") + "quantity" + "ALL";

    }

    @Override
    public Activity getActivityContext() {
        return OfflineMCQ.this;
    }
}
