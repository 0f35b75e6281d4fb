/*
 * Loads the user's account page into a WebView inside a pull-to-refresh container, building the
 * address from stored preferences. initialize shows the spinner, runs callWeb, and then lets each
 * pull-down run callWeb again. callWeb installs a fresh WebViewClient and starts the load; the
 * client's callbacks stop the refresh indicator and switch to the page or to the error view. The
 * purchase button, wired by the generated binder, sends parent users to child selection and others
 * straight to the activity from ReturnActivity.getC().
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class MyAccountFragment extends BaseFragment {


    WebView myWebView;
    ErrorView error_msg;
    ProgressBar loading_spinner;
    SwipeRefreshLayout swiper;
    Button purchase_voucher;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        initialize();
    }

    private void initialize() {
        // The swiper, not the WebView, is the view hidden and shown, so the page and the
        // pull-to-refresh gesture appear and vanish together.
        showloading();
        callWeb();
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callWeb();
            }
        });
    }

    void callWeb() {
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The refresh indicator is stopped on every finished page, whether the load came
                // from a pull or from initialize.
                swiper.setRefreshing(false);
                if (isloading()) {
                    hideloading();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                swiper.setRefreshing(false);
                showerror();
            }
        });
        try {
            // Current time in milliseconds, sent as the time parameter of the account URL.
            long time = System.currentTimeMillis();
            // The logged copy masks authcode; the real code is sent only in the loadUrl call
            // below.
            L.d("initialize: --" + URLs.myaccount + "?authcode=***" + "&time=" + time + "&isparent=" + getisPref("isparent") + "&mobileno=" + getPref("parentMobile")  + "&type=" + getPref("tempSel"));
            // Example: with authcode "abc", time 1000, isparent true, parentMobile "555" and
            // tempSel "x", this loads URLs.myaccount followed by
            // ?authcode=abc&time=1000&isparent=true&mobileno=555&type=x.
            myWebView.loadUrl(URLs.myaccount + "?authcode=" + getPref("authcode") + "&time=" + time + "&isparent=" + getisPref("isparent") + "&mobileno=" + getPref("parentMobile")  + "&type=" + getPref("tempSel"));
        } catch (IllegalStateException e) {
            // An IllegalStateException while building or loading the address shows the error view
            // in place of the page.
            showerror();
        }
    }

    public Boolean isloading() {
        if (loading_spinner.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        swiper.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        swiper.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    private void showerror() {
        error_msg.setType("N");
        error_msg.setError(getResources().getString(R.string.no_connection));
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        swiper.setVisibility(View.GONE);
    }

    public void purchase_voucher() {
        if (getisPref("isparent")) {
            startActivity(new Intent(getActivityContext(), SubChildSelectActivity.class));
        } else {
            TrackEvent.Tracker(getActivityContext(), "profilesubscription", "purchasenow");
            // Copies the child's class id and name into the course keys before the next activity
            // starts.
            setPref("coursetempclassid", getPref("childclassid"));
            setPref("coursetempclassName", getPref("childtempclassName"));
            startActivity(new Intent(getActivityContext(), ReturnActivity.getC()));
        }
    }

    @Override
    public int myLayout() {
        return R.layout.fargment_account_webview;
    }

}
