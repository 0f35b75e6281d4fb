/*
 * Collects a child's details during parent sign-up, either by looking up a student code or by
 * manual entry, then posts them to the server and opens the next sign-up screen. activityCreated
 * loads the class list into the spinner through loadData and filldata, and watches the code field.
 * Once the code is long enough, a lookup fills and locks the name, district, school and class
 * fields and sets fromStudentCode, while a failed lookup or a shorter code unlocks and clears them
 * through enableView. The next menu item and the continue button both run the validator. Its
 * success callback posts the child and picks the next activity, and its failure callback shows the
 * first error.
 */
package com.soldedor.midasprincipal.auth.newparentregister;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.SignUpActivity;
import com.soldedor.midasprincipal.auth.classlist.ClassListActivity;
import com.soldedor.midasprincipal.auth.classlist.ClassObject;
import com.soldedor.midasprincipal.auth.location.LocationActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the validation listener so that validator.validate() calls back onValidationSucceeded
 * or onValidationFailed on this activity.
 */
public class NewStudentCodeDetailActivity extends BaseActivity implements Validator.ValidationListener {
    @BindView(R.id.next_menu)
    TextView next;
    @BindView(R.id.student_code)
    EditText student_code;
    /**
     * The validator checks these annotated fields, and the message here is what the snack bar
     * shows when a name is empty.
     */
    @NotEmpty(message = "Invalid Student First Name")
    @BindView(R.id.student_name)
    EditText student_name;
    @NotEmpty(message = "Invalid Last Name")
    @BindView(R.id.student_lname)
    EditText student_lname;
    @BindView(R.id.classlist)
    Spinner classlist;
    /**
     * mlist holds the class objects, and list holds their names in the same order, so spinner
     * position i refers to mlist.get(i).
     */
    ArrayList<ClassObject> mlist;
    ArrayList<String> list;
    ArrayAdapter<String> adapter;
    @BindView(R.id.district)
    TextView district;
    String districtid;
    String districtname;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.schooladdress)
    TextView schooladdress;
    @BindView(R.id.txt_error)
    TextView txt_error;
    ProgressDialog pDialog;
    @BindView(R.id.title_ssd)
    TextView title_ssd;

    @BindView(R.id.school_field)
    LinearLayout school_field;
    @BindView(R.id.gradecnt)
    LinearLayout gradecnt;
    @BindView(R.id.continue_register)
    Button continue_register;
    @BindView(R.id.check_register)
    CheckBox check_register;

    Validator validator;
    String orgid;
    String orgname;
    String orgaddress;
    /**
     * Set true only after a successful code lookup and reset by enableView. It decides which
     * intent onValidationSucceeded builds.
     */
    Boolean fromStudentCode = false;
    String studentid,sfname,slname,sclassid,classid;

    @Override
    public void activityCreated() {
        pageTitle("Register", null, true);
        // The school block stays hidden until a lookup succeeds.
        school_field.setVisibility(View.GONE);
        setSource();
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        mlist = new ArrayList<>();
        list = new ArrayList<>();
        // The request runs asynchronously, so mlist stays empty until filldata runs.
        loadData();
        L.d("signup--->" + getIntent().getStringExtra("classsid"));
        // With a classsid extra the grade picker is hidden, because onValidationSucceeded then
        // takes the class id from that extra instead of the spinner.
        if (getIntent().getStringExtra("classsid") != null) {
            gradecnt.setVisibility(View.GONE);
        } else {
            gradecnt.setVisibility(View.VISIBLE);
        }


        student_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Look up the student once the code is longer than six characters
                if (student_code.getText().toString().length() > 6) {
                    // Each edit that leaves the code above six characters clears the error and
                    // sends a new lookup request.
                    hideError();
                    new SetRequest().get(getActivityContext())
                            .pdialog()
                            .set(AppController.getService1(getActivityContext()).studentCodeDetail(getText(student_code).toLowerCase()))
                            .start(new OnResponse() {
                                @Override
                                public void OnSuccess(JsonObject object) {
                                    // Skips the update when no activity context is returned.
                                    if (getActivityContext() != null) {

                                        ResponseClass.Responses responses = AppController.get(getActivityContext()).getGson().fromJson(object.toString(), ResponseClass.Responses.class);

                                        school_field.setVisibility(View.VISIBLE);
                                        orgname = responses.getResponse().getOrgname();
                                        orgid = responses.getResponse().getOrgid();
                                        orgaddress = responses.getResponse().getAddress();
                                        districtid = responses.getResponse().getDistrictid();
                                        districtname = responses.getResponse().getDistrictname();

                                        sfname =responses.getResponse().getStudentfirstname();
                                        slname=responses.getResponse().getStudentlastname();
                                        sclassid=responses.getResponse().getGclassid();
                                        studentid =responses.getResponse().getStudentid();

                                        student_name.setText(sfname);
                                        student_name.setEnabled(false);
                                        student_lname.setText(slname);
                                        student_lname.setEnabled(false);
                                        district.setText(districtname);
                                        district.setEnabled(false);
                                        school.setText(orgname);
                                        school.setEnabled(false);
                                        // An empty address hides its row. Any other address
                                        // shows it.
                                        if(responses.getResponse().getAddress().equals("")){
                                            schooladdress.setVisibility(View.GONE);
                                        } else {
                                            schooladdress.setVisibility(View.VISIBLE);
                                        }

                                        // The address text is set even when its row is hidden.
                                        schooladdress.setText(orgaddress);
                                        schooladdress.setEnabled(false);
                                        // list is rebuilt in place from mlist in the same order,
                                        // so the adapter built in filldata still shows the same
                                        // names.
                                        list.clear();
                                        int key=0;

                                        // Find the position of the student's class in the loaded class list
                                        int position =0;
                                        // Records the index of the class whose trimmed id matches
                                        // the looked-up gclassid. If the ids are "1", "2", "3" and
                                        // gclassid is "2 ", key becomes 1. When nothing matches,
                                        // key stays 0 and the first class is selected. If several
                                        // match, the last one wins.
                                        for (ClassObject n : mlist) {
                                            if(responses.getResponse().getGclassid().trim().equals(n.getClassid().trim())){
                                                key=position;
                                            }
                                            list.add(n.getClassname());
                                            position++;

                                        }
                                        // The spinner is moved to the student's class and locked
                                        // so it cannot be changed while the lookup data is in use.
                                        classlist.setSelection(key);
                                        classlist.setEnabled(false);

                                        fromStudentCode = true;

                                    }

                                }

                                @Override
                                public void OnError(String message, String description, int code) {
                                    if (getActivityContext() != null) {
                                        if (code == 1) {
                                            school_field.setVisibility(View.GONE);
                                        }
                                        // enableView clears and unlocks the fields, so a failed
                                        // lookup returns the screen to manual entry before the
                                        // message is shown.
                                        enableView();
                                        showError(message);
                                    }
                                }

                            });
                } else {
                    // A code of six characters or fewer also goes through enableView, which clears
                    // any names already typed and unlocks the fields.
                    pDialog.dismiss();
                    enableView();

                }
            }
        });

        // Only the visibility of the code field changes here. Values and locks set by an earlier
        // lookup remain.
        check_register.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                student_code.setVisibility(View.VISIBLE);
            }else {
                student_code.setVisibility(View.GONE);
            }
        });
        next.setVisibility(View.VISIBLE);
        next.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
    }

    /**
     * Only the "SS" app type changes the title. Any other type keeps the text from the layout.
     */
    public void setSource() {
        String type = AppType.getType().trim();
        switch (type) {
            case "SS": {
                title_ssd.setText("Join MiDas App");
                break;
            }
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_student_school_detail;
    }

    /**
     * Undoes a lookup: it resets fromStudentCode, hides the school block, then clears and
     * re-enables each field. It does not change the spinner's selection or the address row's
     * visibility.
     */
    void enableView(){
        school_field.setVisibility(View.GONE);
        fromStudentCode = false;

        classlist.setEnabled(true);

        student_name.setText(null);
        student_name.setEnabled(true);

        student_lname.setText(null);
        student_lname.setEnabled(true);

        district.setText(null);
        district.setEnabled(true);

        school.setText(null);
        school.setEnabled(true);

        schooladdress.setText(null);
        schooladdress.setEnabled(true);
    }

    /**
     * The class list is required. On a request error the sign-up activity is closed through its
     * static instance, and this one is closed too.
     */
    void loadData() {
        new SetRequest().get(getActivityContext())
                .pdialog()
                .set(AppController.getService1(getActivityContext()).getDummyClassList())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String description, int code) {
                        if (getActivityContext() != null) {
                            // The static sign-up instance may be null, so it is checked before
                            // finishing it.
                            if (SignUpActivity.getInstace() != null)
                                SignUpActivity.getInstace().finish();
                            finish();
                        }
                    }
                });
    }

    void filldata(String data) {
        ClassListActivity.ClassResponse response = AppController.get(getActivityContext()).getGson().fromJson(data, ClassListActivity.ClassResponse.class);
        // The type is compared in lowercase. Anything other than "success" dismisses the dialog
        // and closes this activity.
        if (response.getType().toLowerCase().equals("success")) {
            // Removing a list from itself empties it, so a second load does not duplicate entries.
            mlist.removeAll(mlist);
            mlist.addAll(response.getResponse());
            list.removeAll(list);
            for (ClassObject n : mlist) {

                list.add(n.getClassname());

            }
            // The adapter wraps the same list object that a later lookup refills in place.
            adapter = new ArrayAdapter<>(getActivityContext(), R.layout.row_class_dropdown, R.id.searchName, list);
            classlist.setAdapter(adapter);
            classlist.setSelection(0);
            pDialog.dismiss();
        } else {
            pDialog.dismiss();
            finish();
        }
    }
    @OnClick(R.id.continue_register)
    void continue_register() {

        hideError();

        // validate() reports through onValidationSucceeded or onValidationFailed.
        validator.validate();

    }

    @OnClick({R.id.next_menu})
    void continue_registers() {

        hideError();

        validator.validate();

    }

    @Override
    public void onValidationSucceeded() {
        // The spinner position indexes mlist because filldata builds the spinner's names from
        // mlist in the same order.
        classid = mlist.get(classlist.getSelectedItemPosition()).getClassid();
        if(getIntent().getStringExtra("classsid") !=null){
            classid =getIntent().getStringExtra("classsid");
        }
        new SetRequest().get(getActivityContext())
                .pdialog()
                .set(AppController
                        .getService1(getActivityContext())
                        .storeChildToLog("",getIntent().getStringExtra("support"),getText(student_name),getText(student_lname),classid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            if (fromStudentCode) {
                                Intent in1 = new Intent(getActivityContext(), NewSignUpConditionActivity.class);
                                in1.putExtra("cndn", getIntent().getStringExtra("cndn"));
                                in1.putExtra("mobile", getIntent().getStringExtra("mobile"));
                                in1.putExtra("support", getIntent().getStringExtra("support"));
                                in1.putExtra("password", getIntent().getStringExtra("password"));
                                in1.putExtra("fname", getIntent().getStringExtra("fname"));
                                in1.putExtra("lname", getIntent().getStringExtra("lname"));
                                in1.putExtra("email", getIntent().getStringExtra("email"));
                                in1.putExtra("orgname", orgname);
                                in1.putExtra("orgid", orgid);
                                in1.putExtra("orgaddress", orgaddress);
                                in1.putExtra("districtid", districtid);
                                in1.putExtra("districtname", districtname);
                                in1.putExtra("studentid", studentid);
                                in1.putExtra("sfname", sfname);
                                in1.putExtra("slname", slname);
                                // Sends classid, meaning the spinner selection the lookup set or
                                // the classsid extra, rather than the sclassid field.
                                in1.putExtra("sclassid", classid);
                                startActivity(in1);
                            } else {
                                Intent in1;
                                // With a stored tempCountryCode other than "+977" the flow goes
                                // straight to the condition screen. Otherwise it goes to the
                                // location screen.
                                if(!getPref("tempCountryCode").equals("+977")&&!getPref("tempCountryCode").equals(null)){
                                    in1 = new Intent(getActivityContext(), NewSignUpConditionActivity.class);
                                }else {
                                    in1 = new Intent(getActivityContext(), LocationActivity.class);
                                }

                                in1.putExtra("cndn", getIntent().getStringExtra("cndn"));
                                in1.putExtra("mobile", getIntent().getStringExtra("mobile"));
                                in1.putExtra("password", getIntent().getStringExtra("password"));
                                in1.putExtra("support", getIntent().getStringExtra("support"));
                                in1.putExtra("fname", getIntent().getStringExtra("fname"));
                                in1.putExtra("lname", getIntent().getStringExtra("lname"));
                                in1.putExtra("email", getIntent().getStringExtra("email"));
                                in1.putExtra("message", getIntent().getStringExtra("message"));
                                // In this branch the school extras are single spaces. districtname
                                // and studentid are not sent, while message is added.
                                in1.putExtra("orgname", " ");
                                in1.putExtra("districtid", " ");
                                in1.putExtra("orgaddress", " ");
                                in1.putExtra("orgid", " ");

                                in1.putExtra("sfname", getText(student_name));
                                in1.putExtra("slname", getText(student_lname));
                                in1.putExtra("sclassid", classid);
                                startActivity(in1);
                            }
                        }
                    }

                    @Override
                    public void OnError(String message, String description, int code) {
                        if (getActivityContext() != null) {
                            showError(message);
                        }
                    }

                });
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            error.getCollatedErrorMessage(getActivityContext());
        }

        // Only the first error is shown to the user.
        ValidationError error = errors.get(0);
        String message = error.getCollatedErrorMessage(this);

        showError(message);

    }

    public class ResponsesStore extends ResponseObject<String> {

    }

    /**
     * The snack bar is anchored on txt_error, and hideError dismisses it before each new request
     * or validation.
     */
    public void showError(String error) {
        CustomSnackBar.showSnackBar(txt_error, error);
    }

    public void hideError() {
        CustomSnackBar.dismisSnackBar();
    }

    public class Responses extends ResponseObject<StudentDetail> {
    }

}
