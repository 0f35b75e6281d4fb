/*
 * Shows a chapter's multiple-choice questions as slides in a QuizSlider. loadData runs on creation
 * and on taps of the error view. It shows the spinner and asks the service for the chapter's "MCQ"
 * list. A success response becomes one SliderObject per question with a position label and goes to
 * the slider. Any other outcome shows the error view, but only when no slides are loaded yet. The
 * hint and reset buttons forward to whichever MultipleChoiceFragment is on screen. The pending
 * call is shared with the lifecycle: onStop cancels it and onStart reloads if it was cancelled.
 */
package com.soldedor.midasprincipal.eclass.multiplechoice;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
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

public class MultipleChoiceActivity extends BaseActivity {

    /**
     * Slide data handed to the slider. showerror checks whether it is empty, so it must exist
     * before any response arrives.
     */
    ArrayList<SliderObject> CONTENT = null;


    @BindView(R.id.slider)
    QuizSlider slider;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    Call<JsonObject> call;
    /**
     * Start time in milliseconds, reset on every onStart. Being static, it can be read without an
     * instance.
     */
    public static long stime;

    @Override
    public void activityCreated() {

        pageTitle(getIntent().getStringExtra("title"),null,true);
        // Created before loadData because both response paths read this list.
        CONTENT =new ArrayList<>();
        loadData();
        // The casts assume each slide's fragment is a MultipleChoiceFragment, which matches the
        // fragment filldata passes to slider.initialize.
        slider.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MultipleChoiceFragment) slider.getSelectedFragment(slider.getSlidePostion())).callHint();
            }
        });

        slider.resetall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MultipleChoiceFragment) slider.getSelectedFragment(slider.getSlidePostion())).resetAns();
            }
        });
    }

    @Override
    public void endActivity() {
        Checker.stopMedia();
        finish();
    }

    @OnClick(R.id.error_msg)
    public void loadData() {
        showloading();
        // Records the requested chapter id under "tempChapter" before the request goes out.
        setPref("tempChapter",getIntent().getStringExtra("chapterid"));
        call = AppController.getService1(getActivityContext())
                .getFillInTheBlankList(getIntent().getStringExtra("chapterid"),"MCQ");
        new SetRequest().get(getActivityContext()).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // Clearing call marks the request as finished, so a later onStart does not reload
                // a completed load.
                MultipleChoiceActivity.this.call = null;
                if (getActivityContext() != null)
                    filldata(object.toString());
            }

            @Override
            public void OnError(String msg, String type, int code) {
                if (getActivityContext() != null) {
                    hideloading();
                    error_msg.setType(type);
                    showerror(msg);
                }
            }
        });
    }

    private void filldata(String jsonResponse) {
        hideloading();
        MultipleChoiceActivity.FITBResponse response = AppController.get(getActivityContext()).getGson().fromJson(jsonResponse, MultipleChoiceActivity.FITBResponse.class);
        String responsetype = response.getType().toLowerCase();
        switch (responsetype) {
            default:
                error_msg.setType("S");
                showerror(response.getMessage());
                break;
            case "success":
                error_msg.setVisibility(View.GONE);
                // Empties the list in place before refilling it, so a retry does not append to
                // earlier slides.
                CONTENT.removeAll(CONTENT);
                if (QuizesActivity.isnepali){
                    // Labels read position/total. With three questions the plain branch gives
                    // "1/3", "2/3" and "3/3". The Nepali branch builds the same pattern from
                    // URLs.nepnum entries indexed by those numbers.
                    for (int count=0;count<response.getResponse().size();count++){
                        CONTENT.add(new SliderObject(response.getResponse().get(count).trim(), URLs.nepnum[count+1]+"/"+URLs.nepnum[response.getResponse().size()]));
                    }
                }else {
                    for (int count = 0; count < response.getResponse().size(); count++) {
                        CONTENT.add(new SliderObject(response.getResponse().get(count), (count + 1) + "/" + response.getResponse().size()));
                    }
                }

                // The slider is given a MultipleChoiceFragment to use for the slides, which is
                // what the hint and reset handlers cast to.
                slider.initialize(this,getActivityContext(), CONTENT,new MultipleChoiceFragment());

                slider.startFromFirst();


                break;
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

    private void showerror(String msg) {
        // Errors appear only while no slides are loaded, so a failed reload leaves an already
        // shown quiz visible.
        if (CONTENT.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    public class FITBResponse extends ResponseArray<String> {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here lets onStart see isCanceled and restart the interrupted load.
        if (call != null)
            call.cancel();
        Checker.stopMedia();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stime= Calendar.getInstance().getTimeInMillis();
        // A null call means no request is pending or the last one succeeded, so only an
        // interrupted load is retried.
        if (call != null && call.isCanceled())
            loadData();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_fill_blank;
    }
}
