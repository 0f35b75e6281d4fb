/*
 * Screen where a teacher types a new school's name and location before continuing the signup.
 * activityCreated sets the title, the label text and a Saripaar validator that reads this
 * activity's @NotEmpty fields. The validator must exist before the continue button can work. A tap
 * on continue runs the validator. Success starts NewSignUpMobileActivity with the school details
 * plus signup extras copied from the incoming intent, and failure shows the first error in a
 * snackbar. showLoading and hideLoading swap the spinner and the button.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.school.addnewschool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.NewSignUpMobileActivity;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class AddSchoolActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * A blank name fails validation with this message.
     */
    @NotEmpty(message = "Invalid School Name")
    @BindView(R.id.school_name)
    EditText school_name;

    @NotEmpty(message = "Invalid School Location")
    @BindView(R.id.school_location)
    EditText school_location;

    @NotEmpty(message = "Invalid Section Name")
    @BindView(R.id.continue_register)
    Button continue_register;


    @BindView(R.id.txt_error)
    TextView txt_error;

    @BindView(R.id.join_midas_as)
    TextView join_midas_as;

    Call<JsonObject> call;

    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    ProgressDialog pDialog;
    Validator validator;
    ArrayList<String> list;
    ArrayAdapter<String> adapter;

    @Override
    public void activityCreated() {
        pageTitle("Add New School", null , true);
        join_midas_as.setText(R.string.join_as_teacher);
        pDialog = new ProgressDialog(this);
        // The validator inspects the annotated fields of this activity and reports results to the
        // listener set on the next line.
        validator = new Validator(this);
        validator.setValidationListener(this);
        list = new ArrayList<>();
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_add_school;
    }


    @OnClick(R.id.continue_register)
    public void continueReg() {
        // Runs every rule and then calls either onValidationSucceeded or onValidationFailed on
        // this activity.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {

        Intent intent=new Intent(getActivityContext(), NewSignUpMobileActivity.class);
        intent.putExtra("orgname",getText(school_name));
        // No existing school is picked on this screen, so orgid carries a single space instead of
        // an id.
        intent.putExtra("orgid"," ");
        intent.putExtra("orgaddress",getText(school_location));
        // The remaining extras pass through from the intent that opened this screen; an absent
        // extra is forwarded as null, because getStringExtra returns null for a missing key.
        intent.putExtra("districtid",getIntent().getStringExtra("districtid"));
        intent.putExtra("districtname",getIntent().getStringExtra("districtname"));
        intent.putExtra("cndn",getIntent().getStringExtra("cndn"));
        intent.putExtra("mobile",getIntent().getStringExtra("mobile"));
        intent.putExtra("support",getIntent().getStringExtra("support"));
        intent.putExtra("password",getIntent().getStringExtra("password"));
        intent.putExtra("fname",getIntent().getStringExtra("fname"));
        intent.putExtra("lname",getIntent().getStringExtra("lname"));
        intent.putExtra("email",getIntent().getStringExtra("email"));
        // This screen is not finished, so pressing back on the next screen returns here with the
        // typed values intact.
        startActivity(intent);


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError err : errors) {
            err.getCollatedErrorMessage(this);
        }
        // Only the first error reaches the user; the snackbar is anchored to txt_error.
        CustomSnackBar.showSnackBar(txt_error, errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }

    public class ClassCodeResponse extends ResponseObject<String>{

    }


    /**
     * Clears any old message and hides the button so it can't be tapped again while the spinner
     * shows.
     */
    public void showLoading(){
        txt_error.setText("");
        loading_spinner.setVisibility(View.VISIBLE);
        continue_register.setVisibility(View.GONE);
    }

    /**
     * Restores the button but leaves txt_error as it is.
     */
    public void hideLoading(){

        loading_spinner.setVisibility(View.GONE);
        continue_register.setVisibility(View.VISIBLE);

    }



}
