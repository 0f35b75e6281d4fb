/*
 * Lets the user type a school name and location, then either saves them to the server profile or
 * hands them back to the calling screen. activityCreated sets up the Saripaar validator with this
 * activity as its listener and reads the callFrom extra. The continue button calls continueReg,
 * which clears the old error and runs validation. On success, a callFrom of "login" sends an
 * updateProfile request; if that succeeds, the returned user is stored and the app restarts at the
 * landing screen. Any other caller gets the name and location back as an activity result, while a
 * failed validation shows a message in txt_error.
 */
package com.soldedor.midasprincipal.profile.addchild;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.landing.LandingActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.retrofitv1.OnRaw;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddChildSchoolActivity extends BaseActivity implements Validator.ValidationListener {

    ProgressDialog pDialog;

    @NotEmpty(message = "Invalid School Name") EditText  school_name;

    @NotEmpty(message = "Invalid School Location") EditText  school_location;

    TextView txt_error, join_midas_as;

    Button  continue_register;

    ProgressBar loading_spinner;

    ArrayAdapter<String> adapter;
    Validator validator;
    /**
     * Starts as a single space, not null, so the equals check in onValidationSucceeded always has
     * a value, even before activityCreated reads the extra.
     */
    String callFrom=" ";
    ArrayList<String> list;
    Call<JsonObject> call;

    @Override
    public void activityCreated() {

        pageTitle("Add New School", null, true);
        pDialog = new ProgressDialog(this);

        validator = new Validator(this);
        validator.setValidationListener(this);

        join_midas_as.setVisibility(View.GONE);
        callFrom=getIntent().getStringExtra("callFrom");
        // A missing extra falls back to the space, which sends a passing form to the result branch
        // instead of the server update.
        if (callFrom==null)
            callFrom=" ";
        list=new ArrayList<>();
    }

    @Override
    public void endActivity() {
        finish();
    }


    public void continueReg() {

        // Clears the message from the previous attempt, so a form that now passes shows no stale
        // error.
        txt_error.setText(null);

        // The outcome arrives in onValidationSucceeded or onValidationFailed, because this
        // activity was set as the validator's listener in activityCreated.
        validator.validate();


    }

    @Override
    public void onValidationSucceeded() {

        // Only the exact string "login" takes the server path; the school name, district id,
        // location, country code and mobile number are passed to updateProfile by position, and
        // every other argument is null.
        if(callFrom.equals("login"))
        {
            // update the user's school on the server
            new SetRequest().get(getActivityContext())
                    .pdialog("Updating School...", false)
                    .setraw(AppController.getService1(getActivityContext())
                            .updateProfile(null,null,null,null,null,
                                    getText(school_name),
                                    getPref("districtid"),
                                    getText(school_location)
                                    ,null
                                    ,getPref("tempCountryCode")
                                    ,getPref("mobileNo")
                                    ,null
                                    ,null,null,null,null))
                    .start(new OnRaw() {
                        @Override
                        public void OnSuccess(Response<ResponseObject<StudentDeatilObject>> response) {
                            if(getActivityContext()!=null) {
                                // save the updated user, then restart at landing with a cleared task (to prevent previous activity)
                                UserDetail.saveUser(getActivityContext(), response.body().getResponse());

                                // Marks the school update as done under the updateschool
                                // preference before the task is restarted.
                                setPref("updateschool", "N");
                                Intent intent = new Intent(getActivityContext(), LandingActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                            }
                        }

                        @Override
                        public void OnError(String message, String type, int code, Response<ResponseObject<StudentDeatilObject>> response) {
                            if (getActivityContext() != null)
                                Toast.makeText(getActivityContext(), "School not updated.", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
        else {
            // return the entered school to the caller
            Intent intent = new Intent();
            intent.putExtra("orgname", getText(school_name));
            // A hand-entered school carries no id, so orgid is set to a single space.
            intent.putExtra("orgid"," ");
            intent.putExtra("orgaddress", getText(school_location));
            // The caller receives orgname, orgid and orgaddress with RESULT_OK, and finish returns
            // control to it.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error overwrites the text, so only the last error in the list stays visible; with
        // both fields empty, just one of the two messages is shown.
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(this);

            txt_error.setText(message);
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_add_school;
    }

}
