/*
 * Runs the student sign-up form: it loads the class list from the server into a spinner, and
 * validates the form when continue is tapped. After validation it sends a registration request
 * and, on success, saves the user and moves to the next fragment inside SignUpActivity. mlist
 * holds the class objects and list their names in the same order, so a spinner position indexes
 * both and yields the class id to register with. activityCreated uses the bound views, so it
 * depends on view binding having run first. Network callbacks return early once the fragment has
 * lost its activity or view.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.SignUpActivity;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.auth.classlist.ClassListActivity;
import com.soldedor.midasprincipal.auth.classlist.ClassObject;
import com.soldedor.midasprincipal.auth.terms.PrivacyPolicyActivity;
import com.soldedor.midasprincipal.auth.terms.TermsOfUseActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.LoginFileHandle;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSignUpFragment extends BaseFragment implements Validator.ValidationListener {
    ImageView eye_new_pw;
    Spinner classlist;
    /**
     * Saripaar checks these annotated fields during validator.validate(), and each message is what
     * onValidationFailed shows when its rule fails.
     */
    @NotEmpty(message = "Invalid Student First Name")
    EditText student_name;
    @NotEmpty(message = "Invalid Student Last Name")
    EditText student_lname;
    @NotEmpty(message = "Invalid Parent First Name")
    EditText parentname;
    @NotEmpty(message = "Invalid Parent Last Name")
    EditText parent_lname;
    @NotEmpty(message = "Invalid User Name")
    EditText username;
    /**
     * A length rule on the mobile field: a 9-character entry fails with "Invalid Mobile Number",
     * while 10 or more characters pass.
     */
    @Password(min = 10, message = "Invalid Mobile Number")
    EditText  parentmobile;
    @Password(min = 6, message = "Password must be at least 6 characters")
    EditText pasword;
    Button continue_register;
    TextView txt_error;
    TextView terms_condition;
    TextView privacypolicy;
    ProgressBar loading_spinner;
    Call<ResponseObject<StudentDeatilObject>> continuecall;
    Call<JsonObject> call;

    /**
     * Parallel to list: index i of the spinner, of list and of mlist all refer to the same class.
     */
    ArrayList<ClassObject> mlist;
    ArrayList<String> list;
    ArrayAdapter<String> adapter;
    ProgressDialog pDialog;
    Validator validator;
    /**
     * true while the password is shown as plain text; each eye tap flips it.
     */
    Boolean password_default = false;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        pDialog =  new  ProgressDialog(getActivityContext());
        // The Validator reads the annotations on this fragment's fields and reports to
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        mlist = new ArrayList<>();
        list = new ArrayList<>();
        loadData();
        passwordEyeToggler();
    }


    public void terms() {
        Intent terms = new Intent(getActivityContext(), TermsOfUseActivity.class);
        startActivity(terms);
    }
    public void privacypolicy() {
        Intent privacy= new Intent(getActivityContext(), PrivacyPolicyActivity.class);
        startActivity(privacy);
    }

    void loadData() {

        // SetRequest sends the class-list call and routes the JSON result to OnSuccess or the
        // failure to OnError.
        new SetRequest().get(getActivityContext()).pdialog().set( AppController.getService1(getActivityContext()).getClassList( " ")).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // The response may arrive after the fragment has detached, and filldata needs an
                // activity for Gson and the adapter.
                if (getActivityContext() != null)
                {
                    filldata(object.toString());
                }

            }

            @Override
            public void OnError(String errorMessage, String errorDetail, int errorCode) {
                if (getActivityContext() != null)
                {
                    // Without a class list no class id can be chosen, so any load error closes the
                    // whole sign-up activity through its static instance.
                    SignUpActivity.getInstace().finish();
                }
            }
        });
    }

    void filldata(String response) {

        // The JSON object is turned back into text and parsed with the app's Gson into a
        // ClassResponse.
        ClassListActivity.ClassResponse data = AppController.get(getActivityContext()).getGson().fromJson(response, ClassListActivity.ClassResponse.class);

        // The comparison ignores case, so "Success" and "SUCCESS" both count as success.
        if (data.getType().toLowerCase().equals("success")) {
            // Removing a list from itself empties it, so reloading replaces the classes instead of
            // appending duplicates.
            mlist.removeAll(mlist);
            mlist.addAll(data.getResponse());
            list.removeAll(list);
            // Names are added in mlist order, which keeps spinner positions aligned with mlist
            // indexes.
            for (ClassObject obj : mlist) {
                list.add(obj.getClassname());
            }
            // Each spinner row inflates row_class_dropdown and shows the class name in its
            // searchName view.
            adapter = new ArrayAdapter<String>(getActivityContext(),
                    R.layout.row_class_dropdown,R.id.searchName, list);
            classlist.setAdapter(adapter);

            pDialog.dismiss();

        } else {
            pDialog.dismiss();
            SignUpActivity.getInstace().finish();

        }
    }

    public void continueReg() {
        // Validation, and therefore registration, only starts when a network is available; offline
        // the user just sees a snackbar.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            CustomSnackBar.ishowSnackBar(txt_error, R.string.no_connection);
        }
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_newsignup;
    }

    @Override
    public void onValidationSucceeded() {
        // Guards the mlist lookup below: with no classes loaded the spinner reports position -1,
        // and the method stops with a retry message.
        if (classlist.getSelectedItemPosition() < 0 || classlist.getSelectedItemPosition() >= mlist.size()) {
            CustomSnackBar.ishowSnackBar(txt_error, R.string.try_again);
            return;
        }
        // Hiding the continue button while the spinner shows blocks a second submit during the
        // request.
        showLoading();

        // Sends the role "Student", the username, the parent's first and last name joined by one
        // space (e.g. "Ram" and "Shah" become "Ram Shah"), and the mobile number. It also sends
        // the student's joined name, the selected class's id and the password.
        continuecall = AppController.get(getActivityContext()).getService().newRegister("Student",getText(username),  getText(parentname)+" "+getText(parent_lname),
                getText(parentmobile),getText(student_name)+" "+getText(student_lname),mlist.get(classlist.getSelectedItemPosition()).getClassid(),  getText(pasword));

        continuecall.enqueue(new Callback<ResponseObject<StudentDeatilObject>>() {
            @Override
            public void onResponse(Call<ResponseObject<StudentDeatilObject>> call, Response<ResponseObject<StudentDeatilObject>> response) {
                // Views may already be gone when the reply arrives, so nothing is touched in that
                // case.
                if (getActivityContext() == null || getView() == null) {
                    return;
                }
                // Restored before any branch, so the button comes back on success, server error
                // and empty body alike.
                hideLoading();
                // HTTP error responses carry no body
                if (response.body() == null) {
                    CustomSnackBar.ishowSnackBar(txt_error, R.string.try_again);
                    return;
                }
                // On success the host is cast to SignUpActivity, so this fragment must be hosted
                // by that activity.
                if (response.body().getType().toLowerCase().equals("success")) {
                    UserDetail.saveUser(getActivityContext(), response.body().getResponse());
                    LoginFileHandle.readFromFile(getActivity(), response);
                        ((SignUpActivity) getActivityContext()).openFragment(new WebSuccessFragment(), R.anim.enter_from_right, R.anim.exit_to_left);

                } else {
                    // Server-side rejections show the server's own message text.
                    CustomSnackBar.showSnackBar(txt_error,response.body().getMessage() );
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<StudentDeatilObject>> call, Throwable t) {
                if (getActivityContext() == null || getView() == null) {
                    return;
                }
                hideLoading();
                CustomSnackBar.ishowSnackBar(txt_error, R.string.try_again);
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            error.getCollatedErrorMessage(getActivityContext());
        }
        // Only the first failing rule's message is shown, even when several fields fail.
        CustomSnackBar.showSnackBar(txt_error, errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }


    public void showLoading() {
        loading_spinner.setVisibility(View.VISIBLE);
        continue_register.setVisibility(View.GONE);
    }
    public void hideLoading() {
        loading_spinner.setVisibility(View.GONE);
        continue_register.setVisibility(View.VISIBLE);
    }
    public void passwordEyeToggler() {
        eye_new_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between plain and masked display and updates the eye icon. The cursor
                // is then placed back at the end of the text.
                if (!password_default) {
                    password_default = true;
                    eye_new_pw.setImageResource(R.drawable.ic_eye);
                    pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pasword.setSelection( pasword.getText().length());
                } else {
                    password_default = false;
                    eye_new_pw.setImageResource(R.drawable.ic_eye_close);
                    pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pasword.setSelection( pasword.getText().length());
                }
            }
        });
    }

    public class ClassCodeResponse extends ResponseObject<String> {

    }
}
