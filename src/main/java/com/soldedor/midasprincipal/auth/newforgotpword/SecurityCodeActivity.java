/*
 * Forgot-password step where the user types the security code sent to the mobile number passed in
 * the "mobile" extra. The reset button and the next menu item run the same check: if the network
 * is up, the Saripaar validator checks the code field. On success loadData sends the code, the
 * stored country code and the mobile number to verifycode, and a positive reply opens
 * NewPasswordActivity. The resend link re-requests a code through fotgotpword and stops working
 * after one successful resend. activityCreated must run before any click, because it builds the
 * validator those clicks use.
 */
package com.soldedor.midasprincipal.auth.newforgotpword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class SecurityCodeActivity extends BaseActivity implements Validator.ValidationListener {
    @BindView(R.id.next_menu)
    TextView next;
    @BindView(R.id.reset)
    Button reset;
    /**
     * This is the only Saripaar rule declared in this class. An empty code fails validation, and
     * this message reaches onValidationFailed.
     */
    @BindView(R.id.securitycode)
    @NotEmpty(message = "Incorrect Security Code")
    EditText securitycode;
    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.resend)
    TextView resend;
    @BindView(R.id.mobileno)
    TextView mobileno;

    ProgressDialog pDialog;
    Call<JsonObject> call, recall;

    Validator validator;
    /**
     * Starts false. It becomes true only after a resend succeeds, after which reloadData does
     * nothing. A failed resend leaves it false so the user can try again.
     */
    Boolean sent = false;

    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(getActivityContext());
        // Validator reads the annotated fields of this activity and reports back through the
        // listener registered on the next line.
        validator = new Validator(this);
        validator.setValidationListener(this);
        pageTitle("Enter Security Code", null, true);
        next.setVisibility(View.VISIBLE);
        // The same extra is read again for each request and forwarded to the next screen, so this
        // screen depends on the caller always supplying it.
        mobileno.setText(getIntent().getStringExtra("mobile"));

    }

    @Override
    public void endActivity() {
        finish();
    }

    public class FResponses extends ResponseObject<String> {

    }

    private void loadData() {
        // The request shows its own progress dialog through pdialog(). It is built from three
        // values: the typed code, the "tempCountryCode" preference and the mobile extra.
        new SetRequest().get(getActivityContext()).pdialog()
                .set(AppController.getService1(getActivityContext())
                        .verifycode(getText(securitycode), getPref("tempCountryCode"), getIntent().getStringExtra("mobile"))
                ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // Guards against the reply arriving after the activity is gone.
                if (getActivityContext() != null) {
                    // Only the mobile number is passed on. finish() takes this screen off the back
                    // stack, so Back from the new-password screen does not return to code entry.
                    startActivity(new Intent(SecurityCodeActivity.this, NewPasswordActivity.class)
                            .putExtra("mobile", getIntent().getStringExtra("mobile")));
                    finish();
                }
            }

            @Override
            public void OnError(String message, String detail, int code) {
                if (getActivityContext() != null) {
                    // Shows the server's message as given.
                    showerror(message);
                }
            }
        });
    }

    @OnClick(R.id.resend)
    public void reloadData() {
        // Example: the first tap sends a request; once it succeeds, sent is true and a second tap
        // sends nothing.
        if (!sent) {
            // The last two arguments are sent as empty strings.
            new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).fotgotpword(getPref("tempCountryCode"), getIntent().getStringExtra("mobile"), "", ""))
                    .start(new OnResponse() {
                        @Override
                        public void OnSuccess(JsonObject object) {
                            if (getActivityContext() != null) {
                                // The link text is replaced with a confirmation and recoloured,
                                // which also shows the user it will not resend again.
                                resend.setText("Security Code is sent again");
                                resend.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                sent = true;
                            }
                        }

                        @Override
                        public void OnError(String message, String detail, int code) {
                            if (getActivityContext() != null) {
                                // Shows a generic retry message instead of the server's message.
                                showerror(getString(R.string.try_again));
                            }
                        }
                    });
        }
    }

    private void showerror(String message) {
        // The snackbar is anchored to the reset button, so that view must be bound before any
        // error is shown.
        CustomSnackBar.showSnackBar(reset, message);
    }

    @OnClick(R.id.reset)
    public void reset() {
        // The network check runs before validation. validate() then calls onValidationSucceeded or
        // onValidationFailed on this activity.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else showerror(getString(R.string.no_connection));
    }

    @OnClick(R.id.next_menu)
    public void resets() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else showerror(getString(R.string.no_connection));
    }

    @Override
    public void onValidationSucceeded() {
        loadData();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            error.getCollatedErrorMessage(getActivityContext());
        }
        // Only the first error is shown. With securitycode the only rule in this class, that is
        // its "Incorrect Security Code" message.
        showerror(errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_security_code;
    }
}
