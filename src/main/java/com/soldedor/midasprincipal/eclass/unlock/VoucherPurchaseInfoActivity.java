/*
 * Shows a web page in an embedded WebView, with a spinner while it loads and an error view when
 * loading fails. activityCreated picks one of two URLs from the "title" extra, and initialize
 * shows the spinner, installs a WebViewClient and starts the load. Each of showloading,
 * hideloading and showerror sets the spinner, the content container and the error view, so exactly
 * one of them is visible afterwards. isloading reads the spinner's visibility as the shared
 * loading state.
 */
package com.soldedor.midasprincipal.eclass.unlock;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class VoucherPurchaseInfoActivity extends BaseActivity {
    @BindView(R.id.voucher_purchase_view)
    WebView voucher_purchase_view;
    @BindView(R.id.error_msg) ErrorView error_msg;
    @BindView(R.id.loading_spinner) ProgressBar loading_spinner;
    @BindView(R.id.scontainer) ScrollView scontainer;
    String urlLink =null;

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"),null,true);
        // Only the exact title "Purchase Voucher" selects the purchase page, and any other title
        // selects the shop page; a missing title extra makes equals throw NullPointerException.
        if (getIntent().getStringExtra("title").equals("Purchase Voucher"))urlLink = URLs.purchaseVouchervweview;
        else urlLink = URLs.voucherShopwebview;
        initialize(urlLink);
    }

    private void initialize(String url) {
        showloading();
        voucher_purchase_view.setWebViewClient(new WebViewClient() {
            // Loads every followed link inside this WebView, and returning true marks the
            // navigation as handled here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, including ones reached by link. The check
                // swaps to content only while the spinner still shows, so an error view set by
                // showerror is not replaced.
                if (isloading()){
                    hideloading();
                }
            }
            // Any load error reported here replaces the current view with the no-connection
            // message.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showerror();
            }
        });
        try {
            voucher_purchase_view.loadUrl(url);
        }catch (IllegalStateException e){
            showerror();
        }
    }

    /**
     * Only VISIBLE counts as loading; both INVISIBLE and GONE return false.
     */
    public Boolean isloading (){
        if (loading_spinner.getVisibility()==View.VISIBLE){
            return true;
        }else return false;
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
    private void showerror(){
        error_msg.setType("N");
        error_msg.setError(getResources().getString(R.string.no_connection));
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        scontainer.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_voucher_purchase_info;
    }

}
