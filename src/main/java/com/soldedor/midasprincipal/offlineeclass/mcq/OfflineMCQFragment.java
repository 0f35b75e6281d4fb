/*
 * Shows one offline multiple-choice question: the question and its explanation in web views, the
 * options in a RecyclerView through OfflineMCQAdapter, and an optional audio clip. activityCreated
 * sets up the animations, web view listeners, list and adapter, shows the spinner, then calls
 * loadData. loadData parses the "id" argument as question JSON into FITBObject and fills
 * everything in. The spinner is hidden when any web view that uses this fragment as its listener
 * reports a finished page; page errors switch to the error text. The question sound plays once
 * both an audio URL is known and the fragment has been made visible, whichever comes last.
 */
package com.soldedor.midasprincipal.offlineeclass.mcq;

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
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import im.delight.android.webview.AdvancedWebView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OfflineMCQFragment extends BaseFragment implements AdvancedWebView.Listener {
    @BindView(R.id.mcqquestion)
    AdvancedWebView mcqquestion;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    /**
     * A static reference read by OfflineMCQView.setOption so that option web views report to a
     * fragment. It points at the fragment that last ran activityCreated and is cleared in
     * onDestroy only if it still points at this one.
     */
    static AdvancedWebView.Listener listener;
    @BindView(R.id.hint_content)
    LinearLayout hint_content;
    @BindView(R.id.hint_text)
    AdvancedWebView hint_text;
    Animation slideup, slidedown;
    Call<JsonObject> call;
    OfflineMCQAdapter mAdapter;
    FITBObject mresponse;
    String resetString;
    /**
     * This is the same list object handed to the adapter, so changing it and then calling
     * notifyDataSetChanged redraws the options.
     */
    ArrayList<FITBObject.Answer> mlist = null;
    /**
     * fragmentVisible is set only in fragmentIsVisible and is never reset here; fragmentGone only
     * stops media. hintpresent is set only when a non-empty reason is loaded.
     */
    Boolean submited = false, hintpresent = false,questionSound = false,fragmentVisible=false;
    String soundUrl = null;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        slideup = AnimationUtils.loadAnimation(getActivityContext(), com.soldedor.midasprincipal.R.anim.enter);
        slidedown = AnimationUtils.loadAnimation(getActivityContext(), com.soldedor.midasprincipal.R.anim.exit);
        hint_text.setListener(getActivityContext(), this);
        mcqquestion.setListener(getActivityContext(), this);
        // mlist must exist before the adapter is built, and listener must be set before any option
        // row is bound.
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        listener = OfflineMCQFragment.this;
        mAdapter = new OfflineMCQAdapter(mlist, OfflineMCQFragment.this);
        mlistView.setAdapter(mAdapter);
        // The options stay hidden until a page finishes loading.
        showloading();
        loadData();
    }

    @OnClick(R.id.mcqquestion)
    public void questionSound() {
        if(fragmentVisible && questionSound)
            Checker.offlinesound( getContext(),Checker.filterUrl(getActivityContext(), soundUrl, OfflineMCQ.offlineuri));
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_multiplechoice;
    }


    /**
     * Appends a record to the JSON array stored under "mcqTrack": the time to the millisecond, the
     * "id" argument as questionid, and the given flag. Note that the "id" argument is the same
     * string loadData parses as question JSON.
     */
    public void trackarray(String iscorrect) {
        Bundle bundle = getArguments();
        String id = bundle.getString("id");

        String array = SharedPreferencesHelper.getSharedPreferences(getActivityContext(), "mcqTrack",
                "[]");
        try {
            // If the stored text is not a valid JSON array, the JSONException is caught and
            // nothing is saved.
            JSONArray iarray = new JSONArray(array);
            JsonObject jsonObject = new JsonObject();
            Calendar calendar = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String currentTime = sdf.format(calendar.getTime());
            jsonObject.addProperty("time", currentTime);
            jsonObject.addProperty("questionid", id);
            jsonObject.addProperty("iscorrect", iscorrect);

            // The Gson object is converted through its string form so it can be placed into an
            // org.json array.
            iarray.put(new JSONObject(jsonObject.toString()));
            setPref("mcqTrack", iarray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the hint in only while it is hidden and a non-empty reason was loaded, so repeated
     * calls while it is visible do nothing.
     */
    public void showhint() {
        if (hint_content.getVisibility() == View.GONE) {
            if (hintpresent) {
                hint_content.startAnimation(slideup);
                hint_content.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Plays the exit animation even if the hint is already hidden.
     */
    public void hidehint() {
        hint_content.startAnimation(slidedown);
        hint_content.setVisibility(View.GONE);
    }

    /**
     * Reveals the hint and marks each correct option ("y" in any letter case) with tempans "y" so
     * the adapter draws it as the answer. The adapter's list is copied into temp first, so
     * clearing mlist cannot empty the source even if both are the same list.
     */
    public void callHint() {
        showhint();
        ArrayList<FITBObject.Answer> temp = new ArrayList<>();
        temp.addAll(mAdapter.getModifyList());
        mlist.clear();
        mlist.addAll(temp);
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).getIscorrect().toLowerCase().equals("y")) {
                mlist.get(i).setTempans("y");
            }
        }
        // After a submission, every item is put back into the submitted state once the list has
        // been replaced.
        if (submited) {
            for (int i = 0; i < mlist.size(); i++) {
                mlist.get(i).setSubmited(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the hint and clears the chosen answer and the submitted flag on every option.
     */
    public void resetAns() {
        hidehint();
        submited = false;
        for (int i = 0; i < mlist.size(); i++) {
            mlist.get(i).setTempans(null);
            mlist.get(i).setSubmited(submited);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        Bundle bundle = getArguments();
        // The argument named "id" holds the whole question JSON, not a lookup key.
        String data = bundle.getString("id");
        L.d("loadData: " + data);
        filldata(data);
    }

    private void filldata(String data) {
        mresponse = AppController.get(getActivityContext()).getGson().fromJson(data, FITBObject.class);
        error_msg.setVisibility(View.GONE);
        // When audio is present, its URL is remembered and playback is enabled. A null audio field
        // leaves the earlier state as it was.
        if (mresponse.getQuestionaudio() != null ) {
            soundUrl = mresponse.getQuestionaudio();
            questionSound =true;
        }
        if(fragmentVisible && questionSound)
            Checker.offlinesound( getContext(),Checker.filterUrl(getActivityContext(), soundUrl, OfflineMCQ.offlineuri));

        String questionHtml = Checker.filterUrl(getActivityContext(), mresponse.getQuestion().trim(), OfflineMCQ.offlineuri);
        Bundle bundle = getArguments();
        int i = bundle.getInt("postion");
        String overallquestion = "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>" +
                "<style>img{ max-width:100% !important; height:auto !important; }</style>" + "<span style=\"float:left !important;\">" + (i + 1) + ".&nbsp;</span><div style=\"margin-left:25px\">" + questionHtml + "</div>";
        questionHtml = overallquestion + "</body></HTML>";

        L.d("mcq question: " + mresponse.getQuestion().trim());

        mcqquestion.getSettings().setJavaScriptEnabled(true);
        // Load errors show the no-connection message. Returning true from shouldOverrideUrlLoading
        // keeps link taps from navigating the question view away.
        mcqquestion.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showerror(getString(R.string.no_connection));
            }

            @Override
            public void onPageFinished(WebView view, String url) {


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });


        L.d("overallquestion: " + questionHtml);
        mcqquestion.getSettings().setAllowFileAccess(true);
        mcqquestion.getSettings().setJavaScriptEnabled(true);
        mcqquestion.loadDataWithBaseURL("file:///android_asset/", questionHtml, "text/html", "utf-8", "");

        L.d("overallquestion: " + AppController.get(getActivityContext()).getGson().toJson(mresponse.getAnswer()));
        L.d("overallquestion: " + mresponse.getAnswer().get(0).getOption());
        // The answers are appended to the shared list, then the adapter is told to redraw.
        mlist.addAll(mresponse.getAnswer());
        mAdapter.notifyDataSetChanged();


        // A null reason makes trim throw; that exception is caught and means no hint. A blank
        // reason is still loaded but leaves hintpresent as it was.
        try {
            String reasonhtml = Checker.filterUrl(getActivityContext(),mresponse.getReason().trim() , OfflineMCQ.offlineuri);
            hint_text.getSettings().setJavaScriptEnabled(true);
            hint_text.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                    "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body><style>img{ max-width:100% !important; height:auto !important; }</style>" + reasonhtml + "</body></HTML>", "text/html", "utf-8", "");
            if (!mresponse.getReason().trim().isEmpty()) {
                hintpresent = true;
            }
        } catch (NullPointerException e) {
            hintpresent = false;
        }
    }

    /**
     * Loading state: spinner and question shown, options and error hidden.
     */
    public void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        mcqquestion.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        mlistView.setVisibility(View.GONE);
    }

    public void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        mcqquestion.setVisibility(View.VISIBLE);
        mlistView.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    /**
     * Error state: only the message is shown; the question and options are hidden.
     */
    public void showerror(String error) {
        error_msg.setText(error);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        mcqquestion.setVisibility(View.GONE);
        mlistView.setVisibility(View.GONE);
    }

    @Override
    public void fragmentIsVisible() {
        fragmentVisible = true;
        // If the audio is already known when the page becomes visible, it plays immediately.
        if(questionSound)
            Checker.offlinesound( getContext(),Checker.filterUrl(getActivityContext(), soundUrl, OfflineMCQ.offlineuri));
    }

    @Override
    public void fragmentGone() {
        // Stops any playing media when this page leaves view.
        Checker.stopMedia();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // The reference is cleared only if it is still this fragment, so a newer fragment's
        // registration survives.
        if (listener == this) {
            listener = null;
        }
        super.onDestroy();
    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    /**
     * Fired by the question, hint and option web views alike, since all of them register this
     * fragment as their listener; any one of them finishing shows the options.
     */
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

    /**
     * Returns the names of the entries in the Checker.getFilePath directory, in listFiles order,
     * logging the count and each name.
     */
    public String[] readFile() {
        File f = new File(Checker.getFilePath());

        File[] files = f.listFiles();
        L.d("Size: " + files.length);
        String[] FileArray = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            L.d("FileName:" + files[i].getName());
            FileArray[i] = files[i].getName();
        }
        return FileArray;
    }


}
