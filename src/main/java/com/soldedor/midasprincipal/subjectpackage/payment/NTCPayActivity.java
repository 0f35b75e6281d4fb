/*
 * Runs a two-step mobile payment. The number is checked first. An OTP request is then sent with
 * the number and the "Busicode" and "Txncode" intent extras. On success the server's response
 * string is stored as trid, and a dialog asks for the received code. The verify request sends the
 * number, both extras, the code and trid. Success returns RESULT_OK with "Transaction Completed."
 * and finishes, while endActivity returns RESULT_CANCELED with "Transaction Failed.". The dialog
 * is built once in activityCreated and can only be shown from the OTP success callback, so trid is
 * always set before a code can be submitted.
 */
package com.soldedor.midasprincipal.subjectpackage.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;
import java.util.regex.Matcher;

import butterknife.BindView;
import butterknife.OnClick;

public class NTCPayActivity extends BaseActivity implements Validator.ValidationListener {

    Validator validator;
    /**
     * Must be exactly ten digits starting with 9, for example "9812345678" passes, while
     * "981234567" (nine digits) and "8812345678" fail.
     */
    @Pattern(regex = "^[9]\\d{9}$", message = "Invalid Mobile Number")
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.continues)
    Button continues;
    @BindView(R.id.txt_error)
    TextView txt_error;
    Dialog dialog;
    EditText etcode;
    /**
     * Empty until an OTP request succeeds. A later success overwrites it, so verification uses the
     * most recent request.
     */
    String  trid="";

    @Override
    public int myLayout() {
        return R.layout.activity_ntcpay;
    }

    @Override
    public void activityCreated() {
        // The validator checks the annotated fields of this activity, and only number carries a
        // rule. Results come back through the listener methods below.
        validator = new Validator(this);
        validator.setValidationListener(this);
        pageTitle("NTC Pay", null, true);
        hideappbar();
        setdialog();
    }

    private String checkPattern(String data) {
        String pattern = "(\\d{6})";
        String result = "";

        java.util.regex.Pattern r = java.util.regex.Pattern.compile(pattern);
        Matcher m = r.matcher(data);

        if (m.find()) {
            result = m.group(1);
        }
        return result;
    }

    @OnClick(R.id.continues)
    public void continues() {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Clears any message left from an earlier failure before the new request starts.
        hideerror();
        new SetRequest().get(getActivityContext()).pdialog("Loading ...", false).set(
                AppController.getService1(getActivityContext())
                        .ntcrequestotp(number.getText().toString(),getIntent().getStringExtra("Busicode"),getIntent().getStringExtra("Txncode"))
        ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                // The response is parsed as NTCResponse, and its String payload becomes the
                // transaction id that sendreq passes to verification.
                NTCResponse response = AppController.get(NTCPayActivity.this.getActivityContext()).getGson().fromJson(result, NTCResponse.class);
                trid=response.getResponse();
                // The code dialog opens once the request succeeds. The previous entry is cleared first.
                etcode.setText(null);
                dialog.show();
            }

            @Override
            public void OnError(String errorMessage, String errorCallback, int responseCode) {
                // A failed OTP request leaves the dialog closed and shows the message inline above
                // the form.
                seterror(errorMessage);
            }
        });
    }
    public void setdialog() {
        dialog=new Dialog(getActivityContext(), R.style.AppTheme_PopTheme );
        dialog.setContentView(R.layout.dialog_ntc);
        dialog.setTitle(null);
        etcode=dialog.findViewById(R.id.et_code);
        ((Button)dialog.findViewById(R.id.btn_code)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                // Length is measured after trimming, so "1234" or "  1234 " is rejected while
                // "12345" is sent on to verification.
                if (etcode.getText().toString().trim().length() < 5){
                    etcode.setError("Invalid Code");
                    etcode.requestFocus();
                }
                else {
                    sendreq(etcode.getText().toString());
                }
            }
        });
        ((Button)dialog.findViewById(R.id.cancelbtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                // Cancelling only closes the dialog. The activity and trid stay as they are, and
                // continue can be tapped again to request a new code.
                dialog.dismiss();
            }
        });

    }
    private void sendreq(String code) {
        new SetRequest().get(getActivityContext()).pdialog("Loading ...", false).set(
                AppController.getService1(getActivityContext())
                        .ntcverify(number.getText().toString(),getIntent().getStringExtra("Busicode"),code,trid,getIntent().getStringExtra("Txncode"))
        ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("msg","Transaction Completed.");
                setResult(RESULT_OK,returnIntent);
                // The dialog is dismissed before finish so its window does not outlive the
                // activity.
                dialog.dismiss();
                finish();
            }

            @Override
            public void OnError(String errorMessage, String errorCallback, int responseCode) {

                // On a failed verification the dialog stays open with the entered code, so the
                // user can correct it and submit again.
                Toast.makeText(getActivityContext(),errorMessage,Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first validation error is shown, and an empty list leaves the current message
        // unchanged.
        if (errors.size() > 0) {
            seterror(errors.get(0).getCollatedErrorMessage(getActivityContext()));
        }
    }
    @Override
    public void endActivity() {
        // Gives the caller a cancelled result carrying a failure message, the counterpart to the
        // success path in sendreq.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("msg","Transaction Failed.");
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }
    private void seterror(String error) {

        txt_error.setVisibility(View.VISIBLE);
        txt_error.setText(error);
    }

    private void hideerror() {

        // INVISIBLE rather than GONE keeps the text's space in the layout, so the form does not
        // shift when errors appear or clear.
        txt_error.setVisibility(View.INVISIBLE);
        txt_error.setText("");
    }
    @Override
    public Activity getActivityContext() {
        return this;
    }

    /**
     * Fixes the response payload type to String, so Gson reads the server's answer as the
     * transaction id text.
     */
    public class NTCResponse extends ResponseObject<String> {
    }
}
