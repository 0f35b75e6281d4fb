/*
 * Fragment where a student enters a student code and a class code to be checked before sign-up
 * goes on. Tapping continue runs Saripaar validation. On success it shows the spinner and sends
 * both codes to verifyStudent. A successful response saves the returned user, passes the response
 * to LoginFileHandle and opens SignupDetailFragment in SignUpActivity. A validation failure or a
 * request error puts a message in txt_error, and the create button opens LocationActivity instead.
 */
package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.location.LocationActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.LoginFileHandle;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.retrofitv1.OnRaw;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Response;

public class ClassCodeFragment extends BaseFragment implements Validator.ValidationListener{

    @BindView(R.id.create_btn) Button create_btn;
    @BindView(R.id.continue_register) Button continue_register;
    /**
     * Only classcode carries a rule: an empty class code gives this message through
     * onValidationFailed and sends no request, while studentcode may be sent empty.
     */
    @NotEmpty(message = "Please Enter Class Code")
    @BindView(R.id.classcode) EditText classcode;
    @BindView(R.id.studentcode) EditText studentcode;
    @BindView(R.id.loading_spinner) ProgressBar loading_spinner;
    @BindView(R.id.txt_error) TextView txt_error;
    Validator validator;

    @Override
    public int myLayout() {
        return R.layout.fragment_classcode;
    }

    @Override
    public Activity getActivityContext() {return getActivity();
    }

    Call<ResponseObject<StudentDeatilObject>> call;

    /**
     * The listener is this fragment, so validate() later calls back into onValidationSucceeded or
     * onValidationFailed below, and both inputs start from the values getPref returns for
     * studentCode and classCode.
     */
    @Override
    public void activityCreated() {
        validator = new Validator(this);
        validator.setValidationListener(this);
        studentcode.setText(getPref("studentCode"));
        classcode.setText(getPref("classCode"));
    }

    @OnClick(R.id.continue_register)
    public void continueRegister(){
        validator.validate();
    }

    /**
     * showLoading clears any old error and hides the continue button while the request runs, so it
     * cannot be tapped again. hideLoading shows the button again and is called in both callbacks.
     */
    public void showLoading(){
       txt_error.setText("");
        loading_spinner.setVisibility(View.VISIBLE);
        continue_register.setVisibility(View.GONE);
    }

    public void hideLoading(){
        loading_spinner.setVisibility(View.GONE);
        continue_register.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.create_btn) public void createNew(){
        startActivity(new Intent(getActivityContext(), LocationActivity.class));
    }

    @Override
    public void onValidationSucceeded() {
        showLoading();
        // The codes go to verifyStudent in the order studentcode, then classcode.
        new SetRequest().get(getActivityContext()).setraw(AppController.getService1(getActivityContext()).verifyStudent(getText(studentcode),getText(classcode))).start(new OnRaw() {
            @Override
            public void OnSuccess(Response<ResponseObject<StudentDeatilObject>> response) {
                // The reply can arrive after the fragment has left its activity. getActivity then
                // returns null and the result is dropped without touching the views.
                if(getActivityContext()!=null){
                    hideLoading();
                    UserDetail.saveUser(getActivityContext(), response.body().getResponse());
                    LoginFileHandle.readFromFile(getActivity(),response);
                    ((SignUpActivity)getActivityContext()).openFragment(new SignupDetailFragment(), R.anim.enter_from_right, R.anim.exit_to_left);
                }
            }

            @Override
            public void OnError(String errorTitle, String errorDetail, int errorCode, Response<ResponseObject<StudentDeatilObject>> response) {
                if(getActivityContext()!=null) {
                    hideLoading();
                    // Only the error title is shown; errorDetail, errorCode and the response are
                    // not used.
                    txt_error.setText(errorTitle);
                }
            }
        });

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first validation error is shown
        Iterator<ValidationError> iterator = errors.iterator();
        // With an empty list nothing is set and txt_error keeps its previous text.
        if (iterator.hasNext()) {
            String message = iterator.next().getCollatedErrorMessage(getActivityContext());
            txt_error.setText(message);
        }
    }
}
