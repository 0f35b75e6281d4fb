/*
 * Parent registration form hosted in SignUpActivity. On creation it fetches the class list into a
 * spinner. The continue button runs a network check and Saripaar validation before posting the
 * parent, student and class to the register service. Spinner names and the ClassObject list mlist
 * are kept in the same order, so the selected position picks the class id. A successful
 * registration saves the returned user and moves the host to WebSuccessFragment, failures show
 * snackbars anchored on txt_error, and the eye icon toggles whether the password is shown.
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

public class NewParentSignUp extends BaseFragment implements  Validator.ValidationListener {

    ImageView eye_new_pw;

    @NotEmpty(message = "Invalid Student First Name")
    EditText student_name;


    @NotEmpty(message = "Invalid Student Last Name")
    EditText student_lname;


    @NotEmpty(message = "Invalid Parent First Name")
    EditText parentname;


    @NotEmpty(message = "Invalid Parent Last Name")
    EditText parent_lname;

    /**
     * Saripaar's password rule is applied here for its minimum length, so a nine-character mobile
     * entry fails validation and a ten-character one passes.
     */
    @Password(message = "Invalid Mobile Number",min = 10)
    EditText parentmobile;

    @Password(min = 6, message = "Password must be at least 6 characters")
    EditText pasword;

    Button continue_register;

    TextView txt_error;

    Spinner classlist;

    TextView terms_condition;

    TextView privacypolicy;

    ProgressBar loading_spinner;
    /**
     * False while the password is masked; each eye tap flips it.
     */
    Boolean password_default = false;


    @Override
    public int myLayout() {
        return R.layout.fragment_newparentsignup;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // The validator scans this fragment's annotated fields and reports back through
        // onValidationSucceeded or onValidationFailed.
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        mlist = new ArrayList<>();
        list = new ArrayList<>();
        // Runs after the lists are created, because filldata writes into mlist and list.
        loadData();
        // Needs eye_new_pw and pasword already bound, since it reads them here and in the click
        // handler.
        passwordEyeToggler();
    }

    public void terms() {
        startActivity(new Intent(getActivityContext(), TermsOfUseActivity.class));
    }

    public void privacypolicy() {
        startActivity(new Intent(getActivityContext(), PrivacyPolicyActivity.class));
    }

    Call<JsonObject> call;
    ProgressDialog pDialog;
    Validator validator;
    public class ClassCodeResponse extends ResponseObject<String> {

    }

    ArrayList<ClassObject> mlist;
    ArrayList<String> list;
    ArrayAdapter<String> adapter;
    void loadData() {
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).getClassList(" ")).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject data) {
                // The fragment may be detached when the reply arrives; with no activity the update
                // is skipped.
                if (getActivityContext() == null) {
                    return;
                }
                filldata(data.toString());

            }

            @Override
            public void OnError(String message, String type, int code) {

                if (getActivityContext() == null) {
                    return;
                }
                // A failed class-list request finishes the activity returned by
                // SignUpActivity.getInstace(), closing the form.
                SignUpActivity.getInstace().finish();

            }
        });
    }

    void filldata(String data) {
        ClassListActivity.ClassResponse resporse = AppController.get(getActivityContext()).getGson().fromJson(data, ClassListActivity.ClassResponse.class);
        // The type check ignores case, so "Success" and "SUCCESS" both take the success branch.
        if (resporse.getType().toLowerCase().equals("success")) {

            // Both lists are emptied before refilling, so a repeated load replaces the classes
            // rather than appending to them.
            mlist.removeAll(mlist);
            mlist.addAll(resporse.getResponse());
            list.removeAll(list);
            // Names are added in mlist order, which keeps spinner position i matching
            // mlist.get(i).
            for (ClassObject ob: mlist
            ) {
                list.add(ob.getClassname());


            }
            // Bind data to the spinner
            adapter = new ArrayAdapter<String>(getActivityContext(), R.layout.row_class_dropdown,R.id.searchName,list);
            classlist.setAdapter(adapter);

            // The progress dialog is dismissed on both branches.
            pDialog.dismiss();
        } else {
            pDialog.dismiss();
            SignUpActivity.getInstace().finish();
        }

    }


    public void continueReg() {
        // Without a connection, validation is skipped and only the no-connection snackbar shows.
        if (NetworkChecker.isAvailable(getActivityContext())) {

            validator.validate();
        }else{
            CustomSnackBar.ishowSnackBar(txt_error, R.string.no_connection);
        }

    }

    @Override
    public void onValidationSucceeded() {
        // getSelectedItemPosition returns -1 when no class is selected, for example after an empty
        // list; indexing mlist with it would throw.
        if (classlist.getSelectedItemPosition() < 0) {
            CustomSnackBar.ishowSnackBar(txt_error, R.string.try_again);
            return;
        }
        // Hides the continue button while the request runs, so it cannot be pressed again until
        // hideLoading.
        showLoading();
        // The class id comes from mlist at the spinner position: with mlist holding A (id 4) and B
        // (id 7), choosing B at position 1 sends 7. Names are sent as first and last joined by one
        // space.
        continuecall = AppController.get(getActivityContext()).getService().newRegister("Parent", " "
                , getText(parentname)+" "+getText(parent_lname)
                , getText(parentmobile)
                , getText(student_name)+" "+getText(student_lname)
                , mlist.get(classlist.getSelectedItemPosition()).getClassid(), getText(pasword));
        // Runs asynchronously; Retrofit on Android delivers both callbacks on the main thread,
        // where the views can be touched.
        continuecall.enqueue(new Callback<ResponseObject<StudentDeatilObject>>() {
            @Override
            public void onResponse(Call<ResponseObject<StudentDeatilObject>> call, Response<ResponseObject<StudentDeatilObject>> response) {
                if (getActivityContext() == null) {
                    return;
                }
                // Loading is undone before the body is checked, so the button comes back on every
                // outcome.
                hideLoading();
                // Retrofit leaves the body null for non-2xx replies, so these get the generic
                // retry message.
                if (response.body() == null) {
                    CustomSnackBar.ishowSnackBar(txt_error, R.string.try_again);
                    return;
                }
                if (response.body().getType().toLowerCase().equals("success")) {
                    // The cast on the following line requires the host activity to be a
                    // SignUpActivity.
                    UserDetail.saveUser(getActivityContext(), response.body().getResponse());
                    LoginFileHandle.readFromFile(getActivity(),response);
                    ((SignUpActivity) getActivityContext()).openFragment(new WebSuccessFragment(), R.anim.enter_from_right, R.anim.exit_to_left);
                } else {
                    // Any other type shows the server's own message text.
                    CustomSnackBar.showSnackBar(txt_error, response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseObject<StudentDeatilObject>> call, Throwable t) {
                if (getActivityContext() == null) {
                    return;
                }
                hideLoading();
                // Network or conversion failures show the generic retry message.
                CustomSnackBar.ishowSnackBar(txt_error, R.string.try_again);
            }

        });
    }
    Call<ResponseObject<StudentDeatilObject>> continuecall;

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            error.getCollatedErrorMessage(getActivityContext());
        }
        // Only the first error in the list is shown, so fixing one field may reveal the next on
        // the following attempt.
        CustomSnackBar.showSnackBar(txt_error, errors.get(0).getCollatedErrorMessage(getActivityContext()));

    }



    /**
     * Also dismisses any open snackbar, so a stale error disappears when a request starts.
     */
    public void showLoading() {
        CustomSnackBar.dismisSnackBar();
        loading_spinner.setVisibility(View.VISIBLE);
        continue_register.setVisibility(View.GONE);

    }

    public void hideLoading() {
        loading_spinner.setVisibility(View.GONE);
        continue_register.setVisibility(View.VISIBLE);

    }

    /**
     * Sets the eye handler once; each tap flips password_default, the icon and the transformation
     * together.
     */
    public void passwordEyeToggler() {
        eye_new_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From masked to shown: HideReturnsTransformationMethod displays the typed
                // characters.
                if (!password_default) {
                    password_default = true;
                    eye_new_pw.setImageResource(R.drawable.ic_eye);
                    pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to the end of the text, e.g. after the eighth character of
                    // an eight-character password, so typing resumes at the end after the switch.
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
