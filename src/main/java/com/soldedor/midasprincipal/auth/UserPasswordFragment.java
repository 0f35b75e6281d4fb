/*
 * Collects a login name and password, then registers an account built from the saved user record.
 * continueRegister checks the network and runs the validator. onValidationSucceeded sends the
 * createUser request asynchronously, and showLoading and hideLoading swap the continue button for
 * a spinner while it is pending. A successful reply saves the returned user and opens the landing
 * activity in a fresh task; other replies and failures show a message.
 */
package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.LoginFileHandle;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPasswordFragment extends BaseFragment implements Validator.ValidationListener {

    Button continue_register;
    Button  back_btn;
    @NotEmpty(message = "Invalid Email")
    EditText user_name;
    @Password(min = 6, message = "Password must be at least 6 characters")
    EditText password;
    @ConfirmPassword EditText repassword;
    ProgressBar loading_spinner;
    CheckBox chk_sow;

    /**
     * Holds the pending createUser request.
     */
    Call<ResponseObject<StudentDeatilObject>> call;
    TextView txt_error;
    Validator  validator;
    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Both fields switch together, so the confirmation is shown in the same way as the
        // password.
        chk_sow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    repassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    repassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }


    /**
     * Hiding the button while the request runs keeps it from being pressed again for the same
     * submission.
     */
    public void showLoading(){

        loading_spinner.setVisibility(View.VISIBLE);
        continue_register.setVisibility(View.GONE);
    }

    public void hideLoading(){

        loading_spinner.setVisibility(View.GONE);
        continue_register.setVisibility(View.VISIBLE);
    }

    /**
     * With no network the form is not validated and only the no-connection message is shown.
     */
    public void continueRegister(){

        if(NetworkChecker.isAvailable(getActivityContext()))
            validator.validate();
        else CustomSnackBar.ishowSnackBar(txt_error , R.string.no_connection);
    }
    public void back() {
        ((SignUpActivity) getActivityContext()).openFragment(new ParentDetailFragment(), R.anim.enter_from_left, R.anim.exit_to_right);

    }
    @Override
    public int myLayout() {
        return R.layout.fragment_userpassword;
    }


    @Override
    public void onValidationSucceeded() {
        showLoading();
        // The student and parent details come from the record saved by earlier screens; only the
        // login name and password come from this screen.
        StudentDeatilObject user = UserDetail.getUser(getActivityContext());
        call = AppController.get(getActivityContext()).getService().createUser(user.getParentfirstname(),user.getParentlastname(),
                user.getParentmobile(),user.getGuardianrealtion(), user.getFirstname(),user.getLastname(),user.getDob(),user.getGender(),
                user.getStudentcode(),user.getClasscode(),user.getOrgid(),user.getOrgname(),getText(user_name),getText(password));
        // enqueue runs the request in the background, and Retrofit delivers these callbacks on the
        // Android main thread, so views can be updated in them.
        call.enqueue(new Callback<ResponseObject<StudentDeatilObject>>() {
            @Override
            public void onResponse(Call<ResponseObject<StudentDeatilObject>> call, Response<ResponseObject<StudentDeatilObject>> response) {
                // A null activity means the fragment has left its activity, so the reply is
                // dropped without touching views.
                if(getActivityContext() == null){
                    return;
                }
                hideLoading();
                // A missing body, as with an error status, shows the generic retry message.
                if(response.body() == null){
                    CustomSnackBar.ishowSnackBar(txt_error , R.string.try_again);
                    return;
                }
                // The type field is compared without regard to letter case; any value other than
                // "success" shows the server's own message.
                if(response.body().getType().toLowerCase().equals("success")){
                    UserDetail.saveUser(getActivityContext() , response.body().getResponse());
                    LoginFileHandle.readFromFile(getActivity() , response );
                    Intent i = new Intent(getActivityContext() , ReturnActivity.getLanding(getActivityContext()));
                    // NEW_TASK with CLEAR_TASK removes the sign-up screens from the back stack, so
                    // Back does not return to them.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
                    else CustomSnackBar.showSnackBar(txt_error , response.body().getMessage());
            }

            @Override
            public void onFailure(Call<ResponseObject<StudentDeatilObject>> call, Throwable t) {
                if(getActivityContext() == null){
                    return;
                }
                hideLoading();
                // Network or parsing failures end here and show the same retry message as a
                // missing body.
                CustomSnackBar.ishowSnackBar(txt_error , R.string.try_again);
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getActivityContext());
        }
        // Only the first reported error's message is shown.
        CustomSnackBar.showSnackBar(txt_error , errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }
}
