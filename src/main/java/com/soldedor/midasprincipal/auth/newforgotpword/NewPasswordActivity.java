/*
 * Collects and confirms a new password, then sends it together with the stored country code and
 * the mobile number passed in the intent. Reset and the next menu both check the network and then
 * run the Saripaar validator. On success, a progress dialog the user cannot cancel is shown and
 * loadData is called, and its callbacks dismiss the dialog. When the server's type is "success",
 * the login screen chosen by ReturnActivity starts in a fresh task. Eye icons switch each password
 * field between hidden and plain text, and two booleans track which state each field is in.
 */
package com.soldedor.midasprincipal.auth.newforgotpword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import retrofit2.Call;

public class NewPasswordActivity extends BaseActivity implements Validator.ValidationListener {


    @BindView(R.id.next_menu)
    TextView next;

    @BindView(R.id.reset)
    Button reset;
    /**
     * Saripaar rejects passwords shorter than six characters. For example, "abc12" fails and
     * "abc123" passes.
     */
    @Password(min = 6, message = "Password must be at least 6 characters.")
    @BindView(R.id.password)
    EditText password;
    @ConfirmPassword(message = "Confirm Password did not match.")
    @BindView(R.id.cpassword)
    EditText cpassword;
    Call<JsonObject> call;
    Validator validator;
    ProgressDialog pDialog;
    @BindView(R.id.pe_new_password)
    ImageView eye_new_pw;
    @BindView(R.id.pe_cpassword)
    ImageView eye_cpw;
    /**
     * true means the matching field shows plain text. Both start false, so both fields start
     * masked.
     */
    Boolean password_default = false, cpassword_default = false;



    @Override
    public int myLayout() {
        return R.layout.activity_new_password;
    }


    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        pageTitle("Type New Password", null, true);
        next.setVisibility(View.VISIBLE);
        passwordEyeToggler();
    }

    public class FResponses extends ResponseObject<String> {
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    private void loadData() {
        // The mobile number comes from the intent extra, not from a field. The country code comes
        // from the "tempCountryCode" preference set on the forgot-password screen. The wait is
        // covered by pDialog, shown in onValidationSucceeded.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).changenewpassword(getText(password), getPref("tempCountryCode"), getIntent().getStringExtra("mobile"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject success) {
                // Dismissed on both success and error, because the user cannot cancel the dialog.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                if (getActivityContext() != null) {
                    ResponseClass.FResponses responses = AppController.get(getActivityContext()).getGson().fromJson(success, ResponseClass.FResponses.class);
                    // The type is compared after lowercasing, so "Success" or "SUCCESS" also
                    // counts. Any other type does nothing further here.
                    String type = responses.getType().toLowerCase();
                    if (type.equals("success")) {
                        Intent temp = new Intent(NewPasswordActivity.this, ReturnActivity.getLogin(getActivityContext()));
                        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so
                        // pressing Back on the login screen does not return to the reset screens.
                        temp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(temp);
                    }
                }
            }

            @Override
            public void OnError(String message, String detail, int code) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                if (getActivityContext() != null) {
                    showerror(message);
                }
            }
        });
    }

    private void showerror(String s) {
        CustomSnackBar.showSnackBar(reset, s);
    }

    @OnClick({R.id.reset})
    public void reset() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else
            showerror(getString(R.string.no_connection));
    }

    @OnClick(R.id.next_menu)
    public void resets() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else
            showerror(getString(R.string.no_connection));
    }

    @Override
    public void onValidationSucceeded() {
        pDialog.setMessage("Loading ...");
        pDialog.show();
        // The dialog can't be cancelled while the request runs. Only the response callbacks in
        // loadData dismiss it.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        loadData();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field gets its own inline error. The cast assumes each validated view is an
        // EditText, which holds for password and cpassword.
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getActivityContext());
            EditText view = (EditText) error.getView();
            view.setError(error.getCollatedErrorMessage(getActivityContext()));
        }
    }
    /**
     * Sets a click listener on each eye icon. Each listener switches only its own field and flag.
     */
    public void passwordEyeToggler(){
        eye_new_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!password_default){
                    password_default=true;
                    eye_new_pw.setImageResource(R.drawable.ic_eye);
                    // After the transformation changes, setSelection puts the cursor back at the
                    // end of the text.
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    password.setSelection(password.getText().length());
                }
                else
                {
                    password_default=false;
                    eye_new_pw.setImageResource(R.drawable.ic_eye_close);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    password.setSelection(password.getText().length());
                }
            }
        });

        eye_cpw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!cpassword_default){
                    cpassword_default=true;
                    eye_cpw.setImageResource(R.drawable.ic_eye);
                    // Same switch as for the new-password field, using cpassword_default as the
                    // flag.
                    cpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    cpassword.setSelection(cpassword.getText().length());
                }
                else
                {
                    cpassword_default=false;
                    eye_cpw.setImageResource(R.drawable.ic_eye_close);
                    cpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    cpassword.setSelection(cpassword.getText().length());
                }
            }
        });
    }
}
