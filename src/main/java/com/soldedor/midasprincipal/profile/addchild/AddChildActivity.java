/*
 * Screen for adding a child record. The user either types a student code to pull an existing
 * student's details from the server, or enters names, picks a class and chooses a school through a
 * second screen. On start it fetches the class list to fill the spinner, keeping the class objects
 * in mlist and their names in list at matching positions. A lookup or the school picker fills the
 * shared string fields (orgid, districtid, countryid, studentid and others) and locks the matching
 * inputs, while enableView unlocks them again. Continue runs the Saripaar validator, and on
 * success addChildTask posts the collected fields and hands the created child back to the caller
 * as JSON.
 */
package com.soldedor.midasprincipal.profile.addchild;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.classlist.ClassListActivity;
import com.soldedor.midasprincipal.auth.classlist.ClassObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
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
import retrofit2.Call;

public class AddChildActivity extends BaseActivity implements Validator.ValidationListener {
    @BindView(R.id.student_code) EditText student_code;
    /**
     * The NotEmpty rules on the two name fields are what validator.validate checks. A failure
     * reports each message through showError.
     */
    @BindView(R.id.student_name)
    @NotEmpty(message = "Invalid Student First Name") EditText student_name;
    @BindView(R.id.student_lname)
    @NotEmpty(message = "Invalid Last Name") EditText student_lname;
    @BindView(R.id.classlist) Spinner classlist;
    @BindView(R.id.district) TextView district;
    @BindView(R.id.school) TextView school;
    @BindView(R.id.countryname) TextView mcountryname;
    @BindView(R.id.schooladdress) TextView schooladdress;
    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.school_field) LinearLayout school_field;
    @BindView(R.id.continue_register) Button continue_register;
    ArrayAdapter<String> adapter;
    @BindView(R.id.add_school) TextView add_school;
    @BindView(R.id.check_register)
    CheckBox check_register;

    /**
     * Values gathered from the student-code lookup or the school picker and sent by addChildTask.
     * Whichever path ran last decides their contents, and any that were never assigned stay null.
     */
    String countryid, countryname, orgname, orgid, orgaddress, districtid, districtname, studentid,
            sfname, slname, sclassid;

    ProgressDialog pDialog;
    Validator validator;
    Call<JsonObject> callClasslist, callStudentCode;
    /**
     * mlist and list are parallel: spinner position n maps to mlist.get(n), which the
     * item-selected listener relies on.
     */
    ArrayList<ClassObject> mlist;
    ArrayList<String> list;
    /**
     * True only after a successful student-code lookup. It makes addChildTask send studentid.
     */
    Boolean fromStudentCode= false;

    @Override
    public void activityCreated() {
        pageTitle("Add Child", null, true);
        school_field.setVisibility(View.GONE);
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        mlist = new ArrayList<>();
        list = new ArrayList<>();
        // The class list is requested before any listener is attached, and the spinner has no
        // adapter until filldata runs.
        loadData();

        student_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only codes longer than six characters trigger a lookup. Typing a seventh
                // character, as in ABCDEFG, sends abcdefg to the server, while deleting back to
                // six characters dismisses the dialog and resets the form through enableView. Each
                // further keystroke above six sends a new request.
                if (student_code.getText().toString().length() > 6) {
                    txt_error.setText(null);
                    new SetRequest().get(getActivityContext()).pdialog()
                            .set(AppController.getService1(getActivityContext()).studentCodeDetail(getText(student_code).toLowerCase()))
                            .start(new OnResponse() {
                                @Override
                                public void OnSuccess(JsonObject res) {
                                    if (getActivityContext() != null) {
                                        ResponseClass.Responses response = AppController.get(getActivityContext()).getGson()
                                                .fromJson(res.toString(), ResponseClass.Responses.class);
                                        // A found student shows the school row and hides the
                                        // picker link, because the school comes from the lookup.
                                        school_field.setVisibility(View.VISIBLE);
                                        add_school.setVisibility(View.GONE);
                                        orgname = response.getResponse().getOrgname();
                                        orgid = response.getResponse().getOrgid();
                                        orgaddress = response.getResponse().getAddress();
                                        districtid = response.getResponse().getDistrictid();
                                        districtname = response.getResponse().getDistrictname();
                                        sfname = response.getResponse().getStudentfirstname();
                                        slname = response.getResponse().getStudentlastname();
                                        sclassid = response.getResponse().getGclassid();
                                        studentid = response.getResponse().getStudentid();

                                        student_name.setText(sfname);
                                        student_name.setEnabled(false);
                                        student_lname.setText(slname);
                                        student_lname.setEnabled(false);
                                        district.setText(districtname);
                                        district.setEnabled(false);
                                        school.setText(orgname);
                                        school.setEnabled(false);
                                        // An empty address hides the address view before its text
                                        // is set.
                                        if (response.getResponse().getAddress().equals("")) {
                                            schooladdress.setVisibility(View.GONE);
                                        }
                                        schooladdress.setText(orgaddress);
                                        schooladdress.setEnabled(false);

                                        // Finds the spinner position whose class id matches the
                                        // student's, comparing trimmed ids. With ids 10, 11 and 12
                                        // and a reply of " 11 ", the match is position 1; no match
                                        // leaves position 0, and if several match, the last one
                                        // wins. list is rebuilt from mlist in the same order, so
                                        // positions stay aligned.
                                        int index = 0;
                                        int i = 0;
                                        list.clear();
                                        for (ClassObject cl : mlist) {
                                            if (response.getResponse().getGclassid().trim().equals(cl.getClassid().trim()))
                                                index = i;
                                            list.add(cl.getClassname());
                                            i++;
                                        }
                                        classlist.setSelection(index);
                                        classlist.setEnabled(false);
                                        fromStudentCode = true;
                                    }
                                }

                                @Override
                                public void OnError(String message, String type, int code) {
                                    if (getActivityContext() != null) {
                                        // Codes 200 and 1 clear and unlock the form. Any other
                                        // code only shows the message and leaves earlier lookup
                                        // values in place.
                                        if (code == 200 || code == 1) {
                                            enableView();
                                            showError(message);
                                        } else {
                                            showError(message);
                                        }
                                    }
                                }
                            });
                } else {
                    // Dismissing closes pDialog if it is showing, and enableView clears whatever
                    // an earlier lookup filled in.
                    pDialog.dismiss();
                    enableView();
                }
            }
        });

        // Keeps sclassid in step with the spinner by reading the class at the same position in
        // mlist.
        classlist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sclassid = mlist.get(position).getClassid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The student-code box is shown only while the checkbox is checked. Hiding the box does
        // not clear its text or undo a lookup already applied.
        check_register.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    student_code.setVisibility(View.VISIBLE);
                else
                    student_code.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resets the form to manual entry: it hides the school row, shows the picker link, clears and
     * unlocks the name and school views, and re-enables the class spinner. It does not clear
     * orgid, districtid, studentid or the other stored strings, but setting fromStudentCode to
     * false stops studentid from being sent.
     */
    void enableView(){
        school_field.setVisibility(View.GONE);
        add_school.setVisibility(View.VISIBLE);
        fromStudentCode=false;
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
     * Fetches the class list for the spinner through the request helper. An error reply closes the
     * screen, and a success hands the raw JSON to filldata.
     */
    void loadData() {
        new SetRequest().get(getActivityContext()).pdialog()
                .set(AppController.getService1(getActivityContext()).getDummyClassList())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject res) {
                        if (getActivityContext() != null) {
                            filldata(res.toString());
                        }
                    }
                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Parses the reply as a class response and checks its type case-insensitively, so "Success"
     * and "success" both pass. On success, mlist and list are refilled in the same order and bound
     * to the spinner with the first class selected; any other type closes the screen.
     */
    void filldata(String response) {
        ClassListActivity.ClassResponse res = AppController.get(getActivityContext())
                .getGson().fromJson(response, ClassListActivity.ClassResponse.class);
        if (res.getType().toLowerCase().equals("success")) {
            mlist.removeAll(mlist);
            mlist.addAll(res.getResponse());
            list.removeAll(list);
            for (ClassObject cl : mlist)
                list.add(cl.getClassname());

            adapter = new ArrayAdapter<>(getActivityContext(), R.layout.row_class_dropdown,
                    R.id.searchName, list);
            classlist.setAdapter(adapter);
            classlist.setSelection(0);
            pDialog.dismiss();
        }
        else {
            pDialog.dismiss();
            finish();
        }
    }

    @Override
    public void onValidationSucceeded() {
        // isShown is false if the school view or any of its ancestors is not visible, so this
        // check depends on the visibility that the lookup, the picker and enableView set.
        if (!school.isShown())
            showError("Please select school.");
        else {
            // The user cannot dismiss this dialog; addChildTask's callbacks dismiss it.
            pDialog.setMessage("Loading ...");
            pDialog.show();
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            addChildTask();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every failed rule is written in turn to the same error view, so only the last message
        // stays visible.
        for (ValidationError e : errors)
            showError(e.getCollatedErrorMessage(getActivityContext()));
    }

    @OnClick(R.id.continue_register)
    void continue_register() {
        // The old error is hidden first, so only the new validation result is shown.
        hideError();
        validator.validate();
    }

    @OnClick(R.id.add_school)
    void add_school() {
        // Opens the school picker with request code 1, which onActivityResult matches on, and
        // passes "addchild" as the from extra.
        Intent intent = new Intent(AddChildActivity.this, AddLocationActivity.class);
        intent.putExtra("from", "addchild");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled, so a cancelled picker leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                countryid = data.getStringExtra("countryid");
                // A countryid other than a single space takes the country branch, which shows
                // countryname in the district view. A single space takes the district branch,
                // which stores districtid and districtname instead. In both branches countryid
                // keeps the returned value and is sent later.
                if (!countryid.equals(" ")) {
                    countryid = data.getStringExtra("countryid");
                    countryname = data.getStringExtra("countryname");
                    orgname = data.getStringExtra("orgname");
                    orgaddress = data.getStringExtra("orgaddress");
                    orgid = data.getStringExtra("orgid");

                    school_field.setVisibility(View.VISIBLE);
                    add_school.setText("Change School");
                    district.setText(countryname);
                    district.setEnabled(false);
                    school.setText(orgname);
                    school.setEnabled(false);
                    schooladdress.setText(orgaddress);
                    schooladdress.setEnabled(false);
                } else {
                    districtid = data.getStringExtra("districtid");
                    districtname = data.getStringExtra("districtname");
                    orgname = data.getStringExtra("orgname");
                    orgaddress = data.getStringExtra("orgaddress");
                    orgid = data.getStringExtra("orgid");

                    school_field.setVisibility(View.VISIBLE);
                    add_school.setText("Change School");
                    district.setText(districtname);
                    district.setEnabled(false);
                    school.setText(orgname);
                    school.setEnabled(false);
                    schooladdress.setText(orgaddress);
                    schooladdress.setEnabled(false);
                }
                // Visibility is decided from the shown text after either branch, so a blank or
                // whitespace-only address hides the view and anything else shows it.
                if (schooladdress.getText().toString().trim().length() < 1) {
                    schooladdress.setVisibility(View.GONE);
                } else {
                    schooladdress.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sends the collected fields to the server. studentid is sent only after a successful lookup
     * and is null otherwise; sclassid comes from the spinner listener or the lookup, and the
     * school and location fields come from whichever of the lookup or the picker ran last.
     */
    private void addChildTask(){
        new SetRequest().get(getActivityContext()).pdialog()
                .set(AppController.getService1(getActivityContext()).addChild(
                        fromStudentCode ? studentid : null,
                        student_name.getText().toString(),
                        student_lname.getText().toString(),
                        sclassid,
                        orgid,
                        orgaddress,
                        districtid,
                        orgname,
                        countryid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject res) {
                        if (getActivityContext() != null) {
                            ResponseClass.AddchildObj response = AppController.get(getActivityContext()).getGson()
                                    .fromJson(res, ResponseClass.AddchildObj.class);
                            // Only the first child in the reply is passed back, serialized again
                            // to a JSON string under the child extra.
                            String stringJSON = new Gson().toJson(response.getResponse().get(0));
                            Intent intent = new Intent();
                            intent.putExtra("child", stringJSON);
                            setResult(Activity.RESULT_OK, intent);
                            pDialog.dismiss();
                            finish();
                        }
                    }
                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            // the non-cancelable dialog shown before the request would otherwise stay up
                            pDialog.dismiss();
                            showError(message);
                        }
                    }
                });
    }

    /**
     * Shows a message in the shared error view, replacing any earlier one.
     */
    public void showError(String data) {
        txt_error.setVisibility(View.VISIBLE);
        txt_error.setText(data);
    }

    public void hideError() {
        txt_error.setVisibility(View.GONE);
        txt_error.setText(null);
    }

    @Override
    public Activity getActivityContext() {
        return AddChildActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_add_child;
    }
}
