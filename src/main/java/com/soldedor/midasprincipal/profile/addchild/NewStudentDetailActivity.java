/*
 * Collects a child's first name, last name and school code, and sends them to the add-child
 * service. The continue button clears the old error and checks the network. It then runs Saripaar
 * validation over the @NotEmpty fields, and the outcome arrives through the ValidationListener
 * callbacks. On success the request goes out with a progress dialog. The first child in the reply
 * is serialized to JSON and returned to the caller as the "child" extra with RESULT_OK. Validation
 * messages and request errors all appear in txt_error.
 */
package com.soldedor.midasprincipal.profile.addchild;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.profile.ChildObject;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class NewStudentDetailActivity extends BaseActivity implements Validator.ValidationListener {
    @NotEmpty(message = "Invalid Student First Name")
    @BindView(R.id.student_name)
    EditText student_name;

    @NotEmpty(message = "Invalid Student Last Name")
    @BindView(R.id.student_lname)
    EditText student_lname;

    @NotEmpty(message = "Invalid School Code")
    @BindView(R.id.class_code)
    EditText class_code;

    @BindView(R.id.continue_register)
    Button continue_register;

    @BindView(R.id.txt_error)
    TextView txt_error;

    ProgressDialog pDialog;

    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    Validator validator;

    Call<ResponseArray<ChildObject>> continuecall;

    @Override
    public void activityCreated() {
        pageTitle("Enter Child's Detail",null,true);

        pDialog = new ProgressDialog(getActivityContext());

        // The Validator scans this activity's annotated fields. The listener must be set before
        // validate is called, or the results have nowhere to go.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick(R.id.continue_register)
    public void continueReg() {
        // Clears the previous message so that an old error does not stay visible during a new
        // attempt.
        txt_error.setText(null);
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else
        {
            txt_error.setText(R.string.no_connection);
        }
    }

    @Override
    public void onValidationSucceeded()
    {
        // Only the two names and the school code come from the form. The remaining addChild
        // arguments are sent as empty strings.
        new SetRequest().get(getActivityContext())
                .pdialog()
                .set(AppController.getService1(getActivityContext())
                        .addChild("",String.valueOf(student_name.getText()),String.valueOf(student_lname.getText()),String.valueOf(class_code.getText()),"","","","",""))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null) {
                            ResponseClass.AddchildObj childres = AppController.get(getActivityContext()).getGson().fromJson(response, ResponseClass.AddchildObj.class);

                            // Expects at least one child in the reply and returns only the first.
                            // It is re-serialized with a plain Gson so the caller receives a JSON
                            // string.
                            String childres_json = new Gson().toJson(childres.getResponse().get(0));
                            Intent intent = new Intent();
                            intent.putExtra("child", childres_json);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void OnError(String error, String errorDetails, int errorCode) {
                        if (getActivityContext() != null) {
                            txt_error.setText(error);
                        }
                    }
                });

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each message overwrites the last, so with several empty fields only the final error in
        // the list stays on screen.
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getActivityContext());
            txt_error.setText(message);
        }
    }

    public class Responses extends ResponseObject<String>
    {

    }

    @Override
    public Activity getActivityContext() {
        return NewStudentDetailActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_new_student_detail;
    }



}
