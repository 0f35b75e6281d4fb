/*
 * Shows a chapter's key points as slides. It fetches the key point ids for the chapter named in
 * the launching intent, turns each id into a slide labelled with its position, and hands the list
 * to a QuizSlider that shows each slide with a KeyPointsFragment. While the request runs, the
 * slider is hidden behind a spinner; on failure the error view appears, and tapping it calls
 * loadData again. The chapter id is also saved under the preference key tempChapter, which
 * KeyPointsFragment reads when it loads a slide's points.
 */
package com.soldedor.midasprincipal.eclass.keypoint;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.fillintheblank.FillBlankActivity;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

import retrofit2.Call;

public class KeyPointActivity extends BaseActivity {

    Call<JsonObject> call;
    /**
     * The slide list is created in activityCreated before the first loadData, because filldata and
     * showerror both read it.
     */
    ArrayList<SliderObject> CONTENT = null;

    QuizSlider slider;
    ErrorView error_msg;
    ProgressBar loading_spinner;

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        CONTENT = new ArrayList<SliderObject>();
        slider.hidebtns();
        loadData();
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_fill_blank;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    public void loadData() {
        showloading();
        setPref("tempChapter", getIntent().getStringExtra("chapterid"));

        // The call is stored so onStop can cancel it. OnSuccess resets it to null, so onStart
        // retries only a request that had not yet succeeded.
        call = AppController.getService1(getActivityContext()).getKeyPointsIds(getIntent().getStringExtra("chapterid"));
        new SetRequest().get(getActivityContext()).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                KeyPointActivity.this.call = null;
                if (getActivityContext() != null) {
                    filldata(object.toString());
                }
            }

            @Override
            public void OnError(String message, String detail, int code) {
                if (getActivityContext() != null) {
                    hideloading();
                    showerror(message);
                }
            }
        });

    }

    private void filldata(String object) {
        hideloading();
        FillBlankActivity.FITBResponse response = AppController.get(getActivityContext()).getGson().fromJson(object, FillBlankActivity.FITBResponse.class);

        if (response.getType().toLowerCase().equals("success")) {

            error_msg.setVisibility(View.GONE);

            // Clears earlier slides so a reload does not append duplicates.
            CONTENT.removeAll(CONTENT);

            // Labels are position over total: three ids give 1/3, 2/3 and 3/3. The Nepali branch
            // takes both numbers from URLs.nepnum, at index i + 1 and at the list size.
            if (QuizesActivity.isnepali) {
                for (int i = 0; i < response.getResponse().size(); i++) {
                    CONTENT.add(new SliderObject(response.getResponse().get(i), URLs.nepnum[i + 1] + "/" + URLs.nepnum[response.getResponse().size()]));
                }
            } else {
                for (int i = 0; i < response.getResponse().size(); i++) {
                    CONTENT.add(new SliderObject(response.getResponse().get(i), ((i + 1) + "/" + response.getResponse().size())));
                }
            }
            // Extra slide showing every key point at once
            if (!CONTENT.isEmpty()) {
                // With three ids the slider gets four slides. An empty response adds nothing,
                // which leaves CONTENT empty so showerror can still show.
                CONTENT.add(new SliderObject("all", "All"));
            }
            slider.initialize(this, getActivityContext(), CONTENT, new KeyPointsFragment());
            slider.startFromFirst();


        } else {
            showerror(response.getMessage());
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
        // Errors show only while there are no slides, so a failed reload leaves earlier slides
        // visible instead of covering them.
        if (CONTENT.isEmpty()) {
            error_msg.setError(message);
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
    protected void onStart() {
        super.onStart();
        // Reloads whenever onStop cancelled a call that had not succeeded. After a success call is
        // null, so returning to the screen does not fetch again.
        if (call != null && call.isCanceled())
            loadData();
    }

}
