/*
 * Shows a web page whose address and title come from the intent extras url and title, and switches
 * between a loading spinner, the page and an error view. activityCreated sets the title and calls
 * initialize, which shows the spinner, configures the web view and starts the load. The
 * WebViewClient callbacks then move the screen to the page or to the error view, and each display
 * method leaves exactly one of the three views visible.
 */
package com.soldedor.midasprincipal.eclass.reference;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class WebReferenceActivity extends BaseActivity {


    @BindView(R.id.myWebView)
    WebView myWebView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    @Override
    public int myLayout() {
        return R.layout.activity_web_reference;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {

        pageTitle(getIntent().getStringExtra("title"), null, true);

        initialize();

    }

    @Override
    public void endActivity() {
        finish();
    }

    private void initialize() {

        myWebView = (WebView) findViewById(R.id.myWebView);
        error_msg = (ErrorView) findViewById(R.id.error_msg);
        loading_spinner = (ProgressBar) findViewById(R.id.loading_spinner);
        // The spinner is made visible before the load starts because onPageFinished uses its
        // visibility as the loading flag.
        showloading();
        myWebView.getSettings().setAppCacheEnabled(false);
        // Caching is off, so each load goes to the network instead of reusing stored content.
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed inside the page is loaded in this same web view and reported
                // as handled, so no external browser is opened.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // showerror has already hidden the spinner, so an onPageFinished that arrives
                // after an error leaves the error view in place instead of revealing the page.
                if (isloading())
                    hideloading();
            }

            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                showerror();
            }
        });
        myWebView.loadUrl(getIntent().getStringExtra("url"));

    }

    //loading
    public void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        myWebView.setVisibility(View.GONE);
    }

    /**
     * Reports whether the spinner is visible, which is the only loading state the screen keeps.
     */
    public Boolean isloading() {
        if (loading_spinner.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }

    }

    public void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        myWebView.setVisibility(View.VISIBLE);
    }

    //error
    public void showerror() {
        error_msg.setType("N");
        error_msg.setError(getResources().getString(R.string.no_connection));
        loading_spinner.setVisibility(View.GONE);
        error_msg.setVisibility(View.VISIBLE);
        myWebView.setVisibility(View.GONE);
    }
}
