/*
 * Lets a student change their password using three masked boxes, a show-password check box, an
 * error line and a send button that is swapped for a spinner during the request. A click runs the
 * annotation validator first. Only after it passes are the new and repeated passwords compared. A
 * match sends the new and old passwords; success closes the screen, and failure shows a toast or
 * the server's message.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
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
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import retrofit2.Call;

public class ChangePasswordStudentActivity extends BaseActivity implements Validator.ValidationListener {


    Call<ResponseObject<String>> call;

    /*===================================Butterknife===================================*/

    @Password(min = 6, message = "Password must be at least 6 characters")
    EditText oldpassword;

    /**
     * All three boxes share a 6-character minimum, which the validator enforces when validate() is
     * called.
     */
    @Password(min = 6, message = "Password must be at least 6 characters")
    EditText newpassword;

    @Password(min = 6, message = "Password must be at least 6 characters")
    EditText repassword;

    TextView txt_error;

    CheckBox chk_sow;

    ProgressBar loading_spinner;

    Button btn_send;

    /*===================================Butterknife===================================*/

    @Override
    public void activityCreated() {
        // chk_sow must be bound before this runs. The validator has to exist before the first
        // click, because btn_send() uses it without a null check.
        pageTitle("Change Password",null,true);

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Checked shows the characters in all three boxes with HideReturnsTransformationMethod;
        // unchecked masks them with PasswordTransformationMethod.
        chk_sow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    newpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    oldpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    repassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    repassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });


    }

    /**
     * Built in activityCreated with this activity as source and listener, so its results arrive in
     * onValidationSucceeded or onValidationFailed.
     */
    Validator validator;

    public void btn_send() {
        txt_error.setText(null);
        // The mismatch check happens only after validation passes, so too-short input is reported
        // before any mismatch.
        validator.validate();

    }



    @Override
    public void onValidationSucceeded() {
        // The comparison is exact and untrimmed, so "abc123 " and "abc123" do not match. On a
        // mismatch, no request is sent.
        if (!newpassword.getText().toString().equals(repassword.getText().toString())) {
            txt_error.setText("Passwords do not match");
            return;
        }
        // Hiding the send button blocks another submission until a callback calls hideLoading.
        showLoading();

        // The call receives the new password first and the old password second, both as typed.
        new SetRequest().get(getActivityContext()).
                set(AppController.getService1(getActivityContext()).changePassowrd(newpassword.getText().toString(),oldpassword.getText().toString())).
                start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if(getActivityContext()!=null){
                            hideLoading();
                            Toast.makeText(getApplicationContext(),"Password changed sucessfully.",Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void OnError(String msg, String errorType, int code) {
                        if(getActivityContext()!=null){
                            hideLoading();

                            // A 500 response shows only a generic toast and leaves txt_error
                            // empty; any other code puts the message it carries under the form.
                            if(code==500) {
                                Toast.makeText(getApplicationContext(),"Password was not changed.",Toast.LENGTH_SHORT).show();
                            }else{
                                txt_error.setText(msg);
                            }
                        }
                    }
                });
    }




    @Override
    public void onValidationFailed(List<ValidationError> list) {
        // Each error overwrites txt_error, so with several failures only the last error's message
        // remains.
        for (ValidationError error : list) {
            String message = error.getCollatedErrorMessage(this);
            txt_error.setText(message);
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }


    public void showLoading(){
        // Removes an earlier failure message as the new request starts.
        txt_error.setText("");
        loading_spinner.setVisibility(View.VISIBLE);
        btn_send.setVisibility(View.GONE);
    }

    /**
     * Brings the send button back so the user can retry after either callback.
     */
    public void hideLoading(){
        loading_spinner.setVisibility(View.GONE);
        btn_send.setVisibility(View.VISIBLE);
    }

    @Override
    public int myLayout() {
        return R.layout.activity_change_password;
    }
}
