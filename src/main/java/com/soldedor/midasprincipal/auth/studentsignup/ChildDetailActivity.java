/*
 * Collects a student's first and last name, a grade and, for the +977 country code, a district,
 * then submits them with details carried in the launching intent. On creation it reads the source
 * and any preselected class from the intent. Without a class it shows a grade spinner filled from
 * a class-list request. The district comes back from ChildLocation through onActivityResult. A
 * continue tap checks the district rule and the network, validates the name fields and sends the
 * student record. The response code then chooses between the parent-detail and student-password
 * screens, and both receive the student's names, district and class.
 */
package com.soldedor.midasprincipal.auth.studentsignup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.SignUpActivity;
import com.soldedor.midasprincipal.auth.classlist.ClassListActivity;
import com.soldedor.midasprincipal.auth.classlist.ClassObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChildDetailActivity extends BaseActivity implements Validator.ValidationListener {


    ProgressDialog pDialog;
    String msource = "";
    String districtid = "";
    TextView join_as;

    LinearLayout ll_grade_selection;
    Spinner classlist;
    ArrayAdapter<String> adapter;
    /**
     * Comes from the classsid extra or, when none is given, from the spinner's selected row; it is
     * sent as it is with the student record.
     */
    String classid = "";
    String intent_classid = "";
    /**
     * mlist and list stay index-aligned: list holds each class's name for the spinner, so a
     * spinner position picks the ClassObject at the same index in mlist.
     */
    ArrayList<ClassObject> mlist;
    ArrayList<String> list;
    /**
     * Set only by receivingIntent; it decides in setupView whether the grade spinner and its
     * request are used at all.
     */
    boolean isGradeSelected = false;
    @NotEmpty(message = "Invalid First Name")
    EditText student_name;

    @NotEmpty(message = "Invalid Last Name")
    EditText student_lname;


    TextView next;


    Button continue_register;
    TextView txt_error;
    TextView district;
    Validator validator;
    Call<JsonObject> continuecall;
    Call<JsonObject> call;
    ProgressBar loading_spinner;

    @Override
    public int myLayout() {
        return R.layout.activity_child_detail;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Enter your Detail", null, true);
        receivingIntent();
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        mlist = new ArrayList<>();
        list = new ArrayList<>();
        next.setVisibility(View.VISIBLE);
        next.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        // The district is asked for only when the stored country code, trimmed, is +977;
        // continueRegs requires a district under that same code.
        if (!getPref("tempCountryCode").trim().equals("+977")) {
            district.setVisibility(View.GONE);
        }
        setupView();
    }


    private void setupView() {
        // A class already passed in the intent skips the spinner and the class-list request
        // entirely.
        if (isGradeSelected) {
            ll_grade_selection.setVisibility(View.GONE);
        } else {
            ll_grade_selection.setVisibility(View.VISIBLE);
            classlist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {

                    // Spinner rows map one-to-one onto mlist, so the position indexes the matching
                    // class.
                    classid = mlist.get(position).getClassid();

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
            loadData();
        }
    }

    private void receivingIntent() {
        try {
            msource = getIntent().getStringExtra("source");
            classid = getIntent().getStringExtra("classsid");
            L.d("classid : " + classid);

            // Only a non-null, non-empty classsid counts as a preselected grade.
            if (classid != null && !classid.equals("")) {
                isGradeSelected = true;
            }
        } catch (Exception e) {
            isGradeSelected = false;
        }
        // The source extra picks the join_as label: student, parent, or the third text for any
        // other value.
        if (msource.equals("student")) {
            join_as.setText(R.string.midaseclass_student);
        } else if (msource.equals("parent")) {
            join_as.setText(R.string.midaseclass_parent);
        } else {
            join_as.setText(R.string.midaseclass_other);
        }
    }

    public void selectdistrict() {
        Intent intent = new Intent(getActivityContext(), ChildLocation.class);
        // Request code 1 is matched in onActivityResult to read the chosen district back.
        startActivityForResult(intent, 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // location and locationid are read only for a successful result of request 1; a cancelled
        // pick leaves the earlier district in place.
        if (resultCode == RESULT_OK && requestCode == 1) {
            district.setText(intent.getStringExtra("location"));
            districtid = intent.getStringExtra("locationid");
        }


    }

    /*
   This is for api loading
    */
    void loadData() {
        // The class list comes from the service's getDummyClassList call, shown with the request's
        // own progress dialog; filldata parses the response.
        new SetRequest().get(getActivityContext())
                .pdialog()
                .set(AppController.getService1(getActivityContext()).getDummyClassList())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null) {
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String error, String type, int code) {
                        if (getActivityContext() != null) {
                            try {
                                pDialog.dismiss();
                                // A failed class-list load closes the SignUpActivity instance; any
                                // exception from dismissing or finishing is ignored.
                                SignUpActivity.getInstace().finish();
                            } catch (Exception ex) {

                            }
                        }

                    }
                });
    }

    void filldata(String getResponse) {


        ClassListActivity.ClassResponse response = AppController.get(getActivityContext())
                .getGson().fromJson(getResponse, ClassListActivity.ClassResponse.class);
        // The type is compared in lower case, so Success or SUCCESS also counts; any other type
        // closes this screen.
        if (response.getType().toLowerCase().equals("success")) {
            // Both lists are emptied before refilling, so a repeated load replaces rather than
            // appends and the two stay aligned.
            mlist.removeAll(mlist);
            mlist.addAll(response.getResponse());

            list.removeAll(list);
            for (ClassObject c : mlist) {
                list.add(c.getClassname());
            }
            // Each row uses row_class_dropdown, with the class name written into its searchName
            // view.
            adapter = new ArrayAdapter<String>(getActivityContext(), R.layout.row_class_dropdown, R.id.searchName, list);
            classlist.setAdapter(adapter);

            pDialog.dismiss();


        } else {
            pDialog.dismiss();
            finish();
        }

    }

    public void continueRegs() {
        // For +977, a district must be chosen before anything else is checked; the network check
        // comes next, and validation runs only when online.
        if (districtid.equals("") && getPref("tempCountryCode").equals("+977")) {
            CustomSnackBar.showSnackBar(txt_error, "Please select your district.");
        } else if (NetworkChecker.isAvailable(getActivityContext()))
            validator.validate();
        else {
            CustomSnackBar.ishowSnackBar(txt_error, R.string.no_connection);
            // The no-connection message is also left in txt_error's own text.
            txt_error.setText(R.string.no_connection);

        }
    }

    @Override
    public void onValidationSucceeded() {
        // The support, mobile, fname and lname values come from this screen's intent, the
        // student's names from the fields, and the district and class from the activity's state.
        new SetRequest().get(getActivityContext())
                .pdialog()
                .set(AppController.getService1(getActivityContext()).storeStudentInfoToLog(
                        districtid, getIntent().getStringExtra("support"), getPref("tempCountryCode"),
                        getIntent().getStringExtra("mobile"), getIntent().getStringExtra("fname"),
                        getIntent().getStringExtra("lname"), getText(student_name),
                        getText(student_lname), classid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject result) {
                        if (getActivityContext() != null) {
                            Responses response = AppController.get(getActivityContext())
                                    .getGson().fromJson(result, Responses.class);

                            // Code 15, after trimming, leads to the password screen; any other
                            // code leads to the parent-detail screen. Both screens get the
                            // returned code and support id.
                            if (!response.getResponse().getCode().trim().equals("15")) {
                                Intent parentIntent = new Intent(getActivityContext(), ParentDetailActivity.class);
                                parentIntent.putExtra("source", getIntent().getStringExtra("source"));
                                parentIntent.putExtra("code", response.getResponse().getCode());
                                parentIntent.putExtra("support", response.getResponse().getSupportid());
                                parentIntent.putExtra("sfname", getText(student_name));
                                parentIntent.putExtra("slname", getText(student_lname));
                                parentIntent.putExtra("sdistrictid", districtid);
                                parentIntent.putExtra("classid", classid);
                                parentIntent.putExtra("mobile", getIntent().getStringExtra("mobile"));
                                startActivity(parentIntent);
                            } else {
                                Intent passwordIntent = new Intent(getActivityContext(), StudentPasswordActivity.class);
                                passwordIntent.putExtra("source", getIntent().getStringExtra("source"));
                                passwordIntent.putExtra("code", response.getResponse().getCode());
                                passwordIntent.putExtra("support", response.getResponse().getSupportid());
                                // On this path the fname and lname extras are sent empty, while
                                // the student's names go in sfname and slname.
                                passwordIntent.putExtra("fname", "");
                                passwordIntent.putExtra("lname", "");

                                passwordIntent.putExtra("mobile", getIntent().getStringExtra("mobile"));
                                passwordIntent.putExtra("sdistrictid", districtid);
                                passwordIntent.putExtra("sfname", getText(student_name));
                                passwordIntent.putExtra("slname", getText(student_lname));
                                passwordIntent.putExtra("classid", classid);
                                startActivity(passwordIntent);
                            }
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

        for (ValidationError error : errors) {
            error.getCollatedErrorMessage(getActivityContext());
        }

        // Only the first error's message is shown in txt_error.
        CustomSnackBar.showSnackBar(txt_error, errors.get(0).getCollatedErrorMessage(getActivityContext()));

    }

    /**
     * Typed wrapper that lets Gson parse the submit response with a SupportCodeObject payload,
     * read through getResponse for its code and support id.
     */
    public class Responses extends ResponseObject<SupportCodeObject> {
    }
}
