/*
 * Shows a practice exam's answer sheet, which is fetched from the service with the intent extra
 * "masterid" and rendered as HTML in a WebView. loadData moves the screen through three view
 * states: loading, content or error. The error view's tap calls loadData again. Separately, a
 * Handler-driven timer adds up how long the screen is visible between onStart and onStop, and
 * onDestroy reports that total as a duration event.
 */
package com.soldedor.midasprincipal.practiceexam;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

public class AnswerSheetActivity extends BaseActivity {

    // Views are bound by AnswerSheetActivity$$ViewBinder
    WebView summery_txt;
    ErrorView error_msg;
    ProgressBar loading_spinner;
    ScrollView containers;

    @Override
    public Activity getActivityContext(){
        return this;
    }

    @Override
    public int myLayout(){
        return R.layout.activity_answer_sheet;
    }

    @Override
    public void activityCreated(){
        pageTitle("Practice Exam - Answer Sheet",null,true);
        loadData();
    }

    @Override
    public void endActivity(){
        finish();
    }

    /**
     * Runs when the screen is created and again on each tap of the error view. On success the JSON
     * is parsed in filldata. On error, code 1 shows the server's message and type, and any other
     * code shows a tap-to-reload prompt.
     */
    public void loadData(){
        showloading();

        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getAnswerSheet(getIntent().getStringExtra("masterid")))
                .start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                if (getActivityContext() != null)
                    filldata(jsonObject.toString());
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {
                    hideloading();
                    if (code == 1) {
                        error_msg.setType(type);
                        showerror(message);
                    } else {
                        error_msg.setType("T");
                        showerror(getString(R.string.tap_to_reload));
                    }
                }
            }
        });
    }

    private void filldata(String json) {
        hideloading();
        // The JsonObject is turned back into a string and parsed with the app's shared Gson into
        // SummaryResponse, whose response is the HTML body.
        SummaryResponse responce=AppController.get(getActivityContext()).getGson().fromJson(json,SummaryResponse.class);
        // The type is lowercased first, so "Success" or "SUCCESS" also count as success. Any other
        // type shows the server message with error type "S".
        if (responce.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            setData(responce.getResponse());
        } else {
            error_msg.setType("S");
            showerror(responce.getMessage());
        }
    }

    /**
     * Only one of spinner, content and error view is visible at a time. hideloading reveals the
     * content, and showerror hides it again.
     */
    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        containers.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        containers.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    private void showerror(String msg) {
        error_msg.setError(msg);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        containers.setVisibility(View.GONE);
    }

    /**
     * Fixes ResponseObject's payload type to String, so getResponse hands setData the raw HTML.
     */
    public class SummaryResponse extends ResponseObject<String> {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * timeSwapBuff holds the visible time from finished spans, and updatedTime is the running
     * total that gets reported. For example, a start at uptime 1000 and a stop at 6000 leave
     * timeSwapBuff at 5000. A restart at 10000 followed by a tick at 12000 gives updatedTime 7000.
     */
    long timeSwapBuff = 0L;
    boolean timerstatus = false;
    private long startTime = 0L;
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long updatedTime = 0L;

    // Restarts the timer whenever it is not running
    private Runnable checkerThread = new Runnable() {

        @Override
        public void run() {
            if (timerstatus == false) {
                starttimer();
            }
            customHandler.postDelayed(this, 1000);
        }

    };

    /**
     * Resets startTime so that only the new span is measured, cancels the checker so it cannot
     * restart the timer twice, and posts the first tick at once.
     */
    public void starttimer() {
        timerstatus = true;
        startTime = SystemClock.uptimeMillis();
        stopchecker();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * Adds the span since startTime into timeSwapBuff. It then removes pending ticks, so no later
     * tick adds that span again.
     */
    public void stoptimer() {
        timerstatus = false;
        timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
        timeSwapBuff += timeInMilliseconds;
        updatedTime = timeSwapBuff;
        customHandler.removeCallbacks(updateTimerThread);
        startchecker();
    }

    public void startchecker() {
        customHandler.postDelayed(checkerThread, 0);
    }

    public void stopchecker() {
        customHandler.removeCallbacks(checkerThread);
    }

    private Runnable updateTimerThread = new Runnable() {

        // Each tick recomputes the total from the buffer plus the current span and reschedules
        // itself. The chain ends once timerstatus is false.
        public void run() {
            if (timerstatus) {
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
                updatedTime = timeSwapBuff + timeInMilliseconds;

                customHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // stoptimer posts the checker, so stopchecker must follow it. Without that, the checker
        // would restart the timer while the activity is stopped.
        stoptimer();
        stopchecker();

    }

    @Override
    protected void onStart() {
        super.onStart();
        starttimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable on this handler, both timer ticks and
        // checker. updatedTime, last set by stoptimer in onStop, is sent as a string.
        customHandler.removeCallbacksAndMessages(null);
        TrackEvent.TrackDuration(this,getPref("tempSubject"),getPref("tempChapter"),"PE","Answer",""+updatedTime);
    }


    private void setData(String summary) {
        String reading_list=summary.trim();
        summery_txt.getSettings().setJavaScriptEnabled(true);
        summery_txt.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>"+reading_list+"</body></HTML>", "text/html", "UTF-8", "");

    }
}
