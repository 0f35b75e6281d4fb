/*
 * Shows one true/false question inside the homework player and times how long it stays on screen.
 * activityCreated loads the animations and calls loadData, which requests the question for the
 * "id" argument together with the stored answer log. filldata then renders the question HTML in a
 * WebView, sets the button labels, records the correct answer in the PlayHomework.alltrack entry
 * at position, and loads an optional hint. The host calls fragmentIsVisible and fragmentGone,
 * which start and stop a Handler-driven timer that counts only while
 * PlayHomework.slider.isTimerOn() is true and writes the elapsed milliseconds into the same
 * alltrack entry. Taps, callHint and checkAns recolour the buttons, and checkAns appends each
 * result to a JSON log kept in shared preferences.
 */
package com.soldedor.midasprincipal.myhomework.play.tf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.eclass.questionandanswer.QAObject;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.myhomework.play.PlayHomework;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import butterknife.BindView;
import butterknife.OnClick;
import im.delight.android.webview.AdvancedWebView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TrueFalseFragment extends BaseFragment {
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.true_img)
    ImageView true_img;
    @BindView(R.id.false_img)
    ImageView false_img;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.questio_text)
    AdvancedWebView questio_text;
    @BindView(R.id.hint_text)
    WebView hint_text;
    @BindView(R.id.question_content)
    RelativeLayout question_content;
    @BindView(R.id.true_btn)
    TextView true_btn;
    @BindView(R.id.false_btn)
    TextView false_btn;
    @BindView(R.id.hint_content)
    LinearLayout hint_content;
    @BindView(R.id.menucont)
    RelativeLayout menucont;
    @BindView(R.id.q_content)
    CardView q_content;
    @BindView(R.id.timer)
    public TextView timer;


    /**
     * Kept so onStop can cancel an in-flight request and onStart can reissue it; set to null once
     * a response succeeds.
     */
    Call<JsonObject> call;
    Animation slideup, slidedown, animShake;
    /**
     * Read from the "postion" argument; it indexes PlayHomework.alltrack and sets the number shown
     * before the question.
     */
    int position;
    /**
     * questionSound becomes true only when the response carries an audio URL; fragmentVisible is
     * flipped by fragmentIsVisible and fragmentGone.
     */
    Boolean questionSound = false, fragmentVisible = false;
    String soundUrl = null;
    QAFragmentResponse mresponse;

    @Override
    public int myLayout() {
        return R.layout.fragement_truefalse;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // The argument key is spelled "postion", and whoever builds this fragment must use that
        // same key.
        position = getArguments().getInt("postion");
        slideup = AnimationUtils.loadAnimation(getActivityContext(),
                R.anim.enter);
        slidedown = AnimationUtils.loadAnimation(getActivityContext(),
                R.anim.exit);
        animShake = AnimationUtils.loadAnimation(getActivityContext(), R.anim.shake);
        menucont.setVisibility(View.VISIBLE);
        timer.setTypeface(TypefaceHelper.getBold(getActivity()));
        // Runs only after the animations are loaded, because a failed load calls showhint and
        // hidehint paths that rely on them.
        loadData();
    }

    /**
     * answer and selected gate checkAns, disable is set once the result has been revealed, and
     * hintpresent decides whether showhint may open the hint panel.
     */
    Boolean answer = false, selected = false, disable = false, hintpresent = false;
    private long startTime = 0L;
    /**
     * timeSwapBuff sums earlier runs, timeInMilliseconds is the current run, and updatedTime is
     * their total; for example, 40 s shown, then hidden, then 15 s more gives 40000 + 15000 =
     * 55000.
     */
    long timeInMilliseconds = 0L, timeSwapBuff = 0L, updatedTime = 0L;
    private Handler customHandler = new Handler();

    /**
     * Returns the last total the tick computed, so the value stays frozen while the timer is
     * stopped.
     */
    public long gettotaltime() {
        return updatedTime;
    }

    /**
     * Measures the new run from now and cancels the checker so only one loop drives the timer,
     * then posts the first tick with no delay.
     */
    public void starttimer() {
        timerstatus = true;
        startTime = SystemClock.uptimeMillis();
        stopchecker();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * Folds the current run into timeSwapBuff and zeroes it so a later start does not count it
     * twice, then hands over to the checker.
     */
    public void stoptimer() {
        timerstatus = false;
        timeSwapBuff += timeInMilliseconds;
        timeInMilliseconds = 0L;
        customHandler.removeCallbacks(updateTimerThread);
        startchecker();
    }

    boolean timerstatus = false;

    public void startchecker() {
        customHandler.postDelayed(checkerThread, 0);
    }

    public void stopchecker() {
        customHandler.removeCallbacks(checkerThread);
    }

    /**
     * Ticks once per second and re-reads the slider each time: if the timer was switched off it
     * stops and falls back to polling, and if it is on but not marked running it restarts.
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            if (!PlayHomework.slider.isTimerOn()) {
                stoptimer();
            } else if (PlayHomework.slider.isTimerOn() && !timerstatus) {
                starttimer();
            }
            if (PlayHomework.slider.isTimerOn()) {
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
                updatedTime = timeSwapBuff + timeInMilliseconds;
                // The duration is stored as a string of total milliseconds.
                PlayHomework.alltrack.get(position).setDuration((updatedTime) + "");
                // Example: updatedTime 125400 gives 125 seconds, which is 2 minutes and 5 seconds,
                // shown as "2:05".
                int secs = (int) (updatedTime / 1000);
                int mins = secs / 60;
                secs = secs % 60;
                timer.setText(mins + ":" + String.format("%02d", secs));
                customHandler.postDelayed(this, 1000);
            }
        }
    };
    // Keeps polling until the slider turns the timer on, then starts counting
    private Runnable checkerThread = new Runnable() {
        public void run() {
            // Polling ends once the fragment is hidden or the timer is running, so the checker
            // that stoptimer starts from fragmentGone exits on its first run.
            if (!fragmentVisible || timerstatus) return;
            if (PlayHomework.slider.isTimerOn()) {
                starttimer();
            } else {
                customHandler.postDelayed(this, 1000);
            }
        }
    };

    @OnClick(R.id.questio_text)
    public void questionSound() {
        // Plays only while the fragment is visible and the loaded question has an audio URL.
        if (fragmentVisible && questionSound)
            Checker.onlinesound(getContext(), soundUrl);
    }

    /**
     * Fills the true button, returns the false button to its outline style, and stores true as
     * this question's choice in alltrack.
     */
    @OnClick(R.id.true_btn)
    public void selectTrue() {
        false_btn.setBackground(getResources().getDrawable(R.drawable.outline));
        false_btn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        true_btn.setBackgroundColor(getResources().getColor(R.color.gray_1));
        true_btn.setTextColor(getResources().getColor(android.R.color.white));
        PlayHomework.alltrack.get(position).setTfanswer(true);
    }

    /**
     * Mirror of selectTrue: fills the false button and stores false as the choice.
     */
    @OnClick(R.id.false_btn)
    public void selectFalse() {
        true_btn.setBackground(getResources().getDrawable(R.drawable.outline));
        true_btn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        false_btn.setBackgroundColor(getResources().getColor(R.color.gray_1));
        false_btn.setTextColor(getResources().getColor(android.R.color.white));
        PlayHomework.alltrack.get(position).setTfanswer(false);

    }

    /**
     * Returns both buttons to the outlined style, hides the tick images and the hint, and clears
     * the answer flags.
     */
    public void resetAll() {
        hidehint();
        disable = false;
        selected = false;
        answer = false;
        true_img.setVisibility(View.GONE);
        false_img.setVisibility(View.GONE);
        true_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.outline));
        true_btn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        false_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.outline));
        false_btn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Opens the hint and marks the correct button green with a tick; an answer of "y" in any case
     * means True, and any other value marks False.
     */
    public void callHint() {

        showhint();
        disable = true;
        try {
            if (mresponse.getResponse().getAnswer().toLowerCase().equals("y")) {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                true_img.setImageDrawable(getResources().getDrawable(R.drawable.tick));
                true_img.setVisibility(View.VISIBLE);
            } else {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                false_img.setImageDrawable(getResources().getDrawable(R.drawable.tick));
                false_img.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Acts only when selected is set, and compares the choice with the answer letter; for example,
     * an answer of "Y" with a choice of false turns the false button red and logs "N". An answer
     * other than y or n matches no branch and logs nothing.
     */
    public void checkAns() {
        String questionId = getArguments().getString("id");
        if (selected) {
            disable = true;
            if (mresponse.getResponse().getAnswer().toLowerCase().equals("y") && answer) {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(questionId, "Y");
            } else if (mresponse.getResponse().getAnswer().toLowerCase().equals("n") && !answer) {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(questionId, "Y");
            } else if (mresponse.getResponse().getAnswer().toLowerCase().equals("y") && !answer) {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(questionId, "N");
            } else if (mresponse.getResponse().getAnswer().toLowerCase().equals("n") && answer) {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(questionId, "N");
            }
        }
    }


    /**
     * Reads the JSON array stored under "truefalseTrack" (or "[]" if none is stored), appends an
     * entry of the form {time to the millisecond, questionid, iscorrect}, and writes the whole
     * array back with setPref.
     */
    public void trackarray(String questionId, String checked) {
        String arraydata = SharedPreferencesHelper.getSharedPreferences(getActivityContext(), "truefalseTrack", "[]");
        try {
            JSONArray jsonArray = new JSONArray(arraydata);
            JsonObject jObj = new JsonObject();
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String strDate = sdf.format(c.getTime());
            jObj.addProperty("time", strDate);
            jObj.addProperty("questionid", questionId);
            jObj.addProperty("iscorrect", checked);
            // The Gson object is converted through its string form because the array is an
            // org.json JSONArray.
            jsonArray.put(new JSONObject(jObj.toString()));
            setPref("truefalseTrack", jsonArray.toString());
            L.d("Ctime:--" + Calendar.getInstance().getTimeInMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also bound to taps on error_msg, so the error text acts as a retry; the request sends the
     * question id, the stored answer log, the type "TF", and the chapter and subject ids.
     */
    @OnClick(R.id.error_msg)
    public void loadData() {
        showloading();
        String questionId = getArguments().getString("id");
        SetRequest sr = new SetRequest();
        call = AppController.getService1(getActivityContext())
                .getFillInTheBlankQuestion(questionId, getPref("truefalseTrack"),
                        "TF", PlayHomework.chapterid, PlayHomework.subjectid);
        sr.get(getActivityContext()).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                // Clearing call means onStart will not repeat a request that already finished.
                TrueFalseFragment.this.call = null;
                // The activity check skips rendering when the response arrives after the fragment
                // has detached.
                if (getActivityContext() != null) filldata(jsonObject.toString());
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {
                    hideloading();
                    // Code 1 shows the server's own message; any other failure shows the generic
                    // tap-to-reload text.
                    if (code == 1) showerror(message);
                    else showerror(getString(R.string.tap_to_reload));
                }
            }
        });
    }

    /**
     * Animates the hint in only when it is currently hidden and the response carried a hint.
     */
    public void showhint() {
        if (hint_content.getVisibility() == View.GONE && hintpresent) {
            hint_content.startAnimation(slideup);
            hint_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always plays the exit animation, even if the hint is already gone.
     */
    public void hidehint() {
        hint_content.startAnimation(slidedown);
        hint_content.setVisibility(View.GONE);
    }

    private void filldata(String data) {
        if (getActivityContext() != null) {
            mresponse = AppController.get(getActivityContext()).getGson().fromJson(data, QAFragmentResponse.class);
            // The type check ignores case; any other type shows the response message as an error.
            if (mresponse.getType().toLowerCase().equals("success")) {
                error_msg.setVisibility(View.GONE);
                if (mresponse.getResponse().getQuestionaudio() != null) {
                    soundUrl = mresponse.getResponse().getQuestionaudio();
                    questionSound = true;
                }
                // If the fragment is already visible when the data arrives, the audio starts now;
                // otherwise fragmentIsVisible plays it later.
                if (fragmentVisible && questionSound)
                    Checker.onlinesound(getContext(), soundUrl);
                if (QuizesActivity.isnepali) {
                    true_btn.setText("ठिक");
                    false_btn.setText("बेठिक");
                } else {
                    true_btn.setText("True");
                    false_btn.setText("False");
                }
                StringBuffer sb = new StringBuffer("" +
                        "<HTML><HEAD>" +
                        "<link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                        "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" />" +
                        "</HEAD><body>");
                sb.append("<style>img{ width:100% !important;  height:auto !important; }</style>");
                Bundle bundle = getArguments();
                // The question number is position + 1, so position 0 shows "1."; in Nepali mode
                // the label comes from URLs.nepnum at that same index.
                sb.append("<span style=\"float:left !important;\">" + (QuizesActivity.isnepali ? URLs.nepnum[bundle.getInt("postion") + 1] : (bundle.getInt("postion") + 1) + "") + ".&nbsp;" +
                        "</span><div style=\"margin-left:25px\">" + mresponse.getResponse().getQuestion().trim() + "</div>");
                sb.append("</body></HTML>");
                questio_text.getSettings().setJavaScriptEnabled(true);
                // onPageFinished swaps the spinner for the content; returning true from
                // shouldOverrideUrlLoading keeps any link tapped inside the question from
                // navigating away.
                questio_text.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        hideloading();
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        showerror(getString(R.string.no_connection));
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return true;
                    }
                });
                // The correct answer is written into alltrack as this question's initial value;
                // selectTrue or selectFalse overwrite it.
                PlayHomework.alltrack.get(position).setTfanswer(mresponse.getResponse().getAnswer().trim().toLowerCase().equals("y"));
                questio_text.loadDataWithBaseURL("file:///android_asset/", sb.toString(), "text/html", "UTF-8", "");
                questio_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        questionSound();
                    }
                });
                try {
                    // A hint is used only when the trimmed reason is longer than 2 characters; a
                    // null reason throws and is caught below, leaving hintpresent false.
                    if (mresponse.getResponse().getReason().trim().length() > 2) {
                        String hint = mresponse.getResponse().getReason().trim();
                        hint_text.getSettings().setJavaScriptEnabled(true);
                        hint_text.loadDataWithBaseURL("file:///android_asset/", "" +
                                "<HTML><HEAD>" +
                                "<link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" />" +
                                "</HEAD>" +
                                "<body>" +
                                "<style>img{ max-width:100% !important; height:auto !important; }</style>"
                                + hint + "" +
                                "</body></HTML>", "text/html", "UTF-8", "");
                        hintpresent = true;
                    } else {
                        hintpresent = false;
                    }
                } catch (NullPointerException npe) {
                    hintpresent = false;
                }
            } else {
                showerror(mresponse.getMessage());
            }
        }
    }

    /**
     * Loading state: only the spinner is visible.
     */
    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        question_content.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        true_btn.setVisibility(View.GONE);
        false_btn.setVisibility(View.GONE);
    }

    /**
     * Content state: the question and both buttons are visible, and the error and spinner are
     * hidden.
     */
    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        question_content.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        true_btn.setVisibility(View.VISIBLE);
        false_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Error state: only the message is visible, and because it is clickable it lets the user retry
     * through loadData.
     */
    private void showerror(String msg) {
        error_msg.setText(msg);
        error_msg.setVisibility(View.VISIBLE);

        loading_spinner.setVisibility(View.GONE);
        question_content.setVisibility(View.GONE);

        true_btn.setVisibility(View.GONE);
        false_btn.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only a request that onStop cancelled; a finished request has already reset call
        // to null.
        if (call != null && call.isCanceled()) loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call != null) call.cancel();
    }


    /**
     * The concrete type Gson parses the response into in filldata.
     */
    public class QAFragmentResponse extends ResponseObject<QAObject> {

    }

    /**
     * Called by the host when this page is shown; starts the timer and replays the question audio
     * if there is any.
     */
    @Override
    public void fragmentIsVisible() {
        fragmentVisible = true;
        starttimer();
        if (questionSound)
            Checker.onlinesound(getContext(), soundUrl);
    }

    /**
     * Stops the timer and any playing audio when the page leaves the screen.
     */
    @Override
    public void fragmentGone() {
        fragmentVisible = false;
        stoptimer();
        Checker.stopMedia();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes every pending tick and checker runnable so none runs after the fragment has
        // detached.
        customHandler.removeCallbacksAndMessages(null);
        questio_text.clearHistory();
        questio_text.clearCache(true);
        questio_text.clearView();
        questio_text.destroy();
        questio_text = null;
        hint_text.clearHistory();
        hint_text.clearCache(true);
        hint_text.clearView();
        hint_text.destroy();
        hint_text = null;
    }
}
