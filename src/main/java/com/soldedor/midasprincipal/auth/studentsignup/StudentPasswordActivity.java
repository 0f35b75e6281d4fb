/*
 * Validates the username and both password fields, then sends them with the values carried in from
 * earlier steps to the account-creation call. The body of the raw reply is stored as the current
 * user, and the landing screen chosen by ReturnActivity opens in a fresh task. Validation runs
 * only on the continue tap; the request starts in onValidationSucceeded. Validation or server
 * errors show as a snackbar on txt_error.
 */
package com.soldedor.midasprincipal.auth.studentsignup;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnRaw;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Response;

/**
 * Last student sign-up step: the student's username and password create the account
 * (createStudentUser), which is saved as the logged-in user before the landing screen opens.
 */
public class StudentPasswordActivity extends BaseActivity implements Validator.ValidationListener {

    @NotEmpty(message = "Invalid User Name")
    @BindView(R.id.username)
    EditText username;
    @Password(min = 6, message = "Password must be at least 6 characters")
    @BindView(R.id.pasword)
    EditText pasword;
    @ConfirmPassword(message = "Confirm Password did not match.")
    @BindView(R.id.cpasword)
    EditText cpasword;
    @BindView(R.id.txt_error)
    TextView txt_error;
    Validator validator;

    @Override
    public void activityCreated() {
        pageTitle("Create Login", null, true);
        // The validator is built after the views are bound, and it calls back into the two
        // listener methods of this activity.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public int myLayout() {
        return R.layout.activity_student_password;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    @OnClick(R.id.continue_register)
    public void continueRegister() {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // The district and class come from the "sdistrictid" and "classid" extras, the country
        // code from stored preferences, and the last argument is passed as null. setraw with OnRaw
        // hands the callbacks the whole Retrofit response instead of a parsed JSON object.
        new SetRequest().get(getActivityContext()).pdialog().setraw(AppController.getService1(getActivityContext()).createStudentUser(
                getIntent().getStringExtra("sdistrictid"), getIntent().getStringExtra("support"), getPref("tempCountryCode"),
                getIntent().getStringExtra("mobile"), getIntent().getStringExtra("fname"), getIntent().getStringExtra("lname"),
                getIntent().getStringExtra("sfname"), getIntent().getStringExtra("slname"), getIntent().getStringExtra("classid"),
                getText(username), getText(pasword), null)).start(new OnRaw() {
            @Override
            public void OnSuccess(Response<ResponseObject<StudentDeatilObject>> response) {
                if (getActivityContext() != null) {
                    // The user from the response body is saved through UserDetail before the
                    // landing screen is started.
                    UserDetail.saveUser(getActivityContext(), response.body().getResponse());
                    Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
                    // NEW_TASK together with CLEAR_TASK removes every earlier screen from the back
                    // stack, so Back from the landing screen does not return to registration.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void OnError(String message, String type, int code, Response<ResponseObject<StudentDeatilObject>> response) {
                if (getActivityContext() != null) {
                    CustomSnackBar.showSnackBar(txt_error, message);
                }
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first validation error is shown. For example, a short password plus a
        // mismatched confirmation yields a single message.
        CustomSnackBar.showSnackBar(txt_error, errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }
}
