/*
 * Runs the mobile-and-password login screen and its sign-up links. A login tap clears old field
 * errors, checks the network and validates the annotated fields. Success hides the keyboard, shows
 * a blocking progress dialog and sends a staff login through LoginController, whose outcome
 * returns through the Login.View callbacks. If the staff login reports an unregistered number, the
 * same credentials are retried as a parent login while the dialog stays up. The progress dialog
 * created in teacherlogin is shared state that each callback ending an attempt dismisses, so those
 * callbacks assume teacherlogin ran first.
 */
package com.soldedor.midasprincipal.auth.schoollogin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.LoginSignupActivity;
import com.soldedor.midasprincipal.auth.SignUpActivity;
import com.soldedor.midasprincipal.auth.countrycodemobileno.CountryCodeMobileNoActivity;
import com.soldedor.midasprincipal.auth.newsignup.NewFirstActivity;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.MobileNoPageActivity;
import com.soldedor.midasprincipal.auth.newforgotpword.NewForgotPasswordActivity;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;
import java.util.regex.Matcher;

public class SchoolLoginFragment extends BaseFragment implements Validator.ValidationListener, Login.View {
    /**
     * Given through setActivity, not by the framework; onValidationSucceeded and OnTeacherLogin
     * use it for the keyboard service and finish, while other code uses getActivity.
     */
    Activity activity;

    TextView forgot_pw;

    /**
     * Requires a leading 9 followed by at least nine more characters of any kind: 9812345678 (ten
     * characters) passes, 981234567 (nine) fails.
     */
    @Pattern(regex = "^[9].{9,}$", message = "Invalid mobile number")
    TextInputEditText mobile;
    @Password(min = 6, message = "Password must be at least 6 characters")
    TextInputEditText password;

    TextInputLayout mobno;
    TextInputLayout pword;

    Validator validator;
    LoginController controller;
    ProgressDialog pDialog;

    public SchoolLoginFragment setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // The validator reads this fragment's annotated fields and reports back through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        controller = new LoginController(this);
        usernametrack();
        signUpLinks();
    }

    /**
     * The sign-up entries under the login form. Parent/student sign-ups run as the school
     * parent app ("SS", as the parent login sets it); teacher registration keeps "CT".
     */
    private void signUpLinks() {
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                int id = view.getId();
                if (id == R.id.signup_parent) {
                    i = new Intent(getActivityContext(), CountryCodeMobileNoActivity.class).putExtra("nonschool", "s");
                } else if (id == R.id.signup_teacher) {
                    i = new Intent(getActivityContext(), MobileNoPageActivity.class);
                } else if (id == R.id.signup_course) {
                    i = new Intent(getActivityContext(), LoginSignupActivity.class);
                } else if (id == R.id.signup_code) {
                    i = new Intent(getActivityContext(), NewFirstActivity.class);
                } else {
                    // Reached for the two quick sign-up ids: signup_student_quick sends signuptype
                    // student and signup_parent_quick sends parent.
                    i = new Intent(getActivityContext(), SignUpActivity.class)
                            .putExtra("signuptype", id == R.id.signup_student_quick ? "student" : "parent");
                }
                // Only the teacher entry sets CT; the five other entries set SS before
                // resetAppType runs.
                AppType.setAppType(getActivityContext(), id == R.id.signup_teacher ? "CT" : "SS");
                AppType.resetAppType(getActivityContext());
                startActivity(i);
            }
        };
        for (int id : new int[]{R.id.signup_parent, R.id.signup_teacher, R.id.signup_course, R.id.signup_code,
                R.id.signup_student_quick, R.id.signup_parent_quick}) {
            // Each of the six ids must exist in rootView's layout, since the lookup result is used
            // without a null check.
            rootView.findViewById(id).setOnClickListener(open);
        }
    }

    public void onLogin() {
        // A login attempt is set to CT whichever sign-up link was used before; the parent fallback
        // later does not change this value here.
        AppType.setAppType(getActivityContext(), "CT");
        AppType.resetAppType(getActivityContext());

        // Errors from an earlier failed validation are cleared first, so only the current
        // attempt's messages show.
        resetFields();
        if (NetworkChecker.isAvailable(getActivityContext()))
            validator.validate();
        else
            SnackBar.View(getActivityContext(), getView(), getString(R.string.no_connection));
    }

    public void onForgot() {
        Intent i = new Intent(getActivityContext(), NewForgotPasswordActivity.class);
        i.putExtra("user", "parent");
        // The typed number is passed as the mobile extra, trimmed, even when it is empty.
        i.putExtra("mobile", getText(mobile).trim());
        startActivity(i);
    }

    @Override
    public void onValidationSucceeded() {

        // Keyboard hiding uses the field set by setActivity; any exception here is printed and the
        // login still goes ahead.
        try {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        teacherlogin();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error's view sits two levels inside its TextInputLayout, so the grandparent cast
        // finds the layout that shows the collated message; both validated fields need that
        // nesting in the layout.
        for (int i = 0; i < errors.size(); i++) {
            ((TextInputLayout) errors.get(i).getView().getParent().getParent()).setError(errors.get(i).getCollatedErrorMessage(getActivityContext()));
            L.d("Errmsg-->" + errors.get(i).getCollatedErrorMessage(getActivityContext()));

        }
    }

    private void usernametrack() {
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Tracking fires only when the text is exactly ten characters and starts with 9,
                // so it can fire again if an edit leaves the length at ten.
                if (mobile.getText().toString().length() == 10) {
                    if (isValidNumber(mobile.getText().toString()))
                        TrackEvent.RequestTrack(mobile.getText().toString(), getActivityContext());

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private boolean isValidNumber(String phone) {
        // Matches a 9 followed by at least one more character; the caller does the length check.
        String regex = "^[9].{1,}";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    public void teacherlogin() {
        // A new non-cancelable dialog is made for each attempt and stays up until a result
        // callback dismisses it.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading ...");
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        controller.TeacherLogin(getActivityContext(), getText(mobile), getText(password));
    }

    /**
     * Reset fields
     */
    public void resetFields() {
        mobno.setErrorEnabled(false);
        pword.setErrorEnabled(false);
    }


    @Override
    public void OnParentLogin() {
        pDialog.dismiss();
        Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
        // Clears the task so back navigation does not return to the login screen after a parent
        // login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override
    public void OnTeacherLogin() {
        pDialog.dismiss();
        Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
        startActivity(intent);
        // Unlike the parent path, the staff path keeps the task and finishes only the activity
        // given to setActivity.
        activity.finish();
    }

    @Override
    public void OnTeacherError(String message, String type) {
        // The number is no staff login: the same mobile number and password are tried as a
        // parent's login. A wrong staff password shows the staff login's own reason.
        if ("D".equals(type) && message != null && message.contains("not registered")) {
            controller.ParentLogin(getActivityContext(), getText(mobile), getText(password));
            return;
        }
        // Any other staff error, including type D with a different or null message, ends the
        // attempt with the staff message.
        pDialog.dismiss();
        SnackBar.View(getActivityContext(), getView(), message);
    }
    @Override
    public void OnParentError(String message, String code) {
        // Parent errors end the attempt directly; no further fallback follows.
        pDialog.dismiss();
        SnackBar.View(getActivityContext(), getView(), message);
    }

}
