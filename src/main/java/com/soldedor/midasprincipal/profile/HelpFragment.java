/*
 * Shows a help page in a WebView, choosing the address from the app type and a stored preference.
 * initialize first shows the spinner, then installs a WebViewClient whose callbacks switch to the
 * page or to the error view, then starts the load. showloading, hideloading and showerror each set
 * the visibility of all three views together, and isloading treats the spinner's visibility as the
 * loading state. The three view fields are used without checks, so they must be bound before
 * activityCreated runs.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class HelpFragment extends BaseFragment {


    WebView myWebView;
    ErrorView error_msg;
    ProgressBar loading_spinner;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        initialize();
    }

    private void initialize() {
        showloading();
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView; returning true tells the WebView that
                // the navigation was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finished page swaps the spinner for the page; later pages find
                // the spinner already gone and change nothing.
                if (isloading()) {
                    hideloading();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                try {
                    showerror();
                } catch (Exception e) {
                }
            }
        });
        // App type "CT" gets the management or teacher help page; any other type gets the parent
        // page.
        switch (AppType.getAppType(getActivity())) {
            case "CT":
                // The preference is lower-cased, so "Y" and "y" both pick the management page, and
                // any other value picks the teacher page.
                if (getPref(SharedValue.TeacherIsManagement).toLowerCase().equals("y")) {
                    myWebView.loadUrl(URLs.helpschoolManagementwebview);
                } else {
                    myWebView.loadUrl(URLs.helpschoolTeacherwebview);
                }
                break;
            default:
                myWebView.loadUrl(URLs.helpschoolParentrwebview);
                break;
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
        myWebView.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        myWebView.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    private void showerror() {
        error_msg.setType("N");
        error_msg.setError("Please try again.");
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        myWebView.setVisibility(View.GONE);
    }



    @Override
    public int myLayout() {
        return R.layout.fragment_help;
    }

}
