/*
 * Shows one chapter's summary as HTML in a WebView. activityCreated takes the title from the
 * intent and calls loadData, which stores the intent's chapter id as the "tempChapter" preference,
 * shows the spinner and requests the summary. On success, filldata parses a SummaryResponse and
 * setData wraps its HTML and loads it; on failure or a non-success type an error view is shown,
 * and tapping it runs loadData again. showloading, hideloading and showerror each leave one of
 * spinner, container and error view visible and hide the other two.
 */
package com.soldedor.midasprincipal.eclass.summary;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import retrofit2.Call;

public class SummeryActivity extends BaseActivity {
    WebView summery_txt;
    ErrorView error_msg;
    ProgressBar loading_spinner;
    CardView scontainer;
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return R.layout.activity_summery;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        loadData();
    }

    @Override
    public void endActivity() {
        finish();
    }

    public void loadData() {
        // The chapter id is read from the intent on every call, so retries from the error view
        // request the same chapter.
        setPref("tempChapter", getIntent().getStringExtra("chapterid"));
        showloading();
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getChapterSummary(getPref("tempChapter"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null)
                    filldata(object.toString());
            }

            @Override
            public void OnError(String message, String errorType, int code) {
                if (getActivityContext() != null) {
                    hideloading();
                    // Code 1 shows the server's message with its own type; any other code shows a
                    // tap-to-reload prompt of type "T", which works because the error view's click
                    // calls loadData.
                    if (code == 1) {
                        error_msg.setType(errorType);
                        showerror(message);
                    } else {
                        error_msg.setType("T");
                        showerror(getString(R.string.tap_to_reload));
                    }
                }
            }
        });
    }

    private void filldata(String temp) {
        hideloading();
        Gson gson = AppController.get(getActivityContext()).getGson();
        SummaryResponse object = gson.fromJson(temp, SummaryResponse.class);

        // The type is compared case-insensitively; a null type or a null response object would
        // throw here.
        if (object.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // The container is already visible from hideloading, so only the error view needs
            // hiding.
            setData(object.getResponse().getSummary());
        } else {
            error_msg.setType("S");
            showerror(object.getMessage());
        }
    }

    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        scontainer.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        scontainer.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    private void showerror(String message) {
        error_msg.setError(message);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        scontainer.setVisibility(View.GONE);
    }

    private void setData(String temp) {
        temp = "<HTML><HEAD>" +
                "<link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />" +
                "\n<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>" +
                temp.trim() + "</body></HTML>";
        // Set before loading so any scripts in the summary HTML run on this first load.
        summery_txt.getSettings().setJavaScriptEnabled(true);
        summery_txt.loadDataWithBaseURL("file:///android_asset/", temp, "text/html", "UTF-8", "");
    }

    public class SummaryResponse extends ResponseObject<SummaryObject> {

    }

    @Override
    public Activity getActivityContext() {
        return SummeryActivity.this;
    }
}
