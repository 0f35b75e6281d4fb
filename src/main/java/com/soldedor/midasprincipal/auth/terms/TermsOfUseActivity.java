/*
 * Shows the terms of use in a WebView, choosing the page by app type and, for some types, the
 * isparent preference. activityCreated sets the title and runs initialize, which uses the bound
 * view fields. initialize sets the loading state, installs a WebViewClient and starts the load.
 * The client's callbacks then move the screen from the spinner to the content container or to the
 * no-connection error.
 */
package com.soldedor.midasprincipal.auth.terms;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class TermsOfUseActivity extends BaseActivity {
    @BindView(R.id.myWebView)
    WebView myWebView;
    @BindView(R.id.error_msg)
    ErrorView  error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.scontainer)
    ScrollView scontainer;

    @Override
    public void activityCreated() {
        pageTitle("Terms of Service", null, true);
        initialize();
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return TermsOfUseActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_webview;
    }

    private void initialize(){
        showloading();
        // The client keeps links inside this view and maps page results to screen states.
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here keeps the user on this screen rather
                // than opening another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Finished pages include followed links. After an error the spinner is already
                // hidden, so a later finish leaves the error view in place.
                if(isloading()){
                    hideloading();
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showerror();

            }
        });
        // "S" and "SS" also branch on isparent: "S" loads termsparent when it is true and
        // termsstudent when it is false, and "SS" loads termsschoolparent or termsschoolstudent.
        // "T" has a single page, and any other value loads termsstudent. Both arms of each if end
        // in break, so no case falls through into the next.
        switch (AppType.getType()){
            case "S":
                if(getisPref("isparent")) {
                    myWebView.loadUrl(URLs.termsparent);
                    break;
                }else{
                    myWebView.loadUrl(URLs.termsstudent);
                    break;
                }
            case "T":
                myWebView.loadUrl(URLs.termsteacher);
                break;
            case "SS":
                if(getisPref("isparent")) {
                    myWebView.loadUrl(URLs.termsschoolparent);
                    break;
                }else{
                    myWebView.loadUrl(URLs.termsschoolstudent);
                    break;
                }
            default:
                myWebView.loadUrl(URLs.termsstudent);
                break;
        }


    }
    /**
     * The spinner's visibility is the loading flag, true from showloading until hideloading or
     * showerror runs.
     */
    public Boolean isloading(){
        if(loading_spinner.getVisibility()==View.VISIBLE){
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Each state method sets all three views, keeping exactly one of them visible.
     */
    private void showloading()
    {
        loading_spinner.setVisibility(View.VISIBLE);
        scontainer.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }
    private void hideloading()
    {
        loading_spinner.setVisibility(View.GONE);
        scontainer.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }
    private void showerror()
    {
        // The text always comes from the no_connection resource, whatever the error code was.
        error_msg.setType("N");
        error_msg.setError(getResources().getString(R.string.no_connection));
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        scontainer.setVisibility(View.GONE);

    }
}
