/*
 * Final step of a new parent sign-up. It takes a password, validates it, and sends it in one
 * sign-up request together with the details held in static fields of NewSignUpConditionActivity.
 * activityCreated uses the bound views directly to set up the progress dialog, the validator and
 * both show/hide controls. A continue click checks connectivity, and then the validator calls back
 * onValidationSucceeded or onValidationFailed. On success the returned user is saved and
 * SuccessPage opens as a fresh task; errors appear in a snackbar anchored on txt_error.
 */
package com.soldedor.midasprincipal.auth.newparentregister.condition;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.auth.newparentregister.NewSignUpConditionActivity;
import com.soldedor.midasprincipal.auth.newparentregister.SuccessPage;
import com.soldedor.midasprincipal.auth.terms.PrivacyPolicyActivity;
import com.soldedor.midasprincipal.auth.terms.TermsOfUseActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import retrofit2.Call;

public class ConditionTwo extends BaseFragment implements Validator.ValidationListener, CompoundButton.OnCheckedChangeListener {


    ImageView eye_new_pw;
    /**
     * Saripaar checks this rule when validate() runs, so a password shorter than 6 characters
     * fails with this message.
     */
    @Password(message = "Password must be at least 6 characters.", min = 6)
    EditText pasword;
    ProgressDialog pDialog;
    Button continue_register;


    TextView txt_error;


    TextView terms_condition;
    TextView reset;
    TextView privacypolicy;
    CheckBox chk_showPswd;

    Validator validator;

    Call<JsonObject> continuecall;

    /**
     * True while the eye icon shows the password as plain text; only the eye icon's click handler
     * changes it.
     */
    Boolean password_default = false;


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {


        pDialog = new ProgressDialog(getActivityContext());
        // The validator is built on this fragment, so it scans this class's annotated fields and
        // reports its results back to this fragment's callbacks.
        validator = new Validator(this);
        validator.setValidationListener(this);
        chk_showPswd.setOnCheckedChangeListener(this);
        passwordEyeToggler();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An unchecked box masks the password and a checked box shows it. After each switch,
        // setSelection puts the cursor back at the end of the text.
        if (!isChecked) {
            // hide password
            pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pasword.setSelection(pasword.getText().length());

        } else {
            // show password
            pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pasword.setSelection(pasword.getText().length());
        }
    }

    public void continueRegister() {


        // Validation, and with it the request, runs only when a network is available; offline, the
        // tap only shows the no-connection message.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {

            seterror(getString(R.string.no_connection));
        }

    }

    private void seterror(String error) {
        CustomSnackBar.showSnackBar(txt_error, error);
    }


    public class LoginResponses extends ResponseObject<StudentDeatilObject> {

    }

    @Override
    public void onValidationSucceeded() {
        // Every sign-up field except the password is read from static fields of
        // NewSignUpConditionActivity, so earlier steps must fill those fields before this runs.
        // The country code comes from the stored "tempCountryCode" preference, and a single space
        // is sent as the eighth argument.
        new SetRequest().get(getActivityContext())
                .pdialog().set(AppController.getService1(getActivityContext())
                .newsignup(NewSignUpConditionActivity. studentid,
                        NewSignUpConditionActivity.sfname,
                        NewSignUpConditionActivity.slname,
                        NewSignUpConditionActivity.sclassid,
                        NewSignUpConditionActivity.support,
                        getText(pasword),
                        NewSignUpConditionActivity.cndn,
                        " ",
                        NewSignUpConditionActivity.email,
                        getPref("tempCountryCode"),
                        NewSignUpConditionActivity.mobile,
                        NewSignUpConditionActivity.orgid,
                        NewSignUpConditionActivity.orgname,
                        NewSignUpConditionActivity.districtid,
                        NewSignUpConditionActivity.orgaddress,
                        NewSignUpConditionActivity.fname,
                        NewSignUpConditionActivity.lname,
                        NewSignUpConditionActivity.countryid
                )).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // The callback can arrive after the fragment has left its activity, when
                // getActivity() returns null, so this check skips the work in that case.
                if (getActivityContext() != null) {
                    // The response is parsed with the app's Gson. Its payload is saved as the
                    // current user, and its message is passed to SuccessPage.
                    ResponseClass.LoginResponses user = AppController.get(getActivityContext()).getGson().fromJson(response.toString(), ResponseClass.LoginResponses.class);
                    UserDetail.saveUser(getActivityContext(), user.getResponse());
                    Intent intent = new Intent(getActivityContext(), SuccessPage.class);
                    intent.putExtra("message", user.getMessage());
                    // NEW_TASK together with CLEAR_TASK removes the registration screens from the
                    // back stack, so Back cannot return to this form.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {
                    seterror(message);
                }
            }
        });


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            error.getCollatedErrorMessage(getActivityContext());


        }
        // Only the first error's message is shown; with only the password annotated, that is the
        // @Password message.
        seterror(errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }


    @Override
    public int myLayout() {
        return R.layout.fragment_condition_two;
    }

    public void terms() {

        startActivity(new Intent(getActivityContext(), TermsOfUseActivity.class));
    }

    public void privacypolicy() {
        startActivity(new Intent(getActivityContext(), PrivacyPolicyActivity.class));
    }

    /**
     * Each click on the eye icon flips password_default. It then switches the icon to ic_eye when
     * the text is shown or to ic_eye_close when it is masked, and keeps the cursor at the end.
     */
    public void passwordEyeToggler() {
        eye_new_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!password_default) {
                    password_default = true;
                    eye_new_pw.setImageResource(R.drawable.ic_eye);
                    pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pasword.setSelection(pasword.getText().length());

                } else {

                    password_default = false;
                    eye_new_pw.setImageResource(R.drawable.ic_eye_close);
                    pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pasword.setSelection(pasword.getText().length());

                }
            }
        });
    }
}
