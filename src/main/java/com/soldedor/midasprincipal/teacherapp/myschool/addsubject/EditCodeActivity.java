/*
 * Lets a teacher view, change or remove the school code stored in preferences. activityCreated
 * shows the stored code in a disabled field with submit and cancel hidden. ChangeCode and Cancel
 * switch between that read-only state and an editable one. Submit closes the screen when the code
 * is unchanged and otherwise runs the validator, whose success sends the new code through
 * requestToServer; Remove sends null after a confirmation dialog. A success reply stores the
 * returned organization details in preferences and closes the screen, while failures land in
 * txt_error.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.addsubject;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.myschool.SchoolCodeFragment;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import retrofit2.Call;

public class EditCodeActivity extends BaseActivity implements Validator.ValidationListener{
    Call<JsonObject> call;
    // Views below are bound by EditCodeActivity$$ViewBinder
    @NotEmpty(message = "Invalid School Code")
    EditText schoolCode;
    TextView txt_error;
    Button changeButton;
    Button submitButton;
    Button cancelButton;
    Button removeButton;
    Validator validator;
    /**
     * The code loaded at start, which Submit compares with the field to skip the request when
     * nothing changed.
     */
    String schoolCodeValue;
    @Override
    public int myLayout() {
        return R.layout.activity_edit_schoolcode;
    }

    @Override
    public void activityCreated() {
        pageTitle("Edit School Code",null,true);
        // The validator is built on this activity so it scans its annotated fields, and it reports
        // results back through the two listener callbacks below.
        validator = new Validator(this);
        validator.setValidationListener(this);
        submitButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        schoolCodeValue = getPref("Schoolcode_value");
        schoolCode.setText(schoolCodeValue);
        // The field stays read-only until ChangeCode enables it.
        schoolCode.setEnabled(false);
    }

    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        //If no view currently has focus, there is no keyboard to hide
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Each call replaces the text, so when several messages arrive in a row only the last stays
     * visible.
     */
    private void seterror(String error) {
        txt_error.setVisibility(View.VISIBLE);
        txt_error.setText(error);
    }

    public void ChangeCode(){
        schoolCode.setEnabled(true);
        changeButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    public void Cancel(){
        schoolCode.setEnabled(false);
        submitButton.setVisibility(View.GONE);
        changeButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
    }

    public void Submit(){
        // The previous message is cleared before a new attempt; the error view itself stays
        // visible.
        txt_error.setText(null);
        if(NetworkChecker.isAvailable(getActivityContext())) {
            // equals is case-sensitive: with "ABC" stored, typing "ABC" just closes the screen,
            // while "abc" goes on to validation and a request.
            if (schoolCodeValue.equals(getText(schoolCode))){
                finish();
            }
            else {
                validator.validate();
            }
        }
        else {
            // Without a network neither validation nor the request runs; only the connection
            // message is shown.
            seterror(getString(R.string.no_connection));
        }
    }

    public void Remove(){
        txt_error.setText(null);
        if(NetworkChecker.isAvailable(getActivityContext())) {
            confirmDialog();
        }
        else {
            seterror(getString(R.string.no_connection));
        }
    }

    public void confirmDialog() {
        // A fresh dialog is built on every Remove, and each of its buttons dismisses it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView message = (TextView) dialog.findViewById(R.id.text);
        message.setAllCaps(false);
        message.setText(R.string.remove_msg);
        Button dialogOkay = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button dialogCancle = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Removal reuses the code request with a null code, so its reply is handled by the
                // same filldata path as a change.
                requestToServer(null);
            }
        });
        dialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onValidationSucceeded() {
        // The validator calls this only after every annotated rule passes, so the code sent here
        // is non-empty.
        requestToServer(getText(schoolCode));

    }

    public void requestToServer( String schoolcode) {
        new SetRequest()
                .get(getActivityContext())
                .pdialog()
                .set(AppController.
                        getService1(getActivityContext()).
                        schoolcode(schoolcode))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if(getActivityContext() != null){
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String error, String type, int status) {
                        // Errors are shown only while the activity is still live; replies arriving
                        // after it has gone are dropped.
                        if(getActivityContext() != null){
                            seterror(error);
                        }
                    }
                });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // seterror replaces the text each time, so with several failures only the last collated
        // message remains.
        for(ValidationError error : errors)
            seterror(error.getCollatedErrorMessage(getActivityContext()));
    }

    private void filldata(String response) {
        // The reply is parsed with the school-code fragment's response type, whose getResponse
        // returns a single organization object.
        SchoolCodeFragment.OZResponse res = AppController.get(getActivityContext()).getGson().fromJson(response, SchoolCodeFragment.OZResponse.class);
        if(res.getType().toLowerCase().equals("success")){
            // The orgname and orglocation keys written here are the ones AddSubjectFragment shows
            // in its header, and Schoolcode_value becomes the stored code the next time this
            // screen opens.
            setPref("Schoolcode_orgid",res.getResponse().getOrganizationid());
            setPref("Schoolcode_orgname",res.getResponse().getOrganizationname());
            setPref("Schoolcode_orglocation",res.getResponse().getAddress());
            setPref("Schoolcode_value",res.getResponse().getSchoolcode());
            setPref("teacher_org_id",res.getResponse().getOrganizationid());
            setPref("teacher_orgname",res.getResponse().getOrganizationname());
            // Any successful change or removal also resets is_management to "N".
            setPref("is_management","N");
            finish();
        }else{
            seterror(res.getMessage());
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
