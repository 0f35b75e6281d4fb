/*
 * Shows one true/false question parsed from the JSON string in the "id" argument, renders the
 * question and its explanation as HTML in web views, and grades the learner's choice.
 * activityCreated loads the animations and then calls loadData and filldata, which parse the
 * question into mresponse, set the button labels, load the HTML and decide whether a hint exists.
 * The web view's page callback then reveals the content. selectTrue and selectFalse compare the
 * choice with mresponse's answer, colour the button, play a sound, and call trackarray. trackarray
 * appends a timed record to shared preferences, timed from the static start time on
 * OfflineTrueFalseActivity. The disable flag allows one answer per question until resetAll.
 */
package com.soldedor.midasprincipal.offlineeclass.truefalse;

import android.app.Activity;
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
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import im.delight.android.webview.AdvancedWebView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OfflineTrueFalseFragment extends BaseFragment {

    /**
     * questionSound becomes true once the question has audio, and fragmentVisible becomes true
     * when fragmentIsVisible is called. Playback needs both to be true.
     */
    Boolean questionSound = false,fragmentVisible=false;
    String soundUrl = null;
    ImageView true_img, false_img;
    Call<JsonObject> call;
    /**
     * answer is the side last chosen (true means the True button), selected records that a choice
     * was made, and disable blocks any further choice.
     */
    Boolean answer = false, selected = false,disable=false;

    TextView error_msg;
    ProgressBar loading_spinner;
    AdvancedWebView questio_text;
    WebView hint_text;
    RelativeLayout question_content;
    TextView true_btn;
    TextView false_btn;
    LinearLayout hint_content;
    CardView q_content;

    /**
     * Holds the parsed question. selectTrue, selectFalse and checkAns dereference it, so they rely
     * on filldata having run first.
     */
    QAObject mresponse;

    Animation slideup,slidedown,animShake;
    /**
     * Set by filldata when the explanation text is long enough to show as a hint.
     */
    Boolean hintpresent=false;

    /**
     * qid is the "id" argument, which is the same string that loadData parses as the question
     * JSON. An answer of "y" in any letter case makes True correct, and any other value counts as
     * wrong. A wrong choice gets a cross and a shake, and the hint is not shown.
     */
    public void selectTrue() {
        String qid = getArguments().getString("id");
        // Once disable is set, later taps on either button are ignored until resetAll clears it.
        if(!disable) {
            selected = true;
            answer = true;
            disable = true;
            if (mresponse.getAnswer().toLowerCase().equals("y")) {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                true_img.setImageDrawable(getResources().getDrawable(R.drawable.tick));
                true_img.setVisibility(View.VISIBLE);
                trackarray(qid, "Y");
                // With no audio on the question, Checker's built-in sound plays. Otherwise the
                // audio path is resolved against OfflineTrueFalseActivity.offlineuri.
                if (mresponse.getIscorrectaudio() == null)
                    Checker.correctsound(getContext());
                else
                    Checker.offlinesound(getActivityContext(), Checker.filterUrl(getActivityContext(), mresponse.getIscorrectaudio(), OfflineTrueFalseActivity.offlineuri));

                showhint();
            } else {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                true_img.setImageDrawable(getResources().getDrawable(R.drawable.cross));
                true_img.setVisibility(View.VISIBLE);
                true_btn.startAnimation(animShake);
                true_img.startAnimation(animShake);
                if (mresponse.getIsincorrectaudio() == null)
                    Checker.wrongsound(getContext());
                else
                    Checker.offlinesound(getActivityContext(), Checker.filterUrl(getActivityContext(), mresponse.getIsincorrectaudio(), OfflineTrueFalseActivity.offlineuri));

                trackarray(qid, "N");
            }


        }
    }

    /**
     * Returns the page to its unanswered state. hidehint plays its slide-down animation even if
     * the hint is already hidden.
     */
    public void resetAll(){

        hidehint();
        disable=false;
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
     * Reveals the correct side without recording a result: it shows the hint, locks the choices
     * and marks the correct button green with a tick. Any exception, for example mresponse still
     * being null, is swallowed, which leaves only the hint shown and the choices locked.
     */
    public void callHint(){
        showhint();

        disable=true;

        try{
            if (mresponse.getAnswer().toLowerCase().equals("y")) {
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
        }catch (Exception e){

        }


    }


    /**
     * Mirrors selectTrue, with an answer of "n" counting as correct. On a correct choice the hint
     * slides in before the result is recorded.
     */
    public void selectFalse() {
        String qid = getArguments().getString("id");
        if(!disable) {
            selected = true;
            answer = false;
            disable = true;
            if (mresponse.getAnswer().toLowerCase().equals("n")) {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                false_img.setImageDrawable(getResources().getDrawable(R.drawable.tick));
                false_img.setVisibility(View.VISIBLE);

                showhint();
                trackarray(qid, "Y");

                if (mresponse.getIscorrectaudio() == null)
                    Checker.correctsound(getContext());
                else
                    Checker.offlinesound(getActivityContext(), Checker.filterUrl(getActivityContext(), mresponse.getIscorrectaudio(), OfflineTrueFalseActivity.offlineuri));


            } else {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                false_img.setImageDrawable(getResources().getDrawable(R.drawable.cross));
                false_img.setVisibility(View.VISIBLE);
                false_btn.startAnimation(animShake);
                false_img.startAnimation(animShake);

                if (mresponse.getIsincorrectaudio() == null)
                    Checker.wrongsound(getContext());
                else
                    Checker.offlinesound(getActivityContext(), Checker.filterUrl(getActivityContext(), mresponse.getIsincorrectaudio(), OfflineTrueFalseActivity.offlineuri));

                trackarray(qid, "N");
            }
        }
    }


    /**
     * Re-grades the stored choice by colour and record only, with no images or sound. For example,
     * an answer of "y" with answer false turns the False button red and records "N". If the answer
     * is neither y nor n, no branch runs and only disable is set.
     */
    public void checkAns() {
        String qid = getArguments().getString("id");
        if (selected) {
            disable=true;
            if (mresponse.getAnswer().toLowerCase().equals("y") && answer) {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(qid, "Y");

            } else if (mresponse.getAnswer().toLowerCase().equals("n") && !answer) {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(qid, "Y");

            } else if (mresponse.getAnswer().toLowerCase().equals("y") && !answer) {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(qid, "N");
            } else if (mresponse.getAnswer().toLowerCase().equals("n") && answer) {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(qid, "N");
            }
        }


    }

    // Appends the answer with its time taken to the stored tracking list and restarts the timer
    public void trackarray(String qid,String isPositive){
        // Reads the list stored under "truefalseTrack". The "[]" default means the first call
        // starts from an empty array.
        String sp = SharedPreferencesHelper.getSharedPreferences(getActivityContext(), "truefalseTrack", "[]");

        try {
            JSONArray jsonArray = new JSONArray(sp);
            JsonObject jsonObject = new JsonObject();
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String date = simpledateformat.format(calendar.getTime());


            jsonObject.addProperty("time", date);
            // duration is the milliseconds since stime. For example, with stime 10000 and now
            // 13500, the duration is 3500.
            jsonObject.addProperty("duration", Long.valueOf(Calendar.getInstance().getTimeInMillis()-OfflineTrueFalseActivity.stime));
            jsonObject.addProperty("questionid", qid);
            jsonObject.addProperty("iscorrect", isPositive);
            // The Gson object goes through its JSON text because the org.json array only holds
            // org.json values.
            jsonArray.put(new JSONObject(jsonObject.toString()));
            setPref("truefalseTrack", jsonArray.toString());

            L.d("Dtime:--"+(Calendar.getInstance().getTimeInMillis()-OfflineTrueFalseActivity.stime));
            L.d("Stime:--"+OfflineTrueFalseActivity.stime);
            L.d("Ctime:--"+Calendar.getInstance().getTimeInMillis());
            // Resetting stime makes the next answer's duration count from this moment. If a
            // JSONException is thrown earlier, this reset is skipped, so the next duration also
            // covers this question.
            OfflineTrueFalseActivity.stime = Calendar.getInstance().getTimeInMillis();
            L.d("Changedtime:--"+OfflineTrueFalseActivity.stime);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Also runs from a tap on the error message, so it must be safe to repeat; each call re-parses
     * the argument and reloads both web views.
     */
    public void loadData() {
        String jsonString = getArguments().getString("id");
        L.d("loadData: " + jsonString);
        filldata(jsonString);

    }

    @Override
    public void activityCreated() {
        // The animations are loaded before loadData because showhint, hidehint and the
        // wrong-answer shake all use them.
        slideup = AnimationUtils.loadAnimation(this.getActivityContext(), R.anim.enter);
        slidedown = AnimationUtils.loadAnimation(this.getActivityContext(), R.anim.exit);
        animShake = AnimationUtils.loadAnimation(this.getActivityContext(),R.anim.shake);
        loadData();

    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }


    /**
     * Plays only when the page is visible and the question has audio, so a tap on a question
     * without audio does nothing.
     */
    public void questionSound() {
        if (fragmentVisible&&questionSound)
            Checker.offlinesound(getContext(),Checker.filterUrl(getActivityContext(), soundUrl, OfflineTrueFalseActivity.offlineuri));
    }



    public void showhint(){
        // The hint slides in only if it is hidden and an explanation exists. A repeat call while
        // it is visible does nothing.
        if(hint_content.getVisibility()==View.GONE) {
            if (hintpresent) {
                hint_content.startAnimation(slideup);
                hint_content.setVisibility(View.VISIBLE);
            }
        }


    }

    public void hidehint(){
        hint_content.startAnimation(slidedown);
        hint_content.setVisibility(View.GONE);

    }



    private void filldata(String object) {

        if (getActivityContext() != null) {
            // Parses with the shared Gson instance from AppController. The argument string is the
            // whole question object.
            mresponse = AppController.get(getActivityContext()).getGson().fromJson(object, QAObject.class);

            if (mresponse.getQuestionaudio() != null) {
                soundUrl = mresponse.getQuestionaudio();
                questionSound = true;
            }

            // Covers the case where the page became visible before the data loaded.
            // fragmentIsVisible covers the opposite order.
            if (fragmentVisible && questionSound)
                Checker.offlinesound(getContext(),Checker.filterUrl(getActivityContext(), soundUrl, OfflineTrueFalseActivity.offlineuri));

            if (QuizesActivity.isnepali) {
                true_btn.setText("ठिक");
                false_btn.setText("बेठिक");

            }
            else {
                true_btn.setText("True");
                false_btn.setText("False");

            }

            String qHtml = "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                    "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>";
            // The number prefix is the "postion" argument plus one, so 0 shows "1.". When isnepali
            // is set, the prefix comes from URLs.nepnum at that same index. Images are forced to
            // full width.
            String questionPart = qHtml + "<style>img{ width:100% !important;  height:auto !important; }" +
                    "</style><span style=\"float:left !important;\">" + (QuizesActivity.isnepali ? URLs.nepnum[getArguments().getInt("postion") + 1]
                    : (getArguments().getInt("postion") + 1) + "") + ".&nbsp;</span><div style=\"margin-left:25px\">" + Checker.filterUrl(getActivityContext(), (mresponse.getQuestion().trim()), OfflineTrueFalseActivity.offlineuri) + "</div>" + "</body></HTML>";

            questio_text.getSettings().setJavaScriptEnabled(true);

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
                    // Returning true keeps the web view from following links tapped inside the
                    // question.
                    return true;
                }

            });
            // The asset base URL lets the math.css and mathmml.css links resolve from the app's
            // assets.
            questio_text.loadDataWithBaseURL("file:///android_asset/", questionPart, "text/html", "UTF-8", "");
            // Replaces the listener the binder attached. Both listeners call questionSound.
            questio_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionSound();
                }
            });

            try{

                // The explanation counts as present only when it is longer than 2 characters after
                // trimming, so "ok" gives no hint. A null reason throws the NullPointerException
                // caught below.
                if (mresponse.getReason().trim().length() > 2) {
                    String temp = mresponse.getReason().trim();

                    hint_text.getSettings().setJavaScriptEnabled(true);

                    hint_text.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                            "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body><style>img{ max-width:100% !important; height:auto !important; }</style>" + temp + "</body></HTML>", "text/html", "UTF-8", "");
                    hintpresent=true;

                } else {
                    hintpresent=false;
                }
            }catch (NullPointerException e){
                hintpresent=false;
            }

        }

    }


    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        question_content.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        true_btn.setVisibility(View.GONE);
        false_btn.setVisibility(View.GONE);
    }

    /**
     * Runs from onPageFinished and shows the question and both buttons in place of the spinner.
     */
    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        question_content.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        true_btn.setVisibility(View.VISIBLE);
        false_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when the question web view reports a load error. It shows the message and hides the
     * spinner, the question and both buttons.
     */
    private void showerror(String errormsg) {
        error_msg.setText(errormsg);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        question_content.setVisibility(View.GONE);
        true_btn.setVisibility(View.GONE);
        false_btn.setVisibility(View.GONE);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Only a request stored in call is cancelled. When it is null, stopping has no network
        // effect.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public int myLayout() {
        return R.layout.fragement_truefalse;
    }


    @Override
    public void fragmentIsVisible() {
        fragmentVisible = true;
        if (questionSound)
            Checker.offlinesound(getContext(),Checker.filterUrl(getActivityContext(), soundUrl, OfflineTrueFalseActivity.offlineuri));
    }

    @Override
    public void fragmentGone() {
        // Stops any question or feedback audio when the page leaves view.
        Checker.stopMedia();
    }

    @Override
    public void onDetach() {
        // Clears the history and cache of both web views, destroys them and drops the references.
        super.onDetach();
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


    /**
     * Retrofit response wrapper typed to carry a QAObject payload.
     */
    public class QAFragmentResponse extends ResponseObject<QAObject> {
    }


}
