/*
 * Shows one multiple-choice homework question: loadData fetches it by the "id" argument, filldata
 * renders the question and hint as HTML in two web views and fills the option list, and checkAns,
 * callHint and resetAns rewrite each option's tempans marker before refreshing MCQAdapter. A
 * Handler runs two self-re-posting loops, one counting time while the page is visible and
 * PlayHomework.slider reports its timer on, the other waiting for that timer to come on. The
 * elapsed total is written into PlayHomework.alltrack at the "postion" argument. Visibility and
 * lifecycle callbacks start and stop the timer and audio, cancel or retry the request, and release
 * the web view.
 */
package com.soldedor.midasprincipal.myhomework.play.mcq;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;
import com.soldedor.midasprincipal.eclass.fillintheblank.FillBlankFragment;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.myhomework.play.PlayHomework;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import im.delight.android.webview.AdvancedWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MultipleChoiceFragment extends BaseFragment implements AdvancedWebView.Listener {
    // views are bound by MultipleChoiceFragment$$ViewBinder
    public AdvancedWebView mcqquestion;
    public TextView error_msg;
    public ImageView flag;
    public TextView timer;
    public static AdvancedWebView.Listener lsnsr;
    public ProgressBar loading_spinner;
    public RecyclerView mlistView;
    public LinearLayout hint_content;
    public RelativeLayout menucont;
    public AdvancedWebView hint_text;
    /**
     * Parsed server reply for this question, set by filldata.
     */
    public FillBlankFragment.FITBFragmentResponse mresponse;
    /**
     * Option list shared with MCQAdapter, which is built on this same list in activityCreated;
     * null until then.
     */
    public ArrayList<FITBObject.Answer> mlist = null;
    public MCQAdapter mAdapter;
    public Animation slideup, slidedown;
    public Call<JsonObject> call;
    public String resetString;
    /**
     * Set to true once checkAns finds at least one selected option, and stays true until resetAns
     * clears it; callHint reads it to keep options marked submitted.
     */
    public Boolean submited = false;


    /**
     * Set by filldata only when the reason text is non-empty; showhint does nothing while this is
     * false.
     */
    public Boolean hintpresent = false;
    /**
     * True when the reply carried a question audio URL, stored in soundUrl; every playback call
     * checks it.
     */
    public Boolean questionSound = false;
    /**
     * Tracks fragmentIsVisible and fragmentGone, so audio starts only on the page the user is
     * looking at.
     */
    public Boolean fragmentVisible = false;
    public String soundUrl = null;



    public MultipleChoiceFragment() {
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_multiplechoice;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        slideup = AnimationUtils.loadAnimation(getActivityContext(), R.anim.enter);
        slidedown = AnimationUtils.loadAnimation(getActivityContext(), R.anim.exit);
        // Registers this fragment as the listener of both web views, so their page-finished and
        // page-error events reach onPageFinished and onPageError below.
        hint_text.setListener(getActivityContext(), this);
        mcqquestion.setListener(getActivityContext(), this);
        loadData();
        menucont.setVisibility(View.VISIBLE);
        timer.setTypeface(TypefaceHelper.getBold(getActivity()));
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Static field, so it holds the listener of the most recently created instance until
        // that instance is destroyed.
        lsnsr = this;
        mAdapter = new MCQAdapter(mlist,this);
        mlistView.setAdapter(mAdapter);
    }


    @Override
    public void onDownloadRequested(String url, String subject, String message, long contentLength, String contentDisposition, String mimetype) {

    }

    /**
     * Bound to taps on the flag icon; flagging itself is handled by the shared slider in
     * PlayHomework.
     */
    public void flagquestion(){
        PlayHomework.slider.setflag(getContext());
    }

    /**
     * Length of the current running interval, measured from startTime.
     */
    long timeInMilliseconds = 0L;
    /**
     * Total shown and reported: banked time plus the current interval.
     */
    long updatedTime = 0L;
    /**
     * Time banked from intervals already ended by stoptimer.
     */
    long timeSwapBuff = 0L;




   /**
    * Returns the total in milliseconds as last computed by updateTimerThread; nothing is
    * recomputed here.
    */
   public long gettotaltime(){
        return updatedTime;
    }
    public void starttimer(){
        // Stopping first banks the interval counted so far, so a restart does not drop it.
        if (timerstatus)
            stoptimer();
        timerstatus = true;
        startTime = SystemClock.uptimeMillis();
        stopchecker();
        // Posts the first tick at once, so the label updates without waiting a second.
        customHandler.postDelayed(updateTimerThread, 0);
    }
    public void stoptimer(){
        // The interval is added only if the timer was running, so calling stoptimer twice does not
        // count the same interval twice.
        if (timerstatus)
            timeSwapBuff += timeInMilliseconds;
        timeInMilliseconds = 0L;
        timerstatus = false;
        customHandler.removeCallbacks(updateTimerThread);
        // Leaves the checker polling, so counting resumes once the slider's timer is switched on
        // again.
        startchecker();
    }
    public void startchecker(){
        customHandler.postDelayed(checkerThread, 0);
    }
    public void stopchecker(){
        customHandler.removeCallbacks(checkerThread);
    }
    /**
     * Counting stops, and the label is made invisible rather than gone, so it keeps its space in
     * the layout.
     */
    public void hidetimer(){
        stoptimer();
        timer.setVisibility(View.INVISIBLE);
    }

    boolean timerstatus = false;

    // polls until the slider's timer is switched on, then starts this fragment's timer
    private Runnable checkerThread = new Runnable() {
        @Override
        public void run() {
            if (PlayHomework.slider.isTimerOn() && !timerstatus) {
                starttimer();
            }
            // Re-posts every second until stopchecker removes it.
            customHandler.postDelayed(this, 1000);
        }
    };

    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            // When the slider's timer is off, stoptimer banks the time and this tick does not
            // re-post, ending the loop.
            if (!PlayHomework.slider.isTimerOn()) {
                stoptimer();
            } else if (PlayHomework.slider.isTimerOn() && !timerstatus) {
                starttimer();
            }
            if(PlayHomework.slider.isTimerOn()) {
                // Example: startTime 10000, now 15500 and 60000 banked give timeInMilliseconds
                // 5500 and updatedTime 65500.
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
                updatedTime = timeSwapBuff + timeInMilliseconds;
                Bundle bundle = getArguments();
                // Reads this question's index from the "postion" argument and stores the running
                // total, as a string of milliseconds, on its entry in PlayHomework.alltrack.
                position = bundle.getInt("postion");

                PlayHomework.alltrack.get(position).setDuration(updatedTime+"");

                // Example: 65500 ms gives 65 seconds, so mins 1 and secs 5, shown as 1:05; %02d
                // pads the seconds to two digits.
                int secs = (int) (updatedTime / 1000);
                int mins = secs / 60;
                secs = secs % 60;

                timer.setText("" + mins + ":"
                        + String.format("%02d", secs));
                // Re-posts every second while the slider's timer is on, so the label refreshes
                // each second.
                customHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Index of this question, read from the "postion" argument.
     */
    int position;
    /**
     * Uptime at the last starttimer; SystemClock.uptimeMillis does not advance while the device is
     * in deep sleep.
     */
    private long startTime = 0L;


    /**
     * Bound to the looper of the thread that constructs the fragment, so both loops run there;
     * onDestroy removes everything queued on it.
     */
    private Handler customHandler = new android.os.Handler();


    /**
     * Bound to taps on the question view; replays the audio only when this page is visible and the
     * reply had an audio URL.
     */
    public void questionSound(){
        if(fragmentVisible && questionSound)
            Checker.onlinesound(getContext(),soundUrl);
    }

    /**
     * Appends one record, made of a timestamp to the millisecond, the question id from the "id"
     * argument and the result, to the JSON array stored under "mcqTrack". That array starts as
     * "[]" when nothing is stored, and loadData sends the stored text with each request.
     */
    public void trackarray(String result){
        String id = getArguments().getString("id");
        String mcqtrackdata =    SharedPreferencesHelper.getSharedPreferences(getActivityContext(), "mcqTrack", "[]");
        try {
            JSONArray jsonArray = new JSONArray(mcqtrackdata);


            JsonObject jsonObject = new JsonObject();
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

            jsonObject.addProperty("time", df.format(c.getTime()));
            jsonObject.addProperty("questionid", id);
            jsonObject.addProperty("iscorrect",result);

            // The Gson object is converted to an org.json JSONObject through its text, so it can
            // be put into the JSONArray.
            jsonArray.put(new JSONObject(jsonObject.toString()));
            setPref("mcqTrack", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showhint(){
        // Animates only when the hint is hidden, so repeated calls do not replay the slide-up.
        if(hint_content.getVisibility() == View.GONE && hintpresent) {
            hint_content.startAnimation(slideup);
            hint_content.setVisibility(View.VISIBLE);

        }
    }
    public void hidehint(){
        hint_content.startAnimation(slidedown);
        hint_content.setVisibility(View.GONE);
    }
    /**
     * Grades the selected options in place: a tempans of "y" becomes "c" when that option's
     * iscorrect is "y", and "w" otherwise, both compared ignoring case.
     */
    public void checkAns(){

        mlistView.setEnabled(false);
        mlistView.setClickable(false);

        // Copies the adapter's current list before clearing mlist, so the values survive even if
        // getModifyList returns mlist itself.
        ArrayList<FITBObject.Answer> temp = new ArrayList<>();
        temp.addAll(mAdapter.getModifyList());
        mlist.clear();
        mlist.addAll(temp);


        for (int i = 0; i < mlist.size(); i++) {
            try {
                // An option with a null tempans or iscorrect throws NullPointerException here; the
                // catch skips that option and the loop goes on.
                if (mlist.get(i).getTempans().toLowerCase().equals("y")) {
                    submited = true;
                    if (mlist.get(i).getIscorrect().toLowerCase().equals("y")) {
                        mlist.get(i).setTempans("c");
                        // A correct pick also opens the hint, if one exists.
                        showhint();
                    } else {
                        mlist.get(i).setTempans("w");
                    }
                }
            }catch (NullPointerException e){
            }
        }
        // Once any option was picked, every option, picked or not, is marked submitted.
        if(submited){
            for(int i=0;i<mlist.size();i++) {
                mlist.get(i).setSubmited(true);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reveals the answer: shows the hint and marks each correct option as selected with "y",
     * without grading it to "c".
     */
    public void callHint(){
        try {
            showhint();


            ArrayList<FITBObject.Answer> temp = new ArrayList<>();
            temp.addAll(mAdapter.getModifyList());
            mlist.clear();
            mlist.addAll(temp);


            // Any exception, such as a null iscorrect, ends the pass silently, leaving later
            // options unchanged and the adapter unnotified.
            for (int i = 0; i < mlist.size(); i++) {

                if (mlist.get(i).getIscorrect().toLowerCase().equals("y")) {

                    mlist.get(i).setTempans("y");
                }

            }
            if(submited){
                for(int i=0;i<mlist.size();i++) {
                    mlist.get(i).setSubmited(true);
                }
            }

            mAdapter.notifyDataSetChanged();

        }catch (Exception e){

        }

    }
    /**
     * Undoes checkAns and callHint: every option goes back to unselected and unsubmitted, and the
     * hint is hidden.
     */
    public void resetAns(){
        hidehint();

        submited = false;


        for (int i = 0; i < mlist.size(); i++) {
            mlist.get(i).setTempans(null);
            mlist.get(i).setSubmited(false);
        }
        mAdapter.notifyDataSetChanged();

    }

    public void loadData(){
        showloading();
        final String id = getArguments().getString("id");

        // Sends the question id, the stored "mcqTrack" text, the type "MCQ" and the chapter and
        // subject ids held by PlayHomework. The Call is kept so that onStop can cancel it.
        call = AppController.getService1(getActivityContext()).getFillInTheBlankQuestion(id, getPref("mcqTrack"), "MCQ", PlayHomework.chapterid,PlayHomework.subjectid);
        new SetRequest().get(getActivityContext()).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                // Clearing call marks the request as done, so onStart will not reload it.
                MultipleChoiceFragment.this.call = null;
                // The reply can arrive after the fragment has left its activity; in that case it
                // is dropped.
                if(getActivityContext()!=null) {
                    filldata(result.toString());

                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                if(getActivityContext()!=null) {
                    hideloading();
                    // Code 1 shows the server's message. Any other code asks the user to
                    // tap, and the click bound on error_msg calls loadData again.
                    if (code == 1) {
                        showerror(message);
                    } else {
                        showerror(getString(R.string.tap_to_reload));
                    }
                }
            }
        });
    }

    public void filldata(String result){
        // The reply is parsed as a FITBFragmentResponse. The question is shown only when type
        // equals "success" ignoring case; otherwise the server message is shown as the error.
        mresponse = AppController.get(getActivityContext()).getGson().fromJson(result, FillBlankFragment.FITBFragmentResponse.class);
        if (mresponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            if(mresponse.getResponse().getQuestionaudio()!=null){
                soundUrl = mresponse.getResponse().getQuestionaudio();
                questionSound = true;
            }

            // Collects the optionid of every answer whose iscorrect is "y" and stores that list on
            // this question's track entry.
            List<String> correctanswers = new ArrayList<>();
            correctanswers.clear();
            for(int i =0; i<mresponse.getResponse().getAnswer().size();i++){
                if(mresponse.getResponse().getAnswer().get(i).getIscorrect().toLowerCase().equals("y")){
                    correctanswers.add(mresponse.getResponse().getAnswer().get(i).getOptionid());
                }
            }
            Bundle bundle = getArguments();
            position = bundle.getInt("postion");

            PlayHomework.alltrack.get(position).setMcqcorrectanswer(correctanswers);

            // Covers the case where the page became visible before the reply arrived, since
            // fragmentIsVisible had no audio URL to play then.
            if(fragmentVisible && questionSound)
                Checker.onlinesound(getContext(),soundUrl);

            String htmlcontentquestion = mresponse.getResponse().getQuestion().trim();
            StringBuilder overallquestion = new StringBuilder();
            overallquestion.append("<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                    "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>");
            overallquestion.append("<style>img{ max-width:100% !important; height:auto !important; }</style>");


            // The question number is position plus one, so position 0 shows 1. In Nepali mode it
            // is taken from URLs.nepnum at that index instead.
            String qno = QuizesActivity.isnepali ? URLs.nepnum[(bundle.getInt("postion") + 1)]
                    : (bundle.getInt("postion") + 1) + "";
            // The number floats left, and the question body is indented 25px beside it.
            overallquestion.append("<span style=\"float:left !important;\">" + qno + ".&nbsp;</span><div style=\"margin-left:25px\">"+htmlcontentquestion+"</div>");
            overallquestion.append("</body></HTML>");

            L.d("mcq question: " + mresponse.getResponse().getQuestion().trim());


            mcqquestion.getSettings().setJavaScriptEnabled(true);
            mcqquestion.setWebViewClient(new WebViewClient() {

                // Returning true keeps any link tapped in the question from loading in this view.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    hideloading();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    showerror(getString(R.string.no_connection));
                }
            });


            L.d("overallquestion: "+overallquestion.toString());
            mcqquestion.getSettings().setAllowFileAccess(false);
            mcqquestion.getSettings().setAllowFileAccessFromFileURLs(false);
            mcqquestion.getSettings().setAllowUniversalAccessFromFileURLs(false);
            mcqquestion.getSettings().setJavaScriptEnabled(true);

            // The asset base URL lets math.css and mathmml.css from the app's assets resolve
            // inside the page.
            mcqquestion.loadDataWithBaseURL("file:///android_asset/", overallquestion.toString(), "text/html", "utf-8", "");

            // Options are appended to mlist, which activityCreated starts empty.
            mlist.addAll(mresponse.getResponse().getAnswer());
            mAdapter.notifyDataSetChanged();
            try {
                // A null reason throws NullPointerException at trim, and the catch turns that into
                // no hint. An empty reason loads an empty page and leaves hintpresent unchanged.
                String hint = mresponse.getResponse().getReason().trim();
                hint_text.getSettings().setAllowFileAccess(false);
                hint_text.getSettings().setAllowFileAccessFromFileURLs(false);
                hint_text.getSettings().setAllowUniversalAccessFromFileURLs(false);
                hint_text.getSettings().setJavaScriptEnabled(true);
                StringBuilder overallhint = new StringBuilder();
                overallhint.append("<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                        "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>");
                overallhint.append("<style>img{ max-width:100% !important; height:auto !important; }</style>");
                overallhint.append(hint);
                overallhint.append("</body></HTML>");
                hint_text.loadDataWithBaseURL("file:///android_asset/", overallhint.toString(), "text/html", "UTF-8", "");
                if (!mresponse.getResponse().getReason().trim().isEmpty())
                    hintpresent = true;
            } catch (NullPointerException e) {
                hintpresent = false;
            }
        } else {
            showerror(mresponse.getMessage());
        }
    }

   /**
    * The question view stays visible while loading so its page can load; the option list stays
    * hidden until hideloading.
    */
   public void showloading(){
        loading_spinner.setVisibility(View.VISIBLE);
        mcqquestion.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        mlistView.setVisibility(View.GONE);
    }
   /**
    * Called when a page finishes loading, through either the WebViewClient set in filldata or the
    * AdvancedWebView listener.
    */
   public void hideloading(){
        loading_spinner.setVisibility(View.GONE);
        mcqquestion.setVisibility(View.VISIBLE);
        mlistView.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }


    /**
     * Hides the question and options. Because error_msg is bound to loadData, tapping this message
     * retries the request.
     */
    public void showerror(String errormsg){
        error_msg.setText(errormsg);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        mcqquestion.setVisibility(View.GONE);
        mlistView.setVisibility(View.GONE);
    }

    @Override
    public void fragmentIsVisible() {
        fragmentVisible = true;
        // Starting the timer also removes the waiting checker. The audio plays here only if
        // filldata has already found a URL.
        starttimer();
        if(questionSound)
        Checker.onlinesound(getContext(),soundUrl);
    }

    @Override
    public void fragmentGone() {
        fragmentVisible = false;
        stoptimer();
        // stoptimer posts the checker again, so it is removed right after; otherwise it would keep
        // polling and restart the timer on a hidden page.
        stopchecker();
        Checker.stopMedia();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only a request that onStop cancelled before a success reply cleared call.
        if(call!=null && call.isCanceled())
            loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling leaves call set and marked cancelled, which onStart checks to decide whether
        // to reload.
        if(call!=null)
            call.cancel();

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        hideloading();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        showerror(getString(R.string.no_connection));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The question web view is destroyed and nulled at detach. onDestroy is then called
        // directly, so the handler's pending timer and checker runs are removed here too.
        mcqquestion.clearHistory();
        mcqquestion.clearCache(true);
        mcqquestion.clearView();
        mcqquestion.destroy();
        mcqquestion = null;

        onDestroy();
    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onDestroy() {
        // Passing null removes every runnable and message posted to customHandler, ending both
        // loops.
        customHandler.removeCallbacksAndMessages(null);
        // Clears the static listener only if it still points to this instance, leaving a newer
        // instance's registration in place.
        if (lsnsr == this)
            lsnsr = null;
        super.onDestroy();
    }

}
