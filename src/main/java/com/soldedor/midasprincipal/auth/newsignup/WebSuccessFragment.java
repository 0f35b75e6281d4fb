/*
 * Shows a registration-success web page with a button that continues into the app's landing
 * screen. activityCreated, a BaseFragment hook, runs initialize. initialize shows the spinner,
 * installs a WebViewClient and loads URLs.registrationsuccess with the stored "authcode"
 * preference appended. The spinner's visibility doubles as the loading state. Each of the three
 * helpers makes exactly one of spinner, content or error view visible.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class WebSuccessFragment extends BaseFragment {

    @BindView(R.id.continue_register)
    Button continue_register;
    @BindView(R.id.myWebView)
    WebView myWebView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.scontainer)
    ScrollView scontainer;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_webview;
    }

    @Override
    public void activityCreated() {
        initialize();
    }

    @OnClick(R.id.continue_register)
    public void continueRegister(){

        // ReturnActivity.getLanding picks the target class. NEW_TASK with CLEAR_TASK empties the
        // back stack, so Back cannot return to the signup screens.
        Intent i = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    private void initialize() {
        showloading();
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // handing it to another app.
        myWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // After showerror the spinner is already gone, so a later onPageFinished does not
                // replace the error view with the content.
                if(isloading()) {
                    hideloading();
                }
            }
            @Override
            public void onReceivedError(WebView myWebView, int errorCode, String description, String failingUrl) {
                showerror();
            }
        });
        // The auth code is appended directly with no separator, so URLs.registrationsuccess must
        // already end where the code belongs.
        myWebView.loadUrl(URLs.registrationsuccess + getPref("authcode"));
    }

    /**
     * Loading state is derived from the spinner: VISIBLE means loading, and both GONE and
     * INVISIBLE count as done.
     */
    public Boolean isloading(){
        if(loading_spinner.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }
    private void showloading(){
        loading_spinner.setVisibility(View.VISIBLE);
        scontainer.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading(){
        loading_spinner.setVisibility(View.GONE);
        scontainer.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }
    private void showerror(){

        // The error view is configured before it is made visible, so it never appears with old
        // text.
        error_msg.setType("N");
        error_msg.setError(getResources().getString(R.string.no_connection));

        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        scontainer.setVisibility(View.GONE);
    }
}
