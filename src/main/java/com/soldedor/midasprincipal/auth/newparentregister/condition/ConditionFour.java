/*
 * Handles the password step of the parent sign-up flow for the mobile number held in
 * NewSignUpConditionActivity.mobile. Tapping the login button or the toolbar's next item runs
 * Saripaar validation on the password when the network is available. A valid entry sends a
 * loginUser request; success saves the user and starts the landing screen as a fresh task. An
 * error that still arrives with status 200 and code "8" or "7" opens NameInputActivity with the
 * mobile, password, code and support value. The checkbox and the eye icon each switch the password
 * between masked and plain text.
 */
package com.soldedor.midasprincipal.auth.newparentregister.condition;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.auth.newforgotpword.NewForgotPasswordActivity;
import com.soldedor.midasprincipal.auth.newparentregister.NameInputActivity;
import com.soldedor.midasprincipal.auth.newparentregister.NewSignUpConditionActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnRaw;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ConditionFour extends BaseFragment implements Validator.ValidationListener, CompoundButton.OnCheckedChangeListener {

    Toolbar toolbar;
    ImageView eye_new_pw;
    /**
     * The Validator reads this annotation, so an entry of 5 characters fails and
     * onValidationFailed shows this message.
     */
    @Password(min = 6, message = "Password must be at least 6 characters.")
    EditText pasword;
    CheckBox chk_showPswd;
    Button login;
    TextView txt_error;
    Validator validator;
    Call<ResponseObject<StudentDeatilObject>> call;
    TextView reset;
    /**
     * Tracks the eye icon's state: false means masked. The checkbox does not update it, so the two
     * controls can show different states.
     */
    Boolean password_default = false;
    TextView join_as;
    ProgressDialog pDialog;

    TextView next;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_conditon_four;
    }

    /**
     * The Validator is created here, before either login or next can call validate(). The next
     * item is looked up in the host activity's toolbar, so that layout must contain next_menu.
     */
    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(getActivityContext());
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        setSource();
        toolbar = (Toolbar) getActivity().findViewById(R.id.app_tool_bar);
         next = (TextView) toolbar.findViewById(R.id.next_menu);

        next.setVisibility(View.VISIBLE);
        next.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextCondition();
            }
        });

        chk_showPswd.setOnCheckedChangeListener(this);
        passwordEyeToggler();
    }

    public void setSource() {
        // The type is trimmed before matching. Only "SS" changes the label; any other type keeps
        // the layout's text.
        switch (AppType.getType().trim()) {
            case "SS":
                join_as.setText("Join MiDas App");
                break;
        }
    }


    /**
     * When offline, the no-connection message is shown and validation is skipped, so no request is
     * sent.
     */
    public void login() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            seterror(getString(R.string.no_connection));
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked masks the password and checked shows it. Either way, the cursor is then moved
        // to the end of the text.
        if (!isChecked) {
            pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pasword.setSelection(pasword.getText().length());
        } else {
            pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pasword.setSelection(pasword.getText().length());
        }
    }

    private void seterror(String error) {
        CustomSnackBar.showSnackBar(txt_error,error);
    }

    @Override
    public void onValidationSucceeded() {
        // Builds the request with the shared mobile number and the entered password. The request
        // shows a progress dialog and reports back through the OnRaw callback.
        new SetRequest().get(getActivityContext()).pdialog().setraw(AppController.getService1(getActivityContext()).loginUser(NewSignUpConditionActivity.mobile, getText(pasword))).start(new OnRaw() {
            @Override
            public void OnSuccess(Response<ResponseObject<StudentDeatilObject>> response) {
                // The response can arrive after the fragment has lost its activity; in that case
                // nothing is saved and no screen is opened.
                if (getActivityContext() != null) {
                    UserDetail.saveUser(getActivityContext(), response.body().getResponse());
                    Intent next = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
                    // CLEAR_TASK with NEW_TASK leaves the landing activity as the only one in the
                    // task, so Back cannot return to the sign-up screens.
                    next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(next);
                }
            }

            @Override
            public void OnError(String msg, String code, int statuscode, Response<ResponseObject<StudentDeatilObject>> response) {
                if (getActivityContext() != null) {
                    seterror(msg);
                    // Only an error response with HTTP 200 has a body whose code is checked. Any
                    // exception while reading that body is swallowed, leaving the snackbar message
                    // as the only feedback.
                    if (statuscode == 200) {
                        try {
                            if (response.body().getCode().equals("8") || response.body().getCode().equals("7")) {
                                Intent next = new Intent(getActivityContext(), NameInputActivity.class);
                                next.putExtra("cndn", response.body().getCode());
                                next.putExtra("mobile", NewSignUpConditionActivity.mobile.trim());
                                next.putExtra("password", getText(pasword));
                                next.putExtra("support", response.body().getSupport());
                                startActivity(next);
                            }
                        } catch (Exception e) {

                        }

                    }

                }
            }


        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            error.getCollatedErrorMessage(getActivityContext());
        }
        // Only the first error's collated message is shown to the user.
        seterror(errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }


    /**
     * Opens the forgot-password flow as a "parent" user, passing the mobile number being
     * registered.
     */
    public void reset() {
        Intent changepass = new Intent(getActivityContext(), NewForgotPasswordActivity.class);
        changepass.putExtra("user", "parent");
        changepass.putExtra("mobile", NewSignUpConditionActivity.mobile);
        startActivity(changepass);
    }

    /**
     * The toolbar's next item takes the same path as the login button: a connectivity check, then
     * validation.
     */
    public void nextCondition() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            seterror(getString(R.string.no_connection));
        }
    }

    public void passwordEyeToggler(){
        eye_new_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap sets the flag and shows the text with the open-eye icon; the next
                // tap masks it again. Each tap moves the cursor to the end of the text.
                if (!password_default) {
                    password_default= true;
                    eye_new_pw.setImageResource(R.drawable.ic_eye);
                    pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pasword.setSelection(pasword.getText().length());
                }
                else {
                    password_default= false;
                    eye_new_pw.setImageResource(R.drawable.ic_eye_close);
                    pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pasword.setSelection(pasword.getText().length());

                }
            }
        });
    }
}
