/*
 * Runs the last step of teacher sign-up, where the user sets a password. The password is sent
 * together with the sign-up details held in static fields of NewSignUpConditionActivity. A
 * continue click checks the network and then hands off to the Saripaar validator. Its success
 * callback sends the request, and its failure callback shows the first error in a snackbar
 * anchored on txt_error. A successful reply is parsed one of two ways depending on AppType. The
 * teacher data it carries is saved before SuccessPage opens as a fresh task. activityCreated needs
 * the bound views, since it wires the checkbox and the eye icon to the password field.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.conditionfragmnet;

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
import com.soldedor.midasprincipal.auth.newforgotpword.NewForgotPasswordActivity;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.NewSignUpConditionActivity;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.SuccessPage;
import com.soldedor.midasprincipal.auth.terms.PrivacyPolicyActivity;
import com.soldedor.midasprincipal.auth.terms.TermsOfUseActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ConditionThree extends BaseFragment implements Validator.ValidationListener, CompoundButton.OnCheckedChangeListener {
    ImageView eye_new_pw;
    /**
     * The Validator created in activityCreated reads this annotation, so a password shorter than 6
     * characters fails with this message.
     */
    @Password(min = 6, message = "Password must be at least 6 characters.")
    EditText pasword;

    Button continue_register;

    TextView txt_error;
    TextView terms_condition;

    TextView reset;

    TextView privacypolicy;
    CheckBox chk_showPswd;

    Call<JsonObject> continuecall;
    ProgressDialog pDialog;
    Validator validator;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_condition_three;
    }

    @Override
    public void activityCreated() {
        // The validator is built here, after the views exist, because it reads this fragment's
        // annotated fields. continueRegister depends on it not being null.
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        // The fragment itself listens to the checkbox, so each tick arrives in onCheckedChanged.
        chk_showPswd.setOnCheckedChangeListener(this);
        passwordEyeToggler();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked masks the password and checked shows it as plain text. In both cases the
        // cursor is moved to the end of the text, so typing continues after the last character
        // once the transformation changes.
        if (!isChecked) {
            pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pasword.setSelection(pasword.getText().length());

        } else {
            pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pasword.setSelection(pasword.getText().length());
        }
    }

    /**
     * Without a connection the validator never runs, so no request is sent and only the
     * no-connection message is shown.
     */
    public void continueRegister() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            seterror(getString(R.string.no_connection));

        }
    }

    /**
     * Messages from validation, from the network check and from the server all appear in this one
     * snackbar anchored on txt_error.
     */
    private void seterror(String msg) {
        CustomSnackBar.showSnackBar(txt_error, msg);
    }



    @Override
    public void onValidationSucceeded() {


        // Sends the typed password along with the details gathered on earlier steps, read from
        // static fields of NewSignUpConditionActivity, and a single space in the fourth position.
        // This step relies on those fields having been set before it is reached.
        new SetRequest()
                .get(getActivityContext()).pdialog()
                .set(AppController.getService1(getActivityContext())
                        .newsignup(
                                NewSignUpConditionActivity.support,
                                getText(pasword),
                                NewSignUpConditionActivity.cndn,
                                " ",
                                NewSignUpConditionActivity.email,
                                NewSignUpConditionActivity.mobile,
                                NewSignUpConditionActivity.orgid,
                                NewSignUpConditionActivity.orgname,
                                NewSignUpConditionActivity.districtid,
                                NewSignUpConditionActivity.orgaddress,
                                NewSignUpConditionActivity.fname,
                                NewSignUpConditionActivity.lname
                        ))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject msg) {
                        // The reply can arrive after the fragment has left its activity.
                        // getActivity() is then null and the reply is dropped, with no snackbar
                        // and no navigation.
                        if (getActivityContext() != null) {
                            // For app type T the whole reply is mapped to a StringResponse and its
                            // response string is saved directly. Other app types go through
                            // filldata, which first checks the reply's type field.
                            if (AppType.getType().equals("T")) {
                                ResponseClass.StringResponse str=
                                        AppController.get(getActivityContext()).
                                                getGson().fromJson(msg, ResponseClass.StringResponse.class);

                                splitUserInfo(str.getResponse());
                            } else {
                                filldata(msg.toString());
                            }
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

        // Only the first failed rule's message is shown, for example the six-character password
        // message.
        seterror(errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }

    /**
     * Reads the type field. "error" shows the server's message, "success" passes the response
     * string to splitUserInfo, and any other value asks the user to try again. A reply that is not
     * JSON, or lacks a field it reads, is only logged, so the user sees nothing.
     */
    private void filldata(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String type = jsonObject.getString("type");

            if (type.equals("error")) {
                seterror(jsonObject.getString("message"));
            } else if (type.equals("success")) {

                splitUserInfo(jsonObject.getString("response"));
            } else {
                seterror(getString(R.string.try_again));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the teacher response through UserDetail before leaving. It then starts SuccessPage
     * with NEW_TASK and CLEAR_TASK, which clears the existing task's activities, so back cannot
     * return to this form.
     */
    public void splitUserInfo(final String response) {

        UserDetail.saveTeacher(getActivity(), response);
        Intent intent = new Intent(getActivityContext(), SuccessPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void privacypolicy() {
        startActivity(new Intent(getActivityContext(), PrivacyPolicyActivity.class));
    }

    public void terms_condition() {
        startActivity(new Intent(getActivityContext(), TermsOfUseActivity.class));
    }

    public void reset() {
        // Hands the sign-up mobile number to the forgot-password screen under the key "mobile".
        startActivity(new Intent(getActivityContext(), NewForgotPasswordActivity.class).putExtra("user", "teacher").putExtra("mobile", NewSignUpConditionActivity.mobile));
    }


    /**
     * False while the password is masked. The eye icon click handler flips it on each tap.
     */
    Boolean password_default = false;

    public void passwordEyeToggler() {
        eye_new_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Example: the first tap, with password_default false, sets it to true, shows
                // ic_eye and reveals the text. The next tap masks the text again and shows
                // ic_eye_close.
                if (password_default == false) {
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
