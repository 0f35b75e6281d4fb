/*
 * Runs a homework quiz. It fetches the questions for the id extra, builds one slider page and one
 * answer track per question, and submits the tracks when the submit menu item is chosen, then
 * opens ScoreActivity. loadData keeps the pending Call in a field so that onStop can cancel it and
 * onStart can reload when it was cancelled; OnSuccess clears it. The slider, tracks, ids and start
 * time are static, so they are shared by every instance and outlive the activity; activityCreated
 * clears alltrack, and onDestroy releases the slider only if it is still this activity's view.
 */
package com.soldedor.midasprincipal.myhomework.play;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.myhomework.Quizobj;
import com.soldedor.midasprincipal.myhomework.play.mcq.MultipleChoiceFragment;
import com.soldedor.midasprincipal.myhomework.play.tf.TrueFalseFragment;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.DynamicQuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

public class PlayHomework extends BaseActivity {

    ErrorView error_msg;
    ProgressBar loading_spinner;
    /**
     * Page descriptors for the slider; showerror checks whether this list is empty to decide if
     * the error view may appear.
     */
    ArrayList<SliderObject> CONTENT = null;
    public static DynamicQuizSlider slider;
    /**
     * Holds one TrackObj per loaded question, in question order; its Gson JSON is the payload that
     * submitanswers sends.
     */
    public static ArrayList<TrackObj> alltrack = new ArrayList<>();
    ArrayList<Fragment> mfg = new ArrayList<>();
    public static String subjectid, chapterid, studenthomeworkmasterid;
    /**
     * Set in onStart to the current time in milliseconds, so it resets each time the activity
     * comes back to the foreground.
     */
    public static long stime;

    Call<JsonObject> call;

    @Override
    public void activityCreated() {
        pageTitle("Homework", null, true);
        chapterid = getIntent().getStringExtra("chapterid");
        subjectid = getIntent().getStringExtra("subjectid");
        studenthomeworkmasterid = getIntent().getStringExtra("studenthomeworkmasterid");
        // Drops tracks left in the static list by an earlier quiz before this one loads.
        alltrack.clear();
        slider = (DynamicQuizSlider) findViewById(R.id.slider);
        CONTENT = new ArrayList<>();
        loadData();
    }

    @Override
    public void endActivity() {
        Checker.stopMedia();
        finish();
    }

    public class FITBResponse extends ResponseArray<Quizobj> {
    }

    public void loadData() {
        showloading();

        call = AppController.getService1(getActivityContext()).getQuestionstest(getIntent().getStringExtra("id"), "o");
        new SetRequest().get(getActivityContext())
                .set(call)
                .start(new OnResponse() {

                    @Override
                    public void OnSuccess(JsonObject response) {
                        // Cleared on success so that onStart does not treat a finished request as
                        // one to reload.
                        PlayHomework.this.call = null;
                        if (getActivityContext() != null)
                            filldata(response.toString());
                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        // An error caused by onStop cancelling the call is ignored, because
                        // onStart reloads the questions instead.
                        if (getActivityContext() != null && (call == null || !call.isCanceled())) {
                            hideloading();
                            error_msg.setType(type);
                            showerror(msg);
                        }
                    }
                });
    }

    private void filldata(String data) {
        hideloading();
        final FITBResponse homeworkResponse = AppController.get(getActivityContext()).getGson().fromJson(data, FITBResponse.class);
        if (homeworkResponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Earlier pages, fragments and tracks are removed so that a reload does not append
            // duplicates.
            CONTENT.removeAll(CONTENT);
            mfg.clear();
            alltrack.clear();
            for (int i = 0; i < homeworkResponse.getResponse().size(); i++) {
                alltrack.add(new TrackObj(homeworkResponse.getResponse().get(i).getQid(),
                        homeworkResponse.getResponse().get(i).getQtype()));
                // Each page is labelled with its position over the total; for example, the second
                // of five questions shows "2/5".
                CONTENT.add(new SliderObject(homeworkResponse.getResponse().get(i).getQid(),
                        (i + 1) + "/" + homeworkResponse.getResponse().size()));
                // Types are compared in lower case, so "MCQ" and "mcq" both get a
                // MultipleChoiceFragment, and "TF" gets a TrueFalseFragment.
                switch (homeworkResponse.getResponse().get(i).getQtype().toLowerCase()) {
                    case "mcq":
                        mfg.add(new MultipleChoiceFragment());
                        break;
                    case "tf":
                        mfg.add(new TrueFalseFragment());
                        break;
                }
            }
            // The slider is started on its first page, and its timer is begun, only after every
            // page and fragment has been built.
            slider.initialize(PlayHomework.this, getActivityContext(), CONTENT, mfg);
            slider.startFromFirst();
            slider.starttimer();
        } else {
            error_msg.setType("S");
            showerror(homeworkResponse.getMessage());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Every item is reported as handled by returning true; home closes the quiz without
            // submitting.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_submit:
                submitanswers();
                break;
        }

        return true;
    }

    private void submitanswers() {
        // Sends the tracks as JSON together with the id extra and studenthomeworkmasterid. On
        // success it opens ScoreActivity and closes this screen; on error it reports through
        // showerror.
        new SetRequest().get(getActivityContext()).pdialog(false)
                .set(AppController.getService1(getActivityContext())
                        .submitHomework(AppController.get(PlayHomework.this).getGson().toJson(alltrack), getIntent().getStringExtra("id"), studenthomeworkmasterid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            L.d("studenthomeworkmasterid-->" + studenthomeworkmasterid);
                            L.d("Submitted answers-->" + AppController.get(getActivityContext()).getGson().toJson(object));
                            startActivity(new Intent(getActivityContext(), ScoreActivity.class));
                            finish();
                        }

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
        L.d("Submitted answers-->" + AppController.get(PlayHomework.this).getGson().toJson(alltrack));
    }


    // show loading
    private void showloading() {
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    // hide loading
    private void hideloading() {
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void showerror(String msg) {
        // The error view appears only when no pages are loaded, so a failed submit leaves the quiz
        // on screen rather than covering it.
        if (CONTENT.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A cancelled call is what onStart looks for when it decides to reload the questions.
        if (call != null)
            call.cancel();
        Checker.stopMedia();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_dynamic_quiz;
    }

    @Override
    protected void onStart() {
        super.onStart();
        stime = Calendar.getInstance().getTimeInMillis();
        // Reloads only when a request was cancelled by onStop before it could succeed.
        if (call != null && call.isCanceled())
            loadData();
    }

    @Override
    protected void onDestroy() {
        // Another instance may have replaced the static slider in the meantime, so it is cleared
        // only if it is still this activity's own view.
        if (slider != null && slider == findViewById(R.id.slider))
            slider = null;
        super.onDestroy();
    }
}
