/*
 * Collects a new school's name and location, validates them, and hands them on. Tapping continue
 * calls continueReg, which runs the validator; the validator calls back either
 * onValidationSucceeded or onValidationFailed on this activity. The "from" extra of the starting
 * intent picks the path. If it equals "addchild", the entered values go back to the caller as a
 * result. If it is missing, the values and the registration extras already received are forwarded
 * to LocationConfirmActivity. The label under the form is chosen from a preference and the app
 * type when the screen is created.
 */
package com.soldedor.midasprincipal.auth.school.addnewschool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.newparentregister.LocationConfirmActivity;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AddSchoolActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * The validator reads these annotations; each failed rule contributes its message to the error
     * list.
     */
    @NotEmpty(message = "Invalid School Name")
    EditText school_name;
    @NotEmpty(message = "Invalid School Location")
    EditText school_location;
    /**
     * A Button is a TextView, so the validator also checks this button's label text.
     */
    @NotEmpty(message = "Invalid Section Name")
    Button continue_register;
    TextView txt_error;
    ProgressBar loading_spinner;
    ProgressDialog pDialog;
    ArrayAdapter<String> adapter;
    ArrayList<String> list;
    Validator validator;
    TextView join_midas_as;


    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_add_school;
    }

    @Override
    public void activityCreated() {
        pageTitle("Add New School", null, true);

        pDialog = new ProgressDialog(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // With no "from" extra the null result makes equals throw, the empty catch swallows it,
        // and the label stays visible.
        try {
            if (getIntent().getStringExtra("from").equals("addchild")) {
                join_midas_as.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e)
        {

        }

        // The label text starts from the "isparent" preference; setSource below may then overwrite
        // it.
        if (getisPref("isparent")){
            join_midas_as.setText(getString(R.string.join_midas_as_a_parent));
        }else {
            join_midas_as.setText(getString(R.string.join_midas_as_a_student));
        }



        // It runs after the preference-based text is set, so for app type "SS" its text replaces
        // the parent or student label.
        setSource();
        list = new ArrayList<>();
    }


    public void setSource() {
        switch (AppType.getType().trim()) {
            case "SS":
                join_midas_as.setText("Join MiDas App");
                break;
        }
    }


    @Override
    public void endActivity() {
        finish();
    }

    /**
     * Validation runs against the annotated fields and reports back through one of the two
     * listener methods below.
     */
    public void continueReg() {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {

        // The path is picked by the "from" extra: "addchild" returns a result to the caller and
        // finishes. A missing extra throws and falls into the catch, which starts
        // LocationConfirmActivity. Any other value does neither.
        try {
            if (getIntent().getStringExtra("from").equals("addchild")) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("orgname", getText(school_name));
                returnIntent.putExtra("orgid", " ");
                returnIntent.putExtra("orgaddress", getText(school_location));
                returnIntent.putExtra("countryid", getIntent().getStringExtra("countryid"));
                returnIntent.putExtra("countryname", getIntent().getStringExtra("countryname"));
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        } catch (Exception e) {
            Intent intent = new Intent(getActivityContext(), LocationConfirmActivity.class);
            intent.putExtra("orgname", getText(school_name));
            intent.putExtra("orgid", " ");
            intent.putExtra("orgaddress", getText(school_location));
            intent.putExtra("cndn", getIntent().getStringExtra("cndn"));
            intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
            intent.putExtra("support", getIntent().getStringExtra("support"));
            intent.putExtra("password", getIntent().getStringExtra("password"));
            intent.putExtra("fname", getIntent().getStringExtra("fname"));
            intent.putExtra("lname", getIntent().getStringExtra("lname"));
            intent.putExtra("email", getIntent().getStringExtra("email"));
            intent.putExtra("sfname", getIntent().getStringExtra("sfname"));
            intent.putExtra("slname", getIntent().getStringExtra("slname"));
            intent.putExtra("sclassid", getIntent().getStringExtra("sclassid"));
            intent.putExtra("message", getIntent().getStringExtra("message"));
            try {
                // A district id takes precedence: if it was passed in, district extras are
                // forwarded, and country extras are forwarded otherwise.
                if (getIntent().getStringExtra("districtid") != null) {
                    Log.d("locationif", "onValidationSucceeded: ");
                    intent.putExtra("districtid", getIntent().getStringExtra("districtid"));
                    intent.putExtra("districtname", getIntent().getStringExtra("districtname"));
                } else {
                    Log.d("locationelse", "onValidationSucceeded: ");
                    intent.putExtra("countryid", getIntent().getStringExtra("countryid"));
                    intent.putExtra("countryname", getIntent().getStringExtra("countryname"));
                }
            } catch (NullPointerException ex) {
                Log.d("locationcatch", "onValidationSucceeded: " + getIntent().getStringExtra("countryname"));
                intent.putExtra("countryid", getIntent().getStringExtra("countryid"));
                intent.putExtra("countryname", getIntent().getStringExtra("countryname"));
            }
            startActivity(intent);
        }


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            error.getCollatedErrorMessage(this);
        }

        // Only the first error's message is shown, so with both text fields empty the school name
        // message appears.
        CustomSnackBar.showSnackBar(txt_error, errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }

    /**
     * The spinner replaces the continue button while loading, and any visible snack bar is
     * dismissed first.
     */
    public void showLoading() {
        CustomSnackBar.dismisSnackBar();
        loading_spinner.setVisibility(View.VISIBLE);
        continue_register.setVisibility(View.GONE);
    }

    /**
     * Restores the button in place of the spinner.
     */
    public void hideLoading() {
        loading_spinner.setVisibility(View.GONE);
        continue_register.setVisibility(View.VISIBLE);
    }

    Call<JsonObject> call;

    public class ClassCodeResponse extends ResponseObject<String> {
    }
}
