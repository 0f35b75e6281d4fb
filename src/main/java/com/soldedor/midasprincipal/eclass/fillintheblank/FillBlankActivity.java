/*
 * Fetches the fill-in-the-blank questions for the chapter named in the intent and shows them one
 * per slide in a quiz slider. loadData shows the spinner and starts the request. On success,
 * filldata parses the response into slider items labelled with their position out of the total. On
 * failure, the error view is shown. The slider's hint and reset buttons forward to the
 * FillBlankFragment on the current slide. The pending request is held in call so onStop can cancel
 * it and onStart can reload when it was cancelled.
 */
package com.soldedor.midasprincipal.eclass.fillintheblank;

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

public class FillBlankActivity extends BaseActivity {

    public class FITBResponse extends ResponseArray<String>{}

    /**
     * Static, so it is shared across instances, and each onStart overwrites it with the current
     * time in milliseconds.
     */
    public static long stime = 0;

    @BindView(R.id.slider)
    QuizSlider slider;

    @BindView(R.id.error_msg)
    ErrorView error_msg;

    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    //Caller
    Call<JsonObject> call;

    /**
     * Stays null until activityCreated creates the list, and showerror depends on it being
     * non-null.
     */
    ArrayList<SliderObject> CONTENT = null;

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"),null,true);
        CONTENT = new ArrayList<>();
        loadData();

        // Both listeners cast the fragment at the current slide to FillBlankFragment, matching the
        // fragment passed to slider.initialize in filldata.
        slider.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FillBlankFragment)slider.getSelectedFragment(slider.getSlidePostion())).callHint();
            }
        });
        slider.resetall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FillBlankFragment)slider.getSelectedFragment(slider.getSlidePostion())).resetAnswer();
            }
        });
    }

    @Override
    public void endActivity() {
        finish();
    }

    @OnClick(R.id.error_msg)
    public void loadData(){
        showloading();
        // The chapter id is saved as "tempChapter" on every load, including retries from the error
        // view.
        setPref("tempChapter",getIntent().getStringExtra("chapterid"));
        call = AppController.getService1(getActivityContext()).getFillInTheBlankList(getIntent().getStringExtra("chapterid"),"FITB");
        new SetRequest().get(getActivityContext()).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // Clearing call after success means onStop has nothing to cancel, so onStart will
                // not refetch already loaded questions.
                FillBlankActivity.this.call = null;
                if (getActivityContext()!=null) filldata(response.toString());
            }

            @Override
            public void OnError(String message, String type, int error) {
                if (getActivityContext()!=null){
                    hideloading();
                    error_msg.setType(type);
                    showerror(message);
                }
            }
        });
    }

    private void filldata(String response){
        hideloading();

        FITBResponse fitbResponse = AppController.get(getActivityContext()).getGson().fromJson(response,FITBResponse.class);

        if (fitbResponse.getType().toLowerCase().equals("success")){
            error_msg.setVisibility(View.GONE);
            // Emptying the list first makes a reload replace the questions instead of appending to
            // them.
            CONTENT.removeAll(CONTENT);
            if (QuizesActivity.isnepali) {
                for (int i = 0; i <  fitbResponse.getResponse().size(); i++) {
                    // Labels come from URLs.nepnum, indexed by position plus one and by the total.
                    // For three questions, the second gets nepnum[2]/nepnum[3]. The array
                    // therefore needs more entries than there are questions.
                    CONTENT.add(new SliderObject( fitbResponse.getResponse().get(i), URLs.nepnum[i + 1]+"/"+URLs.nepnum[ fitbResponse.getResponse().size()]));
                }
            }else {
                for (int i = 0; i < fitbResponse.getResponse().size(); i++) {
                    // The int sum i + 1 is evaluated before the string joins, so with three
                    // questions the second label reads "2/3".
                    CONTENT.add(new SliderObject( fitbResponse.getResponse().get(i), i + 1+"/"+ fitbResponse.getResponse().size()));
                }
            }
            slider.initialize(FillBlankActivity.this,getActivityContext(),CONTENT,new FillBlankFragment());
            slider.startFromFirst();
        }
        else{
            // A response whose type is not "success" in any letter case shows the server's own
            // message with error type "S".
            error_msg.setType("S");
            showerror(fitbResponse.getMessage());
        }
    }

    private void showloading(){
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }
    private void hideloading(){
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void showerror(String s1) {
        // The error is shown only while no questions are loaded, so a failed reload leaves earlier
        // questions on screen.
        if (CONTENT.isEmpty()){
            error_msg.setError(s1);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int myLayout() {
        return R.layout.activity_fill_blank;
    }

    @Override
    public Activity getActivityContext() {
        return FillBlankActivity.this;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A cancelled call is picked up by onStart through isCanceled, which restarts loadData
        // when the screen returns.
        if(call!=null) call.cancel();
        Checker.stopMedia();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The start time is reset every time the screen becomes visible, not only on first
        // creation.
        stime = Calendar.getInstance().getTimeInMillis();
        if (call != null && call.isCanceled())
            loadData();
    }
}
