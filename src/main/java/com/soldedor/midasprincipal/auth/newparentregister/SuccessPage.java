/*
 * Shows the sign-up success message as HTML in a web view and, on continue, requests a voucher for
 * the registered child, then leaves for the voucher screen or the landing screen. activityCreated
 * creates a progress dialog, shows it while the intent's message loads, and registers this
 * activity for web view callbacks; onPageFinished or onPageError is what dismisses that dialog.
 * continueRegister calls getVoucher, which shows the same dialog, sends values from stored
 * preferences and passes a 200 body to filldata to choose the next screen. Ending the activity
 * asks for confirmation instead of closing at once.
 */
package com.soldedor.midasprincipal.auth.newparentregister;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.voucher.VoucherActivity;

import im.delight.android.webview.AdvancedWebView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuccessPage extends BaseActivity implements AdvancedWebView.Listener {

    Button continue_register;

    AdvancedWebView webcontent;

    ErrorView error_msg;

    /**
     * Holds the latest voucher request; each tap on continue replaces it with a new call.
     */
    Call<JsonObject> continuecall;

    /**
     * One dialog is shared by the page load and the voucher request, so whichever callback arrives
     * dismisses it.
     */
    ProgressDialog pDialog;

    @Override
    public void activityCreated() {
        pageTitle("   Congratulations!!", null, false);
        // Must exist before initialize, which shows it straight away.
        pDialog = new ProgressDialog(getActivityContext());
        initialize();
        // Needed so the page-finished and page-error callbacks below can dismiss the dialog that
        // initialize showed.
        webcontent.setListener(this, this);
    }




    /**
     * Called by the binder's debounced click on the continue button.
     */
    public void continueRegister() {
        getVoucher();
    }


    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_success_page;
    }

    @Override
    public void endActivity() {
        // The screen only finishes through the dialog's OK button; Cancel leaves it open.
        confirmDialog();
    }

    public void confirmDialog() {

        final Dialog dialog = new Dialog(SuccessPage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView title = (TextView) dialog.findViewById(R.id.text);
        // The app name comes from resources, so the question follows the app's label.
        title.setText("Do you want to exit from " + getString(R.string.app_name) + "? ");

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        // if confirm button is clicked, close the dialog and the screen
        dialogButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
                // Dismissing before finish closes the dialog so it does not outlive the activity
                // window.
                finish();
            }
        }));
        Button dialogButton1 = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        // if decline button is clicked, close the custom dialog
        dialogButton1.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    private void getVoucher() {
        pDialog.setMessage("Loading ...");
        pDialog.show();
        // Back presses and outside taps cannot hide the dialog; only the response or failure
        // callback closes it.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);

        String child_class_id = getPref("childclassid");
        String tempChildid = getPref("tempchildid");
        String mobile = getPref("parentMobile");

        // Arguments are passed as child class id, temp child id, then parent mobile, the order
        // getvoucher expects.
        continuecall = AppController.get(getActivityContext()).getService().getvoucher(child_class_id, tempChildid, mobile);
        continuecall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                // Only a 200 reaches filldata; 500 asks the user to try again and any other status
                // reports a server error.
                if (response.code() == 200) {
                    filldata(response.body().toString());
                } else if (response.code() == 500) {
                    Toast.makeText(getActivityContext(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivityContext(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                // A network failure shows the same try-again message as a 500.
                Toast.makeText(getActivityContext(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initialize() {
        pDialog.setMessage("Loading ...");
        pDialog.show();
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);

        Intent intent = getIntent();
        // The message extra holds the HTML text that ConditionFive puts from the sign-up response.
        webcontent.loadHtml(intent.getStringExtra("message"));

    }

    private void filldata(String data) {
        // Responses fixes the generic type of ResponseObject so Gson can map the message field to
        // a String.
        Responses responses = AppController.get(getActivityContext()).getGson().fromJson(data, Responses.class);
        // Only a type of "success", in any letter case, acts; any other type leaves the user on
        // this screen with no message.
        if (responses.getType().toLowerCase().equals("success")) {
            // For example type "Success" with bypass "TRUE" goes to the landing screen; bypass
            // "false" opens VoucherActivity with the server message.
            if (responses.getBypass().toLowerCase().equals("true")) {
                Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
                // NEW_TASK with CLEAR_TASK removes the registration screens from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivityContext(), VoucherActivity.class);
                intent.putExtra("message", responses.getMessage());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    /**************************************************************************************************************************************************************
     * loading data in webview starts
     */
    @Override
    public void onPageFinished(String url) {
        pDialog.dismiss();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        pDialog.dismiss();
        // The web view is hidden and the error view shown in its place with a reload prompt.
        error_msg.setType("T");
        error_msg.setError("Tap to reload.");
        error_msg.setVisibility(View.VISIBLE);
        webcontent.setVisibility(View.GONE);
    }

    /**
     * Download, external page and page-start events are not handled; the interface still requires
     * these methods.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    /****************************************************************************************************************************************************************
     * loading data in webview ends
     */

    public class Responses extends ResponseObject<String> {

    }

}
