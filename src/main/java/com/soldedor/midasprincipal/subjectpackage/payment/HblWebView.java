/*
 * Opens a payment page in a web view for the transaction code passed in the launching intent. A
 * non-cancelable progress dialog stays up until the page finishes or fails. On failure the web
 * view is replaced by a "Tap to reload." error view. Tapping that view calls initialize again, so
 * a retry follows exactly the same path as the first load. The activity registers itself as the
 * web view's listener, and its page callbacks drive the switching between the dialog, the page and
 * the error view.
 */
package com.soldedor.midasprincipal.subjectpackage.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import butterknife.BindView;
import butterknife.OnClick;
import im.delight.android.webview.AdvancedWebView;

public class HblWebView extends BaseActivity implements AdvancedWebView.Listener {
    @BindView(R.id.webcontent)
    AdvancedWebView webcontent;
    @BindView(R.id.error_msg)
    ErrorView error_msg;

    ProgressDialog pDialog;

    @Override
    public int myLayout() {
        return R.layout.hblwebview;
    }

    @Override
    public void activityCreated() {
        pageTitle("HBL ",null,true);
        // The dialog has to exist before initialize runs, because initialize shows it straight
        // away.
        pDialog = new ProgressDialog(this);
        initialize();
        webcontent.setListener(this, this);
        setPref("loginvouchercount",getPref("loginvouchercount")+"1");
    }

    @OnClick(R.id.error_msg)
    public void initialize() {
        pDialog.setMessage("Loading ...");
        pDialog.show();
        // Without cancel by back press or outside touch, only onPageFinished or onPageError can
        // dismiss the dialog.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        // Restoring visibility here is what undoes the swap made in onPageError when the user taps
        // to retry.
        error_msg.setVisibility(View.GONE);
        webcontent.setVisibility(View.VISIBLE);
        // If the intent has no "txncode" extra, getStringExtra returns null and string
        // concatenation puts the text "null" into the query.
        webcontent.loadUrl(URLs.host + "account/api/hblpay/?txncode="+getIntent().getStringExtra("txncode"));
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        // Any exception from dismiss is swallowed, so a finish callback arriving when the dialog
        // can no longer be dismissed does not crash the screen.
        try {
            pDialog.dismiss();
        } catch (Exception e) {

        }

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        pDialog.dismiss();
        // The error view is shown in place of the page. Tapping it reloads through the click
        // binding to initialize.
        error_msg.setType("T");
        error_msg.setError("Tap to reload.");
        error_msg.setVisibility(View.VISIBLE);
        webcontent.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
