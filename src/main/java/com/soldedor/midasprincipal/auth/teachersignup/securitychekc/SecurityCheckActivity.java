/*
 * Security-code step of teacher signup. The user first asks for a code from the request panel.
 * When the server accepts, that panel is hidden and the code-entry panel is shown. Tapping reset
 * checks the network, validates that a code was typed and then sends it for verification. Success
 * stores the TeacherSecurityCheck preference as "0" and opens the landing screen in a fresh task.
 * resend can ask for a new code once, and the sent flag enforces this. All requests go through
 * SetRequest with an OnResponse callback that updates the views or reports errors.
 */
package com.soldedor.midasprincipal.auth.teachersignup.securitychekc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class SecurityCheckActivity extends BaseActivity implements Validator.ValidationListener {

    @NotEmpty(message = "Incorrect Security Code")
    @BindView(R.id.securitycode)
    EditText securitycode;

    @BindView(R.id.reset)
    Button reset;

    @BindView(R.id.txt_error)
    TextView txt_error;

    @BindView(R.id.resend)
    TextView resend;


    @BindView(R.id.mobileno)
    TextView mobileno;

    Call<JsonObject> call;

    @BindView(R.id.requestcode_conatiner)
    LinearLayout requestcode_conatiner;

    @BindView(R.id.entercode_container)
    LinearLayout entercode_container;

    @BindView(R.id.sendverification)
    Button sendverification;

    ProgressDialog pDialog;
    Validator validator;
    Call<JsonObject> recall;
    /**
     * Boxed but initialised to false, so the unboxing in reloadData cannot meet null.
     */
    Boolean sent = false;


    public SecurityCheckActivity() {

    }


    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(getActivityContext());
        // Reads the @NotEmpty rule on securitycode and reports to this activity's validation
        // callbacks.
        validator = new Validator(this);
        validator.setValidationListener(this);
        pageTitle("Security Check", null, true);
    }


    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_security_check;
    }


    @OnClick(R.id.sendverification)
    public void sendverification() {
        requestCode();
    }


    private void requestCode() {

        // Starts the requestSecurityCode call; the callbacks either switch panels or report the
        // error.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).requestSecurityCode()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    // On success the request panel hides and the entry panel shows, so the user
                    // can type the received code.
                    requestcode_conatiner.setVisibility(View.GONE);
                    entercode_container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void OnError(String message, String detail, int errorCode) {
                if (getActivityContext() != null) {
                    // An errorCode of 1 is shown inline in txt_error; any other code becomes a
                    // short toast.
                    if (errorCode == 1) {
                        showerror(message);
                    } else {
                        Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }


    @OnClick(R.id.reset)
    public void reset() {
        // Clears the previous message so a stale error does not stay next to a new attempt.
        txt_error.setText(null);
        // The network check runs before validation; when offline, the no_connection text is shown
        // and no validation or request happens.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            showerror(getString(R.string.no_connection));
        }
    }


    private void VerifyCode() {

        // Sends the current text of securitycode to verifySecurityCode.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).verifySecurityCode(getText(securitycode))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    // The preference is written before leaving, so later launches can read that
                    // the check is done.
                    setPref(SharedValue.TeacherSecurityCheck, "0");
                    Intent i = new Intent(SecurityCheckActivity.this, ReturnActivity.getLanding(getActivityContext()));
                    // NEW_TASK with CLEAR_TASK empties the back stack, so back from the landing
                    // screen cannot return to this screen or earlier signup screens.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            }

            @Override
            public void OnError(String message, String detail, int errorCode) {
                if (getActivityContext() != null) {
                    // Verification errors always go to txt_error, whatever the errorCode.
                    showerror(message);
                }

            }
        });

    }

    private void showerror(String message) {
        txt_error.setText(message);
    }


    @Override
    public void onValidationSucceeded() {
        // Verification is reached only through a successful validation, so an empty code is never
        // sent.
        VerifyCode();

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each message overwrites txt_error, so the last error stays visible; only securitycode
        // carries a rule in this class.
        for (ValidationError err : errors) {
            showerror(err.getCollatedErrorMessage(getActivityContext()));
        }
    }

    public class FResponses extends ResponseObject<String> {

    }


    @OnClick(R.id.resend)
    public void reloadData() {
        // the code can be resent only once
        if (!sent) {

            // Same request as requestCode, but here every error goes to a toast and errorCode is
            // not checked.
            new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).requestSecurityCode()).start(new OnResponse() {
                @Override
                public void OnSuccess(JsonObject object) {
                    if (getActivityContext() != null) {
                        requestcode_conatiner.setVisibility(View.GONE);
                        entercode_container.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void OnError(String message, String detail, int errorCode) {
                    if (getActivityContext() != null) {
                        Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();

                    }
                }
            });



            // These lines run right after the request starts, without waiting for its result, so
            // any later tap on resend does nothing.
            resend.setText("Security Code is sent again");
            resend.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            sent = true;
        }

    }


}
