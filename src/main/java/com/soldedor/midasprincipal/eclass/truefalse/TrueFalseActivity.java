/*
 * Loads the true/false questions of a chapter and pages through them in a QuizSlider, one
 * TrueFalseFragment per question. loadData shows the spinner and requests the list, and filldata
 * turns each item into a SliderObject with a position label. The pending call is cancelled in
 * onStop and reissued in onStart if it was cancelled. The hint and reset buttons forward to the
 * fragment on the current slide. Errors are shown only while no questions are loaded.
 */
package com.soldedor.midasprincipal.eclass.truefalse;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.fillintheblank.FillBlankActivity;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

public class TrueFalseActivity extends BaseActivity {
    /**
     * One list reused across loads; whether it is empty decides if errors are shown.
     */
    ArrayList<SliderObject> CONTENT = null;
    /**
     * Static, so it holds the time in milliseconds of the most recent onStart of any instance.
     */
    public static long stime;
    /**
     * Kept so onStop can cancel it; it is set to null on success, so a completed load is not
     * repeated in onStart.
     */
    Call<JsonObject> call;

    QuizSlider slider;
    ErrorView error_msg;
    ProgressBar loading_spinner;

    @Override
    public int myLayout() {
        return R.layout.activity_fill_blank;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"),null,true);
        CONTENT=new ArrayList<>();

        loadData();

        // The casts rely on the slider's current page being a TrueFalseFragment, which is the
        // fragment passed to initialize.
        slider.hint.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {((TrueFalseFragment)slider.getSelectedFragment(slider.getSlidePostion())).callHint(); }});
        slider.resetall.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {((TrueFalseFragment)slider.getSelectedFragment(slider.getSlidePostion())).resetAll(); }});
    }

    @Override
    public void endActivity() {
        Checker.stopMedia();this.finish();
    }

    public void loadData() {
        showloading();
        setPref("tempChapter",getIntent().getStringExtra("chapterid"));
        // The list endpoint is called with "TF", and its body is parsed with FillBlankActivity's
        // FITBResponse type.
        call = AppController.getService1(getActivityContext()).getFillInTheBlankList(getIntent().getStringExtra("chapterid"),"TF");
        new SetRequest().get(getActivityContext())
                .set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject results) {TrueFalseActivity.this.call = null;if(getActivityContext()!=null) {filldata(results.toString());}
                    }
                    @Override
                    public void OnError(String message, String type, int status_code) {if(getActivityContext()!=null) {hideloading();error_msg.setType(type);showerror(message);}
                    }
                });
    }

    private void filldata(String response) {
        hideloading();
        FillBlankActivity.FITBResponse res=AppController.get(getActivityContext()).getGson().fromJson(response, FillBlankActivity.FITBResponse.class);
        if(res.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Clearing first means a reload replaces the slides instead of appending to them.
            CONTENT.removeAll(CONTENT);
            if(QuizesActivity.isnepali){
                // This branch builds the label from URLs.nepnum at index i+1 and at the count, so
                // that array needs an entry for every index up to the count.
                for (int i=0;i<res.getResponse().size();i++){ CONTENT.add(new SliderObject(res.getResponse().get(i),URLs.nepnum[i+1]+"/"+URLs.nepnum[res.getResponse().size()])); }
            }else {
                // Labels count from one, so three items give 1/3, 2/3 and 3/3.
                for (int i=0;i<res.getResponse().size();i++){ CONTENT.add(new SliderObject(res.getResponse().get(i),(i+1)+"/"+res.getResponse().size())); }
            }
            slider.initialize(this, getActivityContext(), CONTENT, new TrueFalseFragment());
            // The slider is rebuilt from the new list and restarted at the first question on every
            // successful load.
            slider.startFromFirst();
        }else{
            error_msg.setType("S");
            showerror(res.getMessage());
        }
    }

    private void showloading() {
        slider.setVisibility(View.GONE); loading_spinner.setVisibility(View.VISIBLE);
    }
    private void hideloading() {
        slider.setVisibility(View.VISIBLE);loading_spinner.setVisibility(View.GONE);
    }
    private void showerror(String msg){
        // Once questions are loaded, a later failure leaves them on screen.
        if(CONTENT.isEmpty()){ error_msg.setError(msg); error_msg.setVisibility(View.VISIBLE); }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here pairs with onStart: if the user leaves before the response arrives, the
        // cancelled call makes onStart reload.
        if(call!=null){call.cancel();}
        Checker.stopMedia();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stime=Calendar.getInstance().getTimeInMillis();
        if(call!=null && call.isCanceled()){loadData();}
    }
}
