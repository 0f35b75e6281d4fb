/*
 * Shows one question of the slider: it fetches the question's detail and renders the question and
 * the answer as HTML in two WebViews, with optional text-to-speech. activityCreated loads the
 * slide animations and calls loadData, which sends the question id with timing and tracking
 * values. filldata parses the reply, builds the question page and, when the answer has content,
 * the answer page, and sets hintpresent from that. The speak buttons, answerView and the
 * visibility callbacks all go through speaksound and the questionspeak and answerspeak flags,
 * which also decide which button is tinted. The TextToSpeech engine t1 is created in onStart,
 * stopped in onStop and fragmentGone, and shut down in onDestroy.
 */
package com.soldedor.midasprincipal.eclass.questionandanswer;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.html.URLImageParser;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class QuestionAnswerFragment extends BaseFragment {
    RelativeLayout answer_content;
    TextView error_msg;
    ProgressBar loading_spinner;
    ScrollView questioncontent;
    WebView questio_text;
    WebView answer_text;
    ImageView speak;
    ImageView aspeak;

    /**
     * The last parsed reply. It stays null until a load reaches filldata, and the speaker handlers
     * check it before speaking.
     */
    QAFragmentResponse mresponse;
    Animation slideup, slidedown;
    TextToSpeech t1;
    /**
     * fragmentVisible lets a load that finishes while the page is showing speak at once. The speak
     * flags record which side is being read, and hintpresent says whether there is an answer to
     * reveal.
     */
    Boolean fragmentVisible = false, questionspeak = false, answerspeak = false, hintpresent = false;

    public QuestionAnswerFragment() {

    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        slideup = AnimationUtils.loadAnimation(getActivityContext(), R.anim.enter);
        slidedown = AnimationUtils.loadAnimation(getActivityContext(), R.anim.exit);
        loadData();
    }

    /**
     * Marks the question as being read and tints its button with the primary color. The answer
     * flag is cleared here, but the answer button's tint is reset only by setAnswerpause.
     */
    public void setQuestionspeaker() {
        questionspeak = true;
        answerspeak = false;
        speak.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    public void setQuestionpause() {
        questionspeak = answerspeak = false;
        speak.setColorFilter(ContextCompat.getColor(getActivity(), android.R.color.darker_gray), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    public void setAnswerspeaker() {
        questionspeak = false;
        answerspeak = true;
        aspeak.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    public void setAnswerpause() {
        questionspeak = answerspeak = false;
        aspeak.setColorFilter(ContextCompat.getColor(getActivity(), android.R.color.darker_gray), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    public void questionSpeaker() {
        // A tap while the question is being read stops speech; otherwise the question is read
        // again once data has loaded. The try block catches a stop on a t1 that is null.
        if (questionspeak) {
            try {
                t1.stop();
            } catch (Exception ignored) {
            }
            setQuestionpause();
        } else {
            if (mresponse != null)
                speaksound(mresponse.getResponse().getPlainquestion(), true, mresponse.getResponse().getHasaudio());
        }
    }

    public void answerSpeaker() {
        if (answerspeak) {
            try {
                t1.stop();
            } catch (Exception ignored) {
            }
            setAnswerpause();
        } else {
            // Reads the plain answer text; speaksound decides whether audio is used for this
            // question.
            if (mresponse != null)
                speaksound(mresponse.getResponse().getPlainanswer(), false, mresponse.getResponse().getHasaudio());
        }
    }

    public void answerView() {
        // Acts only when the answer is hidden and filldata found an answer, so a second tap while
        // the answer is shown does nothing.
        if (answer_content.getVisibility() == View.GONE && hintpresent) {
            speaksound(mresponse.getResponse().getPlainanswer(), false, mresponse.getResponse().getHasaudio());
            answer_content.startAnimation(slideup);
            answer_content.setVisibility(View.VISIBLE);
            // Stores the result of Checker.addid for this question's id and the current
            // questionAnswerTrack value, which loadData later sends with its request.
            setPref("questionAnswerTrack", Checker.addid(getArguments().getString("id"), getPref("questionAnswerTrack")));
        }
    }

    public void reset() {
        // Hides the answer with the exit animation so that answerView can reveal it again.
        answer_content.startAnimation(slidedown);
        answer_content.setVisibility(View.GONE);
    }

    public void loadData() {
        showloading();

        String qid = getArguments().getString("id");

        // Drops one leading comma from the stored track value before it is sent, so ",a,b" becomes
        // "a,b".
        if (getPref("questionAnswerTrack").length() > 0 && getPref("questionAnswerTrack").substring(0, 1).equals(","))
            setPref("questionAnswerTrack", getPref("questionAnswerTrack").substring(1));
        // Milliseconds since QuestionAnswerActivity.stime. stime is then reset so the next page
        // measures from now; a page loaded 4500 ms after the last reset sends 4500.
        long secs = (Calendar.getInstance().getTimeInMillis() - QuestionAnswerActivity.stime);
        QuestionAnswerActivity.stime = Calendar.getInstance().getTimeInMillis();

        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String formattedDate = dateFormat.format(date);

        new SetRequest().get(getActivityContext()).set(
                AppController.getService1(getActivityContext()).getSingleQuestion(formattedDate, secs, qid,
                        getPref("questionAnswerTrack"), getPref("tempChapter"), getPref("tempSubject"))
        )
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null)
                            filldata(response.toString());
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            hideloading();
                            // Code 1 shows the message from the callback, and any other code shows
                            // the generic tap-to-reload text. Tapping the error view calls
                            // loadData again.
                            if (code == 1)
                                showerror(message);
                            else
                                showerror(getString(R.string.tap_to_reload));
                        }
                    }
                });
    }

    private void filldata(String response) {
        hideloading();
        // The reply is stored before its type is checked, so a failed reply still leaves mresponse
        // set.
        mresponse = AppController.get(getActivityContext()).getGson().fromJson(response, QAFragmentResponse.class);
        if (mresponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // The return values of Html.fromHtml are unused. The parse only makes Html pass each
            // img source to the URLImageParser of the matching WebView.
            URLImageParser imgs = new URLImageParser(questio_text, getContext());
            URLImageParser imga = new URLImageParser(answer_text, getContext());
            Html.fromHtml(mresponse.getResponse().getQuestion().trim(), imgs, null);
            Html.fromHtml(mresponse.getResponse().getAnswer().trim(), imga, null);

            String formattedDocument = "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                    "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD>" +
                    "<body>";
            formattedDocument += "<style>img{ max-width:90% !important; height:auto !important; }</style>";

            Bundle b = getArguments();
            // postion is zero-based, so position 0 is shown as 1. With isnepali, the label comes
            // from URLs.nepnum at that number instead.
            String pos = QuizesActivity.isnepali ? URLs.nepnum[b.getInt("postion") + 1] : "" + (b.getInt("postion") + 1);
            formattedDocument += "<span style=\"float:left !important;\">" + pos + ".&nbsp;</span><div style=\"margin-left:25px\">" + mresponse.getResponse().getQuestion().trim() + "</div></body></HTML>";

            questio_text.getSettings().setJavaScriptEnabled(true);
            questio_text.loadDataWithBaseURL("file:///android_asset/", formattedDocument, "text/html", "UTF-8", "");
            // If the page is already showing, the question is read as soon as it loads; otherwise
            // fragmentIsVisible reads it later.
            if (fragmentVisible)
                speaksound(mresponse.getResponse().getPlainquestion(), true, mresponse.getResponse().getHasaudio());
            try {
                // Answers of two characters or fewer after trimming count as empty, so "ok" gives
                // no hint while "yes" does. A NullPointerException in this block also leaves
                // hintpresent false.
                if (mresponse.getResponse().getAnswer().trim().length() > 2) {
                    formattedDocument = "";
                    formattedDocument += "<div style=\"margin-left:25px\">" + mresponse.getResponse().getAnswer().trim() + "</div>";
                    answer_text.getSettings().setJavaScriptEnabled(true);
                    answer_text.loadDataWithBaseURL("file:///android_asset/",
                            "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                                    "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD>" +
                                    "<body><style>img{ max-width:90% !important; height:auto !important; }</style>" + formattedDocument + "</body></HTML>",
                            "text/html", "UTF-8", "");
                    hintpresent = true;
                } else
                    hintpresent = false;
            } catch (NullPointerException ne) {
                hintpresent = false;
            }
        } else {
            showerror(mresponse.getMessage());
        }
    }

    @Override
    public void fragmentIsVisible() {
        // Reads the question aloud each time the page becomes visible, provided data is present.
        fragmentVisible = true;
        if (mresponse != null)
            speaksound(mresponse.getResponse().getPlainquestion(), true, mresponse.getResponse().getHasaudio());
    }

    private void speaksound(String text, Boolean questionside, String hasaudio) {
        // Audio is used only when hasaudio is "y" after trimming, in any letter case. Otherwise
        // the buttons keep their current visibility and nothing is spoken.
        if (hasaudio.trim().toLowerCase().equals("y")) {
            speak.setVisibility(View.VISIBLE);
            aspeak.setVisibility(View.VISIBLE);
            try {
                t1.stop();
            } catch (Exception ignored) {
            }
            try {
                // Empty text leaves the flags and tints unchanged. The Lollipop check picks the
                // speak overload that exists on the running API level, and QUEUE_FLUSH drops
                // anything still queued.
                if (text.length() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        t1.speak(text.trim(), TextToSpeech.QUEUE_FLUSH, null, null);
                    else
                        t1.speak(text.trim(), TextToSpeech.QUEUE_FLUSH, null);
                    // Pausing the other side first resets its tint, so only the side being read is
                    // highlighted.
                    if (questionside) {
                        setAnswerpause();
                        setQuestionspeaker();
                    } else {
                        setQuestionpause();
                        setAnswerspeaker();
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        questioncontent.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        questioncontent.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    /**
     * Unlike showloading and hideloading, which both hide the error view, this shows it and hides
     * both the spinner and the question content.
     */
    private void showerror(String message) {
        error_msg.setText(message);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        questioncontent.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flags makes the next button tap start reading rather than stop.
        questionspeak = answerspeak = false;
        try {
            t1.stop();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            t1.stop();
            t1.shutdown();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void fragmentGone() {
        super.fragmentGone();
        fragmentVisible = false;
        questionspeak = answerspeak = false;
        try {
            t1.stop();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any previous engine is shut down before a new one is created, so t1 always holds the
        // engine made by the latest start.
        if (t1 != null)
            t1.shutdown();
        t1 = new TextToSpeech(getActivityContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Locale.ROOT is set only when initialization did not report ERROR.
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.ROOT);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Both WebViews are destroyed and their fields set to null here, so nothing may load pages
        // into them after detach.
        questio_text.clearHistory();
        questio_text.clearCache(true);
        questio_text.clearView();
        questio_text.destroy();
        questio_text = null;

        answer_text.clearHistory();
        answer_text.clearCache(true);
        answer_text.clearView();
        answer_text.destroy();
        answer_text = null;

    }

    /**
     * Reply wrapping a single QAObject that supplies the question, the answer, their plain texts
     * and the audio flag read above.
     */
    public class QAFragmentResponse extends ResponseObject<QAObject> {
    }

    @Override
    public int myLayout() {
        return (R.layout.fragment_questionanswer);
    }
}
