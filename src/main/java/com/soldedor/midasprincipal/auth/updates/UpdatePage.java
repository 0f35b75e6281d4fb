/*
 * Sends the user's registration details to an update URL taken from preferences, then moves on to
 * the next screen whatever the reply. activityCreated sets a blank title, creates the progress
 * dialog that initialize later uses, sends the request and extends a stored counter.
 * continueRegister picks the subject screen or the features screen from the intent's "cndn" extra
 * and the isparent preference, then finishes this activity. initialize loads the same URL into the
 * web view behind a dialog that cannot be cancelled. The AdvancedWebView.Listener callbacks
 * dismiss that dialog or show a tap-to-reload error.
 */
package com.soldedor.midasprincipal.auth.updates;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.subject.activesubject.ActiveSubjceActivity;
import com.soldedor.midasprincipal.landing.FeaturesInfoActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import im.delight.android.webview.AdvancedWebView;

public class UpdatePage extends BaseActivity implements AdvancedWebView.Listener {
    /**
     * Created in activityCreated; initialize and the page callbacks rely on it already existing.
     */
    ProgressDialog pDialog;

    @BindView(R.id.continue_register)
    Button continue_register;
    @BindView(R.id.webcontent)
    AdvancedWebView webcontent ;
    @BindView(R.id.error_msg)
    ErrorView error_msg;

    @Override
    public void activityCreated() {
        pageTitle(" ",null,true);
        pDialog = new ProgressDialog(getActivityContext());
        updateURL();
        // The value is joined as text, so a stored "11" becomes "111".
        setPref("loginvouchercount",getPref("loginvouchercount")+"1");

    }

    private void updateURL() {
        // The query carries authcode, isparent as boolean text, parentMobile as mobileno, tempSel
        // as type and tempchildid as childid. Success and error both call continueRegister, so the
        // reply body is never read and a failed call still moves the user on.
        new SetRequest().get(this).pdialog().set(AppController.getService1(getActivityContext()).updateURL(getPref("updateurl")+"?authcode="+getPref("authcode")+"&isparent="+getisPref("isparent")+"&mobileno="+getPref("parentMobile")+"&type="+getPref("tempSel")+"&childid="+getPref("tempchildid"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject res) {
                continueRegister();
            }

            @Override
            public void OnError(String message, String type, int code) {
                continueRegister();
            }
        });
    }


    @Override
    public Activity getActivityContext() {
        return UpdatePage.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_update_page2;
    }


    @OnClick(R.id.continue_register)
    public void continueRegister(){
        Intent intent = new Intent();
        // The intent must carry a "cndn" extra, because it is read before isparent is checked. For
        // example, cndn "0" or "6" goes to ActiveSubjceActivity, and so does any other cndn when
        // isparent is false. Any other cndn with isparent true goes to FeaturesInfoActivity with
        // type set to tempSel.
        if(getIntent().getStringExtra("cndn").equals("0")||getIntent().getStringExtra("cndn").equals("6")||!getisPref("isparent")){
            intent.setClass(UpdatePage.this,ActiveSubjceActivity.class);
        }
        else{
            intent.setClass(UpdatePage.this,FeaturesInfoActivity.class);
            intent.putExtra("type",getPref("tempSel"));
        }
        startActivity(intent);
        // Finishing removes this screen, so going back does not return to it.
        finish();
    }
    @OnClick(R.id.error_msg)
    public void initialize(){
        // The dialog cannot be dismissed by the user; only onPageFinished or onPageError closes
        // it.
        pDialog.setMessage("Loading ...");
        pDialog.show();
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        // This is the same URL and query that updateURL sends.
        webcontent.loadUrl(getPref("updateurl")+"?authcode="+getPref("authcode")+"&isparent="+getisPref("isparent")+"&mobileno="+getPref("parentMobile")+"&type="+getPref("tempSel")+"&childid="+getPref("tempchildid"));
        // The logged URL leaves out the authcode parameter and puts isparent first.
        L.d(getPref("updateurl")+"?isparent="+getisPref("isparent")+"&mobileno="+getPref("parentMobile")+"&type="+getPref("tempSel")+"&childid="+getPref("tempchildid"));
    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        // Exceptions from dismiss are swallowed so a late page callback cannot crash the screen.
        try {
            pDialog.dismiss();
        }catch (Exception ignore){}
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // The error view gets type "T" and tap-to-reload text, and the web view is hidden; tapping
        // the error runs initialize through the binder.
        pDialog.dismiss();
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
}
