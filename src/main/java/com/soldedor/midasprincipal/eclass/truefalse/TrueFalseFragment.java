/*
 * Shows one true/false question inside a quiz, loads it from a server, grades the taps and records
 * each graded answer in shared preferences. activityCreated loads the animations and calls
 * loadData. loadData shows a spinner and sends the question id together with the stored answer
 * track. filldata parses the reply, labels the buttons, renders the question and optional hint as
 * HTML in web views, and decides whether a hint exists. selectTrue and selectFalse compare the tap
 * with the expected "y" or "n", colour the button, play a sound and append a record via
 * trackarray. The visibility callbacks start and stop the question audio and reset the grading
 * state.
 */
package com.soldedor.midasprincipal.eclass.truefalse;

import android.app.Activity;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import im.delight.android.webview.AdvancedWebView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TrueFalseFragment extends BaseFragment
{

    /**
     * Shows load failures, and the binder wires a tap on it to loadData, so the user can retry.
     */
    @BindView(R.id.error_msg)
    TextView          error_msg;
    /**
     * Set by filldata, and the answer-handling methods read the expected answer and the audio urls
     * from it.
     */
    QAFragmentResponse mresponse;

    /**
     * Holds the request that is in flight. A successful reply sets it back to null, so a non-null
     * value after onStop means a load that had not finished.
     */
    Call<JsonObject> call;

    @BindView(R.id.true_img)
    ImageView     true_img;
    @BindView(R.id.false_img)
    ImageView     false_img;
    @BindView(R.id.loading_spinner)
    ProgressBar   loading_spinner;
    /**
     * questionSound becomes true only when a reply carries question audio, and soundUrl then holds
     * that url. The field shares its name with the questionSound method.
     */
    Boolean       questionSound    = false;
    /**
     * Set by fragmentIsVisible and fragmentGone, and audio plays only while this and questionSound
     * are both true.
     */
    Boolean       fragmentVisible  = false;
    String        soundUrl         = null;
    Animation     slideup;
    Animation     slidedown;
    Animation     animShake;
    @BindView(R.id.questio_text)
    AdvancedWebView questio_text;
    @BindView(R.id.hint_text)
    WebView         hint_text;
    @BindView(R.id.question_content)
    RelativeLayout  question_content;

    @OnClick(R.id.questio_text)
    public void questionSound()
    {
        // Tapping the question replays its audio only on the visible page and only when audio
        // exists.
        if (fragmentVisible && questionSound)
        {
            Checker.onlinesound(getContext(), soundUrl);
        }

    }


    @Override
    public void onStop()
    {
        super.onStop();
        if (call != null)
        {
            // Cancelling here leaves call non-null and marked cancelled, and onStart checks for
            // that state.
            call.cancel();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Only a load that was cancelled is restarted. A finished load left call null, and a
        // failed load was not cancelled, so neither one reloads here.
        if (call != null && call.isCanceled())
        {
            loadData();
        }
    }

    @Override
    public void fragmentIsVisible()
    {
        fragmentVisible = true;
        if (questionSound)
        {
            // Covers a reply that arrived before the page became visible, when filldata could not
            // play the audio yet.
            Checker.onlinesound(getContext(), soundUrl);
        }
    }

    @Override
    public void fragmentGone()
    {
        fragmentVisible = false;
        Checker.stopMedia();
        // Clears the colours, icons and flags, so the question looks unanswered when the user
        // comes back to it.
        resetAll();
    }

    /**
     * selected records that a button was tapped and is read by checkAns together with answer.
     * disable blocks further taps. resetAll clears all three.
     */
    Boolean answer   = false;
    Boolean selected = false;
    Boolean disable  = false;

    @OnClick(R.id.true_btn)
    public void selectTrue()
    {
        // The question id from the fragment arguments is written into every track record.
        String questionId = getArguments().getString("id");
        // A wrong tap does not set disable, so the user may try again, and each attempt appends a
        // record. For example, tapping False and then True on a "y" question stores "N" and then
        // "Y".
        if (!disable)
        {
            selected = true;
            answer = true;
            // The expected answer is compared in lower case, so "Y" and "y" both make True
            // correct. Any other value takes the wrong branch.
            if (mresponse.getResponse().getAnswer().toLowerCase().equals("y"))
            {

                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                true_img.setImageDrawable(getResources().getDrawable(R.drawable.tick));
                disable = true;
                true_img.setVisibility(View.VISIBLE);
                trackarray(questionId, "Y");
                // Without an audio url for correct answers, a bundled sound plays instead.
                if (mresponse.getResponse().getIscorrectaudio()==null) {
                    Checker.correctsound(getContext());
                } else {
                    Checker.onlinesound(getActivityContext(), mresponse.getResponse().getIscorrectaudio());
                }

                // showhint opens the panel only when filldata found a hint.
                showhint();
            }
            else
            {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                true_img.setImageDrawable(getResources().getDrawable(R.drawable.cross));
                true_img.setVisibility(View.VISIBLE);
                // Wrong answers shake both the button and its cross icon, and the buttons stay
                // enabled.
                true_btn.startAnimation(animShake);
                true_img.startAnimation(animShake);
                if (mresponse.getResponse().getIsincorrectaudio()==null) {
                    Checker.wrongsound(getContext());
                } else {
                    Checker.onlinesound(getActivityContext(), mresponse.getResponse().getIsincorrectaudio());
                }

                trackarray(questionId, "N");
            }
        }
    }

    /**
     * Reveals the hint, marks the correct button green and blocks further taps. No track record is
     * written. Any exception, such as one raised when no reply has been parsed, is ignored and the
     * buttons stay as they were.
     */
    public void callHint()
    {
        showhint();
        disable = true;
        try
        {
            if (mresponse.getResponse().getAnswer().toLowerCase().equals("y"))
            {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                true_img.setImageDrawable(getResources().getDrawable(R.drawable.tick));
                true_img.setVisibility(View.VISIBLE);
            }
            else
            {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                false_img.setImageDrawable(getResources().getDrawable(R.drawable.tick));
                false_img.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}
    }

    @OnClick(R.id.false_btn)
    public void selectFalse()
    {
        String questionId = getArguments().getString("id");
        if (!disable)
        {
            selected = true;
            answer = true;
            // Only an expected answer of "n", in either case, makes False correct. Here the hint
            // opens before the record is stored, which is the reverse of selectTrue.
            if (mresponse.getResponse().getAnswer().toLowerCase().equals("n"))
            {
                disable = true;
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                false_img.setImageDrawable(getResources().getDrawable(R.drawable.tick));
                false_img.setVisibility(View.VISIBLE);
                showhint();
                trackarray(questionId, "Y");
                if (mresponse.getResponse().getIscorrectaudio()==null) {
                    Checker.correctsound(getContext());
                } else {
                    Checker.onlinesound(getActivityContext(), mresponse.getResponse().getIscorrectaudio());
                }


            }
            else
            {

                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                false_img.setImageDrawable(getResources().getDrawable(R.drawable.cross));
                false_img.setVisibility(View.VISIBLE);
                false_btn.startAnimation(animShake);
                false_img.startAnimation(animShake);
                // As in selectTrue, the bundled wrong sound is used when the reply has no audio
                // url for incorrect answers.
                if (mresponse.getResponse().getIsincorrectaudio()==null) {
                    Checker.wrongsound(getContext());
                } else {
                    Checker.onlinesound(getActivityContext(), mresponse.getResponse().getIsincorrectaudio());
                }

                trackarray(questionId, "N");

            }
        }
    }


    /**
     * Returns the buttons to the outline background and the primary text colour, hides both icons
     * and the hint, and clears the answer flags.
     */
    public void resetAll()
    {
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
     * Grades a choice that was already made, without sound or icons, and only when selected is
     * set. The answer flag decides which button is judged. When the expected value is neither "y"
     * nor "n", no branch matches and nothing is coloured or recorded.
     */
    public void checkAns()
    {
        String questionId = getArguments().getString("id");
        if (selected)
        {
            disable = true;
            if (mresponse.getResponse().getAnswer().toLowerCase().equals("y") && answer)
            {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(questionId, "Y");
            }
            else if (mresponse.getResponse().getAnswer().toLowerCase().equals("n") && !answer)
            {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(questionId, "Y");
            }
            else if (mresponse.getResponse().getAnswer().toLowerCase().equals("y") && !answer)
            {
                false_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                false_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(questionId, "N");
            }
            else if (mresponse.getResponse().getAnswer().toLowerCase().equals("n") && answer)
            {
                true_btn.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
                true_btn.setTextColor(getResources().getColor(android.R.color.white));
                trackarray(questionId, "N");
            }
        }
    }

    // Appends an answer record (with time spent since the previous answer) to the stored track
    public void trackarray(String questionId, String iscorrect)
    {
        // The track is one JSON array string kept under "truefalseTrack", and it starts as "[]"
        // when nothing is stored.
        String s = SharedPreferencesHelper.getSharedPreferences(getActivityContext(), "truefalseTrack", "[]");
        JSONArray jsonArray = null;
        try
        {
            jsonArray = new JSONArray(s);
            // Each record is built with Gson and then re-parsed through its string form, because
            // the stored array is an org.json JSONArray.
            JsonObject jsonObject = new JsonObject();
            Calendar        calendar = Calendar.getInstance();
            // The timestamp carries milliseconds after a colon, for example 2-digit seconds
            // followed by ":SSS".
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String          datetime          = simpledateformat.format(calendar.getTime());
            jsonObject.addProperty("time", datetime);
            // Duration is the number of milliseconds since the shared start time. For example,
            // with stime at 10000 and the clock at 14500, it stores 4500.
            jsonObject.addProperty("duration", Calendar.getInstance().getTimeInMillis() - TrueFalseActivity.stime);
            jsonObject.addProperty("questionid", questionId);
            jsonObject.addProperty("iscorrect", iscorrect);
            jsonArray.put(new JSONObject(jsonObject.toString()));
            setPref("truefalseTrack", jsonArray.toString());
            L.d("Dtime:--" + (Calendar.getInstance().getTimeInMillis() - TrueFalseActivity.stime));
            L.d("Stime:--" + TrueFalseActivity.stime);
            L.d("Ctime:--" + Calendar.getInstance().getTimeInMillis());
            // The static start time moves forward to now, so the next answer on any question
            // measures from this one.
            TrueFalseActivity.stime = Calendar.getInstance().getTimeInMillis();
            L.d("Changedtime:--" + TrueFalseActivity.stime);

        }
        catch (JSONException e)
        {
            // If the stored string is not a valid array, no record is written and the start time
            // is not advanced.
            e.printStackTrace();
        }

    }

    @Override
    public int myLayout()
    {
        return R.layout.fragement_truefalse;
    }


    @Override
    public Activity getActivityContext()
    {
        return getActivity();
    }


    @Override
    public void activityCreated()
    {
        // The animations must exist before any load or tap, because showhint, hidehint and the
        // wrong-answer branches start them.
        slideup = AnimationUtils.loadAnimation(getActivityContext(), R.anim.enter);
        slidedown = AnimationUtils.loadAnimation(getActivityContext(), R.anim.exit);
        animShake = AnimationUtils.loadAnimation(getActivityContext(), R.anim.shake);
        loadData();

    }

    public void loadData()
    {
        // The spinner stays up until the question page finishes rendering or an error is shown.
        showloading();
        String questionId = getArguments().getString("id");
        // The request sends the stored track and the current chapter and subject preferences, and
        // fixes the question type as "TF".
        call = AppController.getService1(getActivityContext()).getFillInTheBlankQuestion(questionId, getPref("truefalseTrack"),
                "TF", getPref("tempChapter"), getPref("tempSubject"));
        new SetRequest().get(getActivityContext()).set(call)
                .start(new OnResponse()
                {
                    @Override
                    public void OnSuccess(JsonObject responsedata)
                    {
                        // Clearing call records a finished load, so a later onStart does not
                        // reload.
                        TrueFalseFragment.this.call = null;
                        // Replies can arrive after the fragment has left its activity. getActivity
                        // is then null, and the UI is not touched.
                        if (getActivityContext() != null)
                        {
                            filldata(responsedata.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code)
                    {
                        if (getActivityContext() != null)
                        {
                            hideloading();
                            // Code 1 shows the server's message. Any other code shows the generic
                            // tap-to-reload text, and the error view then acts as the retry
                            // button.
                            if (code == 1)
                            {
                                showerror(message);
                            }
                            else
                            {
                                showerror(getString(R.string.tap_to_reload));
                            }
                        }
                    }
                });
    }

    @BindView(R.id.true_btn)
    TextView          true_btn;
    @BindView(R.id.false_btn)
    TextView          false_btn;
    @BindView(R.id.hint_content)
    LinearLayout      hint_content;
    @BindView(R.id.q_content)
    CardView          q_content;
    /**
     * Set by filldata when the reply has a usable reason text, and showhint checks it.
     */
    Boolean hintpresent = false;

    public void showhint()
    {
        // The check against GONE keeps repeated calls, for example a correct tap after callHint,
        // from replaying the slide-in.
        if (hint_content.getVisibility() == View.GONE && hintpresent)
        {
            hint_content.startAnimation(slideup);
            hint_content.setVisibility(View.VISIBLE);
        }
    }


    public void hidehint()
    {
        // Runs without checking visibility, so every reset plays the slide-out animation.
        hint_content.startAnimation(slidedown);
        hint_content.setVisibility(View.GONE);

    }

    /**
     * A concrete subclass gives Gson a non-generic class, so the reply can be parsed as
     * ResponseObject<QAObject>.
     */
    public class QAFragmentResponse extends ResponseObject<QAObject> {}

    private void filldata(String responsedata)
    {
        if (getActivityContext() != null)
        {
            // Gson fills the response from the raw reply JSON, and the result replaces any earlier
            // response.
            mresponse = AppController.get(getActivityContext()).getGson().fromJson(responsedata, QAFragmentResponse.class);
            // The reply type is compared in lower case with "success". Any other type shows the
            // server message.
            if (mresponse.getType().toLowerCase().equals("success"))
            {
                error_msg.setVisibility(View.GONE);
                if (mresponse.getResponse().getQuestionaudio() != null)
                {
                    soundUrl = mresponse.getResponse().getQuestionaudio();
                    questionSound = true;

                }
                // If the page is already visible, the audio starts now. Otherwise
                // fragmentIsVisible starts it later.
                if (fragmentVisible && questionSound)
                {
                    Checker.onlinesound(getContext(), soundUrl);
                }

                // The button labels follow the quiz-wide language flag, and they are reset on
                // every load.
                if (QuizesActivity.isnepali)
                {
                    true_btn.setText("ठिक");
                    false_btn.setText("बेठिक");

                }
                else
                {
                    true_btn.setText("True");
                    false_btn.setText("False");
                }
                Bundle bundle = getArguments();
                StringBuilder headerStringbuilder = new StringBuilder();
                headerStringbuilder.append("<HTML><HEAD>" + "<link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                        "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" />");


                headerStringbuilder.append("</HEAD><body>");
                headerStringbuilder.append("<style>img{ width:100% !important;  height:auto !important; }</style>");
                // The "postion" argument is zero-based, so position 0 is shown as "1.". In Nepali
                // mode the same index plus one picks the label from URLs.nepnum.
                headerStringbuilder.append("<span style=\"float:left !important;\">" + ((QuizesActivity.isnepali) ? URLs.nepnum[bundle.getInt("postion") + 1] : (bundle.getInt("postion") + 1) + "") + ".&nbsp;</span><div style=\"margin-left:25px\">" + mresponse.getResponse().getQuestion().trim() + "</div>");

                headerStringbuilder.append("</body></HTML>");
                questio_text.getSettings().setJavaScriptEnabled(true);
                // The loading spinner is hidden only after the question page finishes, and a page
                // error shows the no-connection message.
                questio_text.setWebViewClient(new WebViewClient()
                {
                    @Override
                    public void onPageFinished(WebView view, String url)
                    {
                        hideloading();
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                    {
                        showerror(getString(R.string.no_connection));
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        // Returning true keeps link taps inside the question from navigating the
                        // web view.
                        return true;
                    }
                });
                // The android_asset base url lets the math.css and mathmml.css links resolve from
                // the app's assets.
                questio_text.loadDataWithBaseURL("file:///android_asset/", headerStringbuilder.toString(), "text/html", "UTF-8", "");
                // This replaces the binder's listener with a plain one that calls the same method,
                // so taps on the question are no longer debounced.
                questio_text.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        questionSound();
                    }
                });
                try
                {


                    // A reason longer than two characters after trimming counts as a hint. A null
                    // reason throws NullPointerException, and the catch below treats that as no
                    // hint.
                    if (mresponse.getResponse().getReason().trim().length() > 2)
                    {
                        String header = mresponse.getResponse().getReason().trim();
                        hint_text.getSettings().setJavaScriptEnabled(true);

                        hint_text.loadDataWithBaseURL("file:///android_asset/",
                                "<HTML><HEAD>" + "<link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                                        "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" />" + "</HEAD><body>" +
                                        "<style>img{ max-width:100% !important; height:auto !important; }</style>" + header +
                                        "</body></HTML>", "text/html", "UTF-8", "");

                        hintpresent = true;
                    }
                    else
                    {
                        hintpresent = false;
                    }
                }
                catch (NullPointerException e)
                {
                    hintpresent = false;
                }


            }
            else
            {
                showerror(mresponse.getMessage());
            }
        }

    }


    /**
     * Hides the question and both buttons while loading, so nothing can be answered until the
     * content is shown.
     */
    private void showloading()
    {
        loading_spinner.setVisibility(View.VISIBLE);
        question_content.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        true_btn.setVisibility(View.GONE);
        false_btn.setVisibility(View.GONE);
    }

    /**
     * Any exception while switching visibility is ignored.
     */
    private void hideloading()
    {
        try
        {
            loading_spinner.setVisibility(View.GONE);
            question_content.setVisibility(View.VISIBLE);
            error_msg.setVisibility(View.GONE);
            true_btn.setVisibility(View.VISIBLE);
            false_btn.setVisibility(View.VISIBLE);
        } catch (Exception e) {}
    }

    /**
     * Shows the message in place of the question and buttons, and the user taps it to reload.
     */
    private void showerror(String message)
    {
        error_msg.setText(message);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        question_content.setVisibility(View.GONE);
        true_btn.setVisibility(View.GONE);
        false_btn.setVisibility(View.GONE);
    }

    @Override
    public void onDetach()
    {
        // Each web view is cleared and destroyed, and its field is set to null so the fragment
        // drops the reference.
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

}
