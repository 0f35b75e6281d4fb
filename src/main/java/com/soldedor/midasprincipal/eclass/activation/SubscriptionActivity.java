/*
 * Loads the subscription page into a WebView with the stored auth code added as a query parameter.
 * The screen moves between three states: spinner, page and error view. showloading, hideloading
 * and showerror each set all three views, so exactly one of them is visible after any of these
 * calls.
 */
package com.soldedor.midasprincipal.eclass.activation;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import butterknife.BindView;

public class SubscriptionActivity extends BaseActivity {
    @BindView(R.id.myWebView)
    WebView myWebView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.scontainer)
    ScrollView scontainer;

    @Override
    public void activityCreated() {
        pageTitle("Subscription", null, true);
        initialize();
    }

    @Override
    public void endActivity() {
        finish();
    }

    private void initialize() {
        // The screen starts in the loading state, so nothing from the page shows before it has
        // finished loading.
        showloading();

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load inside this same WebView; returning true tells it that the navigation
                // is handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Checking the spinner keeps an error in place: onReceivedError hides the spinner,
                // so a later onPageFinished for the failed load finds isloading false and leaves
                // the error view showing.
                if (isloading())
                    hideloading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showerror();
            }
        });

        // The auth code comes from getPref and is appended after ?authcode= on the subscription
        // URL.
        myWebView.loadUrl(URLs.subscription + "?authcode=" + getPref("authcode"));
    }

    /**
     * The spinner's visibility doubles as the loading flag; no separate field tracks this state.
     */
    public Boolean isloading() {
        if (loading_spinner.getVisibility() == View.VISIBLE)
            return true;

        return false;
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

    private void showerror() {
        error_msg.setType("D");
        error_msg.setError(getResources().getString(R.string.no_connection));
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        scontainer.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivityContext() {
        return SubscriptionActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_webview;
    }
}
