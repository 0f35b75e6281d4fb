/*
 * Lets a teacher join a school by entering its code. A submit click clears the error, hides the
 * keyboard and runs Saripaar validation on the @NotEmpty field. If the field passes, the code goes
 * to the schoolcode endpoint with a progress dialog. A "success" reply stores the organisation
 * details in preferences and replaces the content frame with AddSubjectFragment; failures of
 * validation or the request show their message in txt_error.
 */
package com.soldedor.midasprincipal.teacherapp.myschool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.myschool.addsubject.AddSubjectFragment;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class SchoolCodeFragment extends BaseFragment implements Validator.ValidationListener {
    @BindView(R.id.submit)
    Button submit;
    /**
     * Saripaar reports this message when the field is empty, through onValidationFailed.
     */
    @NotEmpty(message = "Invalid School Code")
    @BindView(R.id.schoolcode)
    EditText schoolcode;
    ProgressDialog pDialog;
    Validator validator;
    @BindView(R.id.txt_error)
    TextView txt_error;
    Call<com.google.gson.JsonObject> continuecall;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // The validator is created here, so submit depends on activityCreated having run first.
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick(R.id.submit)
    public void submit() {
        txt_error.setText(null);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the fragment's root view token to close the soft keyboard before validation runs.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        validator.validate();
    }

    private void seterror(String msg) {
        txt_error.setVisibility(View.VISIBLE);
        txt_error.setText(msg);
    }

    public void openFragment(final Fragment fragment, int enter_anim, int out) {
        if (fragment == null)
            return;
        // commitAllowingStateLoss lets the swap go through even if the reply arrives after the
        // activity has saved its state. In that case the change can be lost when the activity is
        // restored. A null fragment is ignored.
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(enter_anim, out)
                .replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }


    @Override
    public void onValidationSucceeded() {
        new SetRequest()
                .get(getActivityContext())
                .pdialog()
                .set(AppController.getService1(getActivityContext())
                        .schoolcode(getText(schoolcode)))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null) {
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String data, String type, int responsecode) {
                        if (getActivityContext() != null) {
                            seterror(data);
                        }
                    }
                });

    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each message overwrites the last one, so only the final error stays visible.
        for (ValidationError error : errors) {

            seterror(error.getCollatedErrorMessage(getActivityContext()));


        }
    }

    private void filldata(String data) {

        OZResponse r = AppController.get(getActivityContext()).getGson().fromJson(data, OZResponse.class);
        // The type check ignores case. Any other type shows the server's message instead of moving
        // on.
        if (r.getType().toLowerCase().equals("success")) {
            setPref("Schoolcode_orgid", r.getResponse().getOrganizationid());
            setPref("Schoolcode_orgname", r.getResponse().getOrganizationname());
            setPref("Schoolcode_orglocation", r.getResponse().getAddress());
            setPref("Schoolcode_value", r.getResponse().getSchoolcode());
            // The same organisation id and name are also saved under the teacher_ keys. The
            // account is marked as non-management, and the school profile flag is set to "y".
            setPref("teacher_org_id", r.getResponse().getOrganizationid());
            setPref("teacher_orgname", r.getResponse().getOrganizationname());
            setPref("is_management", "N");
            setPref(SharedValue.TeacherSchoolProfile, "y");

            openFragment(new AddSubjectFragment(), 0, 0);

        } else {

            seterror(r.getMessage());
        }
    }

    /**
     * Gives Gson a concrete type whose response payload is SchoolCodeObject.
     */
    public class OZResponse extends ResponseObject<SchoolCodeObject> {
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_schoolcode;
    }
}
