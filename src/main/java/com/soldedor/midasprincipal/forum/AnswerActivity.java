/*
 * Shows one web page inside answer_view, loaded from URLs.host plus a fixed terms-of-service path,
 * while loading_spinner and error_msg report progress and failure. activityCreated runs
 * initialize, which enters the loading state before attaching the WebViewClient and starting the
 * load. The client's callbacks then move the screen to the page or to the error state, and each
 * show/hide method leaves exactly one of the three views visible.
 */
package com.soldedor.midasprincipal.forum;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class AnswerActivity extends BaseActivity {
    WebView answer_view;
    ErrorView error_msg;
    ProgressBar loading_spinner;

    @Override
    public void activityCreated() {
        pageTitle("Answer",null,true);
        initialize();
    }

    private void initialize(){
        showloading();
        answer_view.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Leaves the loading state only if still in it, so once showerror has hidden the
                // spinner, a later finish callback keeps the error message showing.
                if(isloading()){
                    hideloading();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showerror();
            }
        });

        answer_view.loadUrl(URLs.host + "pages/terms-of-service");
    }

    public void showloading(){
        loading_spinner.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        answer_view.setVisibility(View.GONE);
    }
    /**
     * Loading is read from the spinner's visibility rather than a separate flag.
     */
    public Boolean isloading(){
        if(loading_spinner.getVisibility()==View.VISIBLE){
            return true;
        }else {
            return false;
        }
    }
    public void hideloading(){
        loading_spinner.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        answer_view.setVisibility(View.VISIBLE);
    }
    public void showerror(){
        error_msg.setType("N");
        error_msg.setError(getResources().getString(R.string.no_connection));

        loading_spinner.setVisibility(View.GONE);
        error_msg.setVisibility(View.VISIBLE);
        answer_view.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Activity getActivityContext() {
        return AnswerActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_answer;
    }
}
