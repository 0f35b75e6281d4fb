/*
 * Shows one question on a slide. It parses the JSON passed in its "id" argument into a QAObject
 * and renders the numbered question and the answer in two WebViews that load their stylesheets
 * from the app's assets. The answer panel opens through answerView and closes through reset, both
 * called from the activity's buttons. When the item has audio, a TextToSpeech engine reads the
 * question or the answer aloud. Two flags and the icon tints track which one is speaking, so
 * tapping a speaker toggles between speaking and stopping. The engine is rebuilt in each onStart,
 * stopped on stop or when the slide leaves view, and shut down in onDestroy.
 */
package com.soldedor.midasprincipal.offlineeclass.questionanswer;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Build;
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

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.eclass.questionandanswer.QAObject;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.html.URLImageParser;

import java.util.Locale;

public class OfflineQuestionAnswerFragment extends BaseFragment {

    RelativeLayout answer_content;


    TextView error_msg;
    ProgressBar loading_spinner;
    ScrollView questioncontent;
    WebView questio_text;
    WebView answer_text;
    ImageView speak;
    ImageView aspeak;

    QAObject mresponse;
    Animation slideup, slidedown;

    /**
     * Becomes true on the first fragmentIsVisible call. From then on, filldata starts speaking the
     * question as soon as it loads.
     */
    Boolean fragmentVisible = false;
    Boolean questionspeak = false;
    Boolean answerspeak = false;
    /**
     * Created in onStart. Every stop and shutdown call on it is wrapped in a try block that
     * swallows any exception.
     */
    TextToSpeech t1;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_questionanswer;
    }

    @Override
    public void activityCreated() {
        slideup = AnimationUtils.loadAnimation(getActivityContext(), R.anim.enter);
        slidedown = AnimationUtils.loadAnimation(getActivityContext(), R.anim.exit);
        loadData();
    }

    public void setQuestionspeaker() {
        questionspeak = true;
        answerspeak = false;
        speak.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public void setQuestionpause() {
        questionspeak = false;
        answerspeak = false;
        speak.setColorFilter(ContextCompat.getColor(getActivity(), android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
    }

    public void setAnswerspeaker() {
        questionspeak = false;
        answerspeak = true;
        aspeak.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public void setAnswerpause() {
        questionspeak = false;
        answerspeak = false;
        aspeak.setColorFilter(ContextCompat.getColor(getActivity(), android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Toggle: if the question is being spoken, stop and grey its icon. Otherwise start reading the
     * plain question, which speaksound does only when the item has audio.
     */
    public void questionSpeaker() {
        if (questionspeak) {
            try {
                t1.stop();
            } catch (Exception e) {
            }
            setQuestionpause();
        } else {
            if(mresponse!=null)
                speaksound(mresponse.getPlainquestion(), true,mresponse.getHasaudio());
        }
    }

    public void answerSpeaker() {
        if (answerspeak) {
            try {
                t1.stop();
            } catch (Exception e) {
            }
            setAnswerpause();
        } else {
            if(mresponse!=null)
                speaksound(mresponse.getPlainanswer(), false,mresponse.getHasaudio());
        }
    }

    /**
     * Does nothing if the panel is already showing. This means the tracking preference is updated
     * only when the panel actually opens: the argument id and the current stored value go to
     * Checker.addid, and its result is saved back.
     */
    public void answerView() {
        if (answer_content.getVisibility() == View.GONE) {
            answer_content.startAnimation(slideup);
            answer_content.setVisibility(View.VISIBLE);
            setPref("questionAnswerTrack", Checker.addid(getArguments().getString("id"), getPref("questionAnswerTrack")));

        }
    }

    /**
     * Runs unconditionally, so the exit animation plays even when the panel is already hidden.
     */
    public void reset() {
        answer_content.startAnimation(slidedown);
        answer_content.setVisibility(View.GONE);

    }

    public void loadData() {
        // The "id" argument is what filldata parses as JSON into a QAObject.
        String id = getArguments().getString("id");
        L.d("loadData: "+id);
            filldata(id);

    }


    private void filldata(String data) {
        hideloading();

        // mresponse is set here, and the speaker and visibility handlers check it for null before
        // speaking.
        QAObject result = AppController.get(getActivityContext()).getGson().fromJson(data,  QAObject.class);
        mresponse = result;
        error_msg.setVisibility(View.GONE);
        URLImageParser p = new URLImageParser(questio_text, getContext());
        URLImageParser p1 = new URLImageParser(answer_text, getContext());

        // parsed only so the image parsers fetch the embedded images
        Html.fromHtml(result.getQuestion().trim(), p, null);
        Html.fromHtml(result.getAnswer().trim(), p1, null);


        StringBuilder content = new StringBuilder();
        // The number is the zero-based "postion" argument plus one. For example, postion 0 shows
        // "1.&nbsp;", or URLs.nepnum[1] when isnepali is set. The number floats left while the
        // question sits in a div indented by 25px, so wrapped lines stay clear of the number.
        content.append("<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>")
                .append("<style>img{ max-width:90% !important; height:auto !important; }</style>")
                .append("<span style=\"float:left !important;\">"+(QuizesActivity.isnepali?URLs.nepnum[getArguments().getInt("postion")+1]:(""+(getArguments().getInt("postion")+1)))+".&nbsp;</span><div style=\"margin-left:25px\">" + Checker.filterUrl(getActivityContext(),result.getQuestion().trim(), OfflineQuestionAnswerActivity.offlineuri) + "</div>")
                .append("</body></HTML>");
        questio_text.getSettings().setJavaScriptEnabled(true);
        questio_text.loadDataWithBaseURL("file:///android_asset/",content.toString(), "text/html", "UTF-8", "");

        // If the slide is already visible when its data loads, speaking starts at once. Otherwise
        // fragmentIsVisible starts it later.
        if (this.fragmentVisible) {
            speaksound(result.getPlainquestion(),true, result.getHasaudio());
        }
        // The answer gets the same 25px indent but no number, so it lines up with the question
        // text above it.
        String totalcontent = "<div style=\"margin-left:25px\">" + Checker.filterUrl(getActivityContext(),result.getAnswer().trim(), OfflineQuestionAnswerActivity.offlineuri) + "</div>";

        answer_text.getSettings().setJavaScriptEnabled(true);
        answer_text.loadDataWithBaseURL("file:///android_asset/","<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body><style>img{ max-width:90% !important; height:auto !important; }</style>" + totalcontent + "</body></HTML>", "text/html", "UTF-8", "");

    }

    @Override
    public void fragmentIsVisible() {
        this.fragmentVisible = true;
        if(mresponse!=null)
            speaksound(mresponse.getPlainquestion(),fragmentVisible,mresponse.getHasaudio());

    }

    /**
     * hassound must be non-null. Speech starts only when its trimmed, lower-cased value is "y".
     * Any earlier speech is stopped first, and QUEUE_FLUSH replaces whatever is still queued.
     * Empty text stops the speech but leaves the flags and icon tints unchanged.
     */
    private void speaksound(String text, Boolean isquestion,String hassound) {
        if(hassound.trim().toLowerCase().equals("y")) {
            speak.setVisibility(View.VISIBLE);
            aspeak.setVisibility(View.VISIBLE);
            try {
                t1.stop();
            } catch (Exception ex) {
            }
            try {
                if (text.length() > 0) {
                    // From API 21 the four-argument speak takes a Bundle and an utterance id.
                    // Older versions only have the three-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        t1.speak(text.trim(), TextToSpeech.QUEUE_FLUSH, null, null);
                    } else {
                        t1.speak(text.trim(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                    // The other speaker is paused first and this one set second, so exactly one
                    // flag ends true and the other icon turns grey.
                    if (isquestion) {
                        setAnswerpause();
                        setQuestionspeaker();
                    } else {
                        setQuestionpause();
                        setAnswerspeaker();
                    }


                }
            } catch (Exception ex) {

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

    private void showerror(String message) {
        error_msg.setText(message);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        questioncontent.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Flags are cleared so that the next tap on a speaker starts speech rather than trying to
        // stop it.
        questionspeak = false;
        answerspeak = false;
        try {
            t1.stop();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            t1.stop();
            t1.shutdown();
        } catch (Exception e) {

        }

    }

    @Override
    public void fragmentGone() {
        super.fragmentGone();
        questionspeak = false;
        answerspeak = false;
        try {
            t1.stop();
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any earlier engine is shut down before being replaced, so repeated starts do not leave
        // several engines open.
        if (t1 != null) {
            try {
                t1.shutdown();
            } catch (Exception e) {

            }
        }
        t1 = new TextToSpeech(getActivityContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // onInit runs after construction returns. The language is set to Locale.ROOT only
                // when initialization did not report an error.
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.ROOT);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both WebViews have their history, cache and content cleared, are destroyed, and are set
        // to null when the fragment detaches.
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

    public class QAFragmentResponse extends ResponseObject<QAObject>{}
}
