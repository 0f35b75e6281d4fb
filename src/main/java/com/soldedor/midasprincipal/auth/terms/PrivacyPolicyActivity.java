/*
 * Shows the privacy policy in a WebView, choosing the page by app type, and switches between a
 * spinner, the content container and an error view as loading proceeds. activityCreated sets the
 * title and runs initialize, which needs the bound view fields. initialize sets the loading state
 * before it installs the WebViewClient and starts the load. The client's callbacks then move the
 * screen to content or error.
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

public class PrivacyPolicyActivity extends BaseActivity {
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
        pageTitle("Privacy Policy", null, true);
        initialize();
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return PrivacyPolicyActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_webview;
    }

    private void initialize(){
        showloading();
        // The client keeps links inside this view and turns load results into screen states.
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation on this screen instead
                // of passing it to another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, including followed links. showerror has
                // already hidden the spinner, so a finish that follows an error leaves the error
                // showing instead of revealing the content.
                if(isloading()){
                    hideloading();
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error shows the no-connection message, whatever errorCode says.
                showerror();

            }
        });
        // "S" loads the student policy, "T" the teacher policy and "SS" the school policy; any
        // other type value falls back to the student policy.
        switch (AppType.getType()){
            case "S":
                myWebView.loadUrl(URLs.policystudent);
                break;
            case "T":
                myWebView.loadUrl(URLs.policyteacher);
                break;
            case "SS":
                myWebView.loadUrl(URLs.policyschool);
                break;
            default:
                myWebView.loadUrl(URLs.policystudent);
                break;
        }


    }
    /**
     * The spinner's visibility serves as the loading flag: true from showloading until hideloading
     * or showerror hides it.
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
     * Each state method sets all three views, so only one of them is visible at a time.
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
        error_msg.setType("N");
        error_msg.setError(getResources().getString(R.string.no_connection));
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        scontainer.setVisibility(View.GONE);

    }
}
