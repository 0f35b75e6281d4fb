/*
 * Validates the two name fields with Saripaar, then sends them with the support id, country code
 * and mobile number to the parent check. On success it opens StudentPasswordActivity, carrying all
 * incoming extras plus the names. A tap on continue only triggers validation; the request starts
 * from onValidationSucceeded. Any validation or server error appears as a snackbar on txt_error.
 */
package com.soldedor.midasprincipal.auth.studentsignup;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Student sign-up step for the parent's name (checkParentStatus), then on to the password step
 * with every value received.
 */
public class ParentDetailActivity extends BaseActivity implements Validator.ValidationListener {

    @NotEmpty(message = "Invalid Parent First Name")
    @BindView(R.id.fname)
    EditText fname;
    @NotEmpty(message = "Invalid Parent Last Name")
    @BindView(R.id.lname)
    EditText lname;
    @BindView(R.id.txt_error)
    TextView txt_error;
    Validator validator;

    @Override
    public void activityCreated() {
        pageTitle("Parent's Detail", null, true);
        // The validator is created here, after the views are bound, and reports back through the
        // two listener methods below.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public int myLayout() {
        return R.layout.activity_parent_detail;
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
        // The country code comes from stored preferences, not from the intent. The other values
        // are the incoming "support" and "mobile" extras and the two typed names.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).checkparent(
                getIntent().getStringExtra("support"), getPref("tempCountryCode"), getIntent().getStringExtra("mobile"),
                getText(fname), getText(lname))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    Intent intent = new Intent(getActivityContext(), StudentPasswordActivity.class);
                    // Copying every incoming extra carries the earlier steps' values forward. The
                    // "fname" and "lname" put next overwrite any extras with the same keys.
                    intent.putExtras(getIntent());
                    intent.putExtra("fname", getText(fname));
                    intent.putExtra("lname", getText(lname));
                    startActivity(intent);
                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {
                    CustomSnackBar.showSnackBar(txt_error, message);
                }
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error in the list is shown, so when both names are blank just one message
        // appears.
        CustomSnackBar.showSnackBar(txt_error, errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }
}
