/*
 * Shows one multiple-choice question, fetched by the id in the fragment arguments. loadData sends
 * the request together with the stored answer-timing log, and filldata parses the reply into a
 * FITBFragmentResponse. It then renders the numbered question HTML into one web view, fills the
 * shared answer list shown by MCQAdapter and loads the reason into the hint web view. checkAns,
 * callHint and resetAns rewrite each answer's tempans marker and submitted flag, then refresh the
 * adapter. trackarray appends a timing record under "mcqTrack". The visibility callbacks play the
 * question audio and reset the answers when the page is left.
 */
package com.soldedor.midasprincipal.eclass.multiplechoice;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;
import com.soldedor.midasprincipal.eclass.fillintheblank.FillBlankFragment;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import im.delight.android.webview.AdvancedWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MultipleChoiceFragment extends BaseFragment implements AdvancedWebView.Listener {
    @BindView(R.id.mcqquestion)
    public AdvancedWebView mcqquestion;
    @BindView(R.id.error_msg)
    public TextView error_msg;
    @BindView(R.id.loading_spinner)
    public ProgressBar loading_spinner;
    @BindView(R.id.mlistView)
    public RecyclerView mlistView;
    @BindView(R.id.hint_content)
    public LinearLayout hint_content;
    @BindView(R.id.hint_text)
    public AdvancedWebView hint_text;
    /**
     * Shares mlist with the fragment, so any change to mlist must be followed by a notify call on
     * this adapter.
     */
    public MCQAdapter mAdapter;
    /**
     * Stays null until activityCreated; after that, the adapter and the three answer methods all
     * work on this same list.
     */
    public ArrayList<FITBObject.Answer> mlist = null;
    public FillBlankFragment.FITBFragmentResponse mresponse;
    public String resetString;

    public Animation slideup, slidedown;

    /**
     * Set by checkAns once any answer is selected, and cleared by resetAns.
     */
    public Boolean submited = false;
    /**
     * True only when the reply carried a non-empty reason; showhint does nothing without it.
     */
    public Boolean hintpresent = false;
    public Boolean questionSound=false;
    /**
     * Kept by fragmentIsVisible and fragmentGone, so question audio plays only while the page is
     * showing.
     */
    public Boolean fragmentVisible=false;

    public String soundUrl=null;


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

        // Both web views report page finish and error to this fragment, which switches between the
        // loading, content and error states.
        hint_text.setListener(getActivityContext(), this);
        mcqquestion.setListener(getActivityContext(), this);
        loadData();
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));

        // Static reference to the current fragment as a web view listener; onDetach and onDestroy
        // set it back to null.
        lsnsr = this;

        mAdapter = new MCQAdapter(mlist, this);
        mlistView.setAdapter(mAdapter);

    }


    @OnClick(R.id.mcqquestion)
    public void questionSound(){
        // Plays the audio only when the fragment is visible and filldata has received an audio
        // URL.
        if(fragmentVisible){
            if(questionSound){
                Checker.onlinesound(getContext(),soundUrl);
            }
        }
    }



    /**
     * Adds one record for this question to the JSON array stored under "mcqTrack", the same log
     * loadData sends with each request. Duration is the time since MultipleChoiceActivity.stime,
     * which is then reset to now. For example, stime 1000 and now 4500 give a duration of 3500,
     * and the next record counts from 4500. If the stored text is not a valid JSON array, the
     * JSONException is caught and nothing is saved.
     */
    public void trackarray(String ansType) {


        Bundle args = getArguments();
        String mid = args.getString("id");
        String arrayTrack = SharedPreferencesHelper.getSharedPreferences(getActivityContext(), "mcqTrack", "[]");


        try {

            JSONArray jsonarray = new JSONArray(arrayTrack);

            JsonObject obj = new JsonObject();

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String formattedDate = sdf.format(calendar.getTime());

            obj.addProperty("time", formattedDate);
            obj.addProperty("duration", Calendar.getInstance().getTimeInMillis() - MultipleChoiceActivity.stime);
            obj.addProperty("questionid", mid);
            obj.addProperty("iscorrect", ansType);

            // The Gson object is turned back into text and parsed as an org.json object, because
            // JSONArray.put needs that type.
            jsonarray.put(new JSONObject(obj.toString()));

            setPref("mcqTrack", jsonarray.toString());

            MultipleChoiceActivity.stime = Calendar.getInstance().getTimeInMillis();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    public void showhint() {

        // layout is invisible and hint present
        if (hint_content.getVisibility() == View.GONE && hintpresent) {

            hint_content.startAnimation(slideup);
            hint_content.setVisibility(View.VISIBLE);
        }
    }

    public void hidehint() {

            hint_content.startAnimation(slidedown);
            hint_content.setVisibility(View.GONE);


    }


    public static AdvancedWebView.Listener lsnsr;

    public void checkAns() {

        // The list is locked once answers are checked; resetAns does not unlock it.
        mlistView.setEnabled(false);
        mlistView.setClickable(false);

        ArrayList<FITBObject.Answer> temp = new ArrayList<>();
        // Copying through temp keeps the entries even if getModifyList returns mlist itself, which
        // the clear below would otherwise empty.
        temp.addAll(mAdapter.getModifyList());

        mlist.clear();
        mlist.addAll(temp);

        for (int i = 0; i < mlist.size(); i++) {


            try {
                // A tempans of "y" marks a selected answer. Unselected answers have a null
                // tempans, so the NullPointerException is caught and that item is skipped.
                if (mlist.get(i).getTempans().toLowerCase().equals("y")) {

                    submited = true;

                    if (mlist.get(i).getIscorrect().toLowerCase().equals("y")) {
                        // Selected answers become "c" if correct or "w" if wrong, and a correct
                        // pick also reveals the hint.
                        mlist.get(i).setTempans("c");
                        showhint();
                    } else {
                        mlist.get(i).setTempans("w");


                    }
                }
            } catch (NullPointerException nne) {

            }

        }

        // After any selection, every answer is marked submitted so the adapter can show the result
        // for the whole list.
        if (submited) {
            for (int i = 0; i < mlist.size(); i++) {
                mlist.get(i).setSubmited(true);
            }
        }


        mAdapter.notifyDataSetChanged();
    }

    public void callHint() {


        try {

            showhint();
            ArrayList<FITBObject.Answer> temp = new ArrayList<>();
            temp.addAll(mAdapter.getModifyList());

            mlist.clear();
            mlist.addAll(temp);
            for (int i = 0; i < mlist.size(); i++) {

                // Reveals the answer by marking every correct choice as selected ("y"). Any
                // exception, including a null iscorrect, silently aborts the rest.
                if (mlist.get(i).getIscorrect().toLowerCase().equals("y")) {
                    mlist.get(i).setTempans("y");
                }
            }

            if (submited) {
                for (int i = 0; i < mlist.size(); i++) {
                    mlist.get(i).setSubmited(true);
                }
            }
            mAdapter.notifyDataSetChanged();


        } catch (Exception e) {
        }
    }

    public void resetAns() {

        hidehint();
        submited = false;
        for (int i = 0; i < mlist.size(); i++) {
            // Clears every marker and submitted flag, so the question shows as unanswered again.
            mlist.get(i).setTempans(null);
            mlist.get(i).setSubmited(false);
        }
        mAdapter.notifyDataSetChanged();

    }

    public Call<JsonObject> call;


    @OnClick({R.id.error_msg})
    public void loadData() {

        // The question id, the "mcqTrack" log and the stored chapter and subject are sent with the
        // fixed type "MCQ".
        showloading();
        Bundle bundle = getArguments();
        String mId = bundle.getString("id");
        SetRequest request = new SetRequest().get(getActivityContext());
        call = AppController.getService1(getActivityContext()).getFillInTheBlankQuestion(mId, getPref("mcqTrack"),"MCQ", getPref("tempChapter"),getPref("tempSubject"));
        request.set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                // Clearing call on success stops onStart from fetching again later.
                MultipleChoiceFragment.this.call = null;
                // A reply arriving after the fragment has left its activity is dropped, so the
                // views are not touched.
                if(getActivityContext()!=null){
                    filldata(jsonObject.toString());
                }
            }

            @Override
            public void OnError(String msg, String type, int code) {

                if(getActivityContext()!=null){
                    hideloading();
                    // Code 1 shows the server's own message; any other code shows the
                    // tap-to-reload text, and tapping error_msg runs loadData again.
                    if (code == 1) {
                        showerror(msg);
                    } else {
                        showerror(getString(R.string.tap_to_reload));
                    }
                }



            }
        });
    }

    public void filldata(String s) {


        mresponse = AppController.get(getActivityContext()).getGson().fromJson(s, FillBlankFragment.FITBFragmentResponse.class);

        // Only a type of "success", in any letter case, is rendered; any other type shows the
        // reply's message as an error.
        if (mresponse.getType().toLowerCase().equals("success")) {


            error_msg.setVisibility(View.GONE);

            // Once an audio URL is received, it stays in place, and playback starts right away if
            // the page is visible.
            if(mresponse.getResponse().getQuestionaudio()!=null){
                soundUrl=mresponse.getResponse().getQuestionaudio();
                questionSound=true;
            }


            if(fragmentVisible) {
                if (questionSound) {
                    Checker.onlinesound(getContext(), soundUrl);
                }
            }




            String overall = mresponse.getResponse().getQuestion().trim();

            StringBuilder builder = new StringBuilder();

            builder.append("<HTML><HEAD>"
                    + "<link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n"
                    + "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" />"
                    + "</HEAD><body>");
            builder.append("<style>img{ max-width:100% !important; height:auto !important; }</style>");

            Bundle bundle = getArguments();

            // The number is postion + 1, so postion 0 shows "1". In Nepali mode, the entry at that
            // index of URLs.nepnum is used instead.
            String prefix = QuizesActivity.isnepali ? URLs.nepnum[bundle.getInt("postion") + 1] :
                    "" + (bundle.getInt("postion") + 1);

            // The number floats at the left while the question sits in a block with a 25px left
            // margin.
            builder.append("<span style=\"float:left !important;\">").append(prefix).append(".&nbsp;</span>").append("<div style=\"margin-left:25px\">").append(overall).append("</div>");
            builder.append("</body></HTML>");

            L.d("mcq question: "+mresponse.getResponse().getQuestion().trim());

            mcqquestion.getSettings().setJavaScriptEnabled(true);
            mcqquestion.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    hideloading();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true keeps link taps inside the question from navigating the web
                    // view.
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    showerror(getString(R.string.no_connection));
                }
            });


            L.d("overallquestion: "+builder.toString());
            mcqquestion.getSettings().setAllowFileAccess(true);
            mcqquestion.getSettings().setJavaScriptEnabled(true);
            // With the asset folder as base URL, the relative math.css and mathmml.css links
            // resolve to files bundled in the app.
            mcqquestion.loadDataWithBaseURL("file:///android_asset/", builder.toString(), "text/html", "utf-8", "");






            mlist.clear();
            mlist.addAll(mresponse.getResponse().getAnswer());
            // mlist is filled in place so the adapter, which holds the same list, sees the new
            // answers.
            mAdapter.notifyDataSetChanged();


            try{
                // A missing reason throws NullPointerException here, which leaves hintpresent
                // false. A reason that is only blank is still loaded, but it does not enable the
                // hint.
                String ak = mresponse.getResponse().getReason().trim();
                hint_text.getSettings().setJavaScriptEnabled(true);
                hint_text.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD>" +
                        "<link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                        "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" />" +
                        "</HEAD><body><style>img{ max-width:100% !important; height:auto !important; }" +
                        "</style>" + ak + "</body></HTML>", "text/html", "UTF-8", "");

                if(!mresponse.getResponse().getReason().trim().isEmpty()){
                    hintpresent=true;
                }

            }catch (NullPointerException e){
                hintpresent=false;
            }

        } else {
            showerror(mresponse.getMessage());
        }
    }

    public void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        mcqquestion.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        mlistView.setVisibility(View.GONE);
    }

    public void hideloading() {

        // Any exception is swallowed, for example when a late page callback arrives after onDetach
        // has nulled mcqquestion.
        try {
            loading_spinner.setVisibility(View.GONE);
            mcqquestion.setVisibility(View.VISIBLE);
            mlistView.setVisibility(View.VISIBLE);
            error_msg.setVisibility(View.GONE);
        }catch (Exception e){}


    }

    public void showerror(String msg) {
        error_msg.setText(msg);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        mcqquestion.setVisibility(View.GONE);
        mlistView.setVisibility(View.GONE);
    }

    @Override
    public void fragmentIsVisible() {
        fragmentVisible = true;
        // Replays the question audio each time the page becomes visible, but only once a URL has
        // been received.
        if(questionSound){
            Checker.onlinesound(getContext(),soundUrl);
        }

    }

    @Override
    public void fragmentGone() {
        fragmentVisible = false;
        Checker.stopMedia();
        // Stops audio and clears answers so that returning to the page shows the question
        // unanswered.
        resetAns();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A pending request is cancelled when the fragment stops, but call stays set for onStart.
        if (call != null)
            call.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches again only when a request was cancelled by onStop before it succeeded, since
        // success sets call to null.
        if (call != null && call.isCanceled())
            loadData();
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
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The question web view is cleared and destroyed, then nulled, and the static listener is
        // released.
        mcqquestion.clearHistory();
        mcqquestion.clearCache(true);
        mcqquestion.clearView();
        mcqquestion.destroy();
        mcqquestion=null;

        lsnsr=null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lsnsr=null;

    }
}
