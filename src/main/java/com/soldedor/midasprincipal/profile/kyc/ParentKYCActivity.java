/*
 * Collects details for a parent and one child, fills in and locks whatever the saved preferences
 * already hold, and submits everything in a single request. activityCreated sets up the Saripaar
 * validator, the location section and the gender radio listeners, then setupViews fills the fields
 * from preferences. District and VDC choices come back from other activities through
 * onActivityResult. Pressing next copies the fields into the String state with setData and then
 * runs validation. onValidationSucceeded applies the email and location checks and calls setKYC,
 * which closes the activity on success.
 */
package com.soldedor.midasprincipal.profile.kyc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.studentsignup.ChildLocation;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.subjectpackage.VdcListingActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.datepicker.OnDateSelect;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParentKYCActivity extends BaseActivity implements Validator.ValidationListener {
    @NotEmpty
    EditText parent_name;
    EditText parent_lastname;
    EditText date;
    RadioGroup gender;
    RadioButton rd_female;
    RadioButton rd_male;
    EditText parent_email;
    LinearLayout childname_view;
    EditText student_name;
    EditText student_lastname;
    EditText child_date;
    RadioButton rd_child_male;
    RadioButton rd_child_female;

    LinearLayout school_view;
    TextView district;
    TextView vdc;
    @NotEmpty
    EditText ward_no;

    /**
     * Form state that validation reads and setKYC sends. Each value starts empty so the length
     * checks work before any input. The gender strings are set only by the radio listeners, and
     * the district and VDC values only by preferences or onActivityResult.
     */
    String parentFirstName = "", parentLastName = "", parentDOB = "", parentGender = "", email = "", studentFirstName = "", studentLastName = "", childDOB = "", childGender = "", districtname = "", districtid = "", vdcid = "", vdcname = "", wardNo = "";

    Validator validator;

    @Override
    public void activityCreated() {
        pageTitle("KYC", null, true);
        validator = new Validator(this);
        validator.setValidationListener(this);
        district.setText(getPref("districtName"));
        districtname = getPref("districtName");
        districtid = getPref("districtid");
        // When preferences say location details already exist, the district/VDC/ward section is
        // hidden and districtid is cleared. The request then sends an empty district, and
        // onValidationSucceeded skips the location checks.
        if (getPref("haslocationdetails").toLowerCase().trim().equals("y")) {
            school_view.setVisibility(View.GONE);
            districtid = "";
        } else {
            school_view.setVisibility(View.VISIBLE);
        }
        // These listeners are registered before setupViews so that a gender checked from
        // preferences also sets parentGender or childGender. In the reverse order the locked
        // choice would never reach the request.
        rd_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    parentGender = "Female";
            }
        });

        rd_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    parentGender = "Male";
            }
        });
        rd_child_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    childGender = "Female";
            }
        });
        rd_child_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    childGender = "Male";
            }
        });
        setupViews();
    }

    private void setupViews() {
        // checkData fills and locks a field only when the preference value has more than one
        // character.
        checkData(parent_name, getPref("firstName"));//parent name
        checkData(parent_lastname, getPref("lastName"));//parent last name
        checkData(date, getPref("dateOfBirth"));//dob
        // A saved gender checks the matching button and makes both buttons unclickable, locking
        // the choice. With no saved gender both stay selectable.
        if (getPref("gender").trim().toLowerCase().equals("male")) {
            rd_male.setChecked(true);
            rd_female.setClickable(false);
            rd_male.setClickable(false);
        } else if (getPref("gender").trim().toLowerCase().equals("female")) {
            rd_female.setChecked(true);
            rd_female.setClickable(false);
            rd_male.setClickable(false);
        }
        // Example: a saved first name with no saved last name leaves parent_lastname editable
        // while parent_name is locked. This block then locks the last name as well, empty and with
        // no hint.
        if (parent_lastname.isClickable() && !parent_name.isClickable()) {
            parent_lastname.setHint("");//emptying its hint.
            disableText(parent_lastname);//disabling in case the parentname is not clickable but lastname is clickable.
        }
        checkData(parent_email, getPref("emailId"));//parent email
        checkData(student_name, getPref("childFName"));//child first name
        checkData(student_lastname, getPref("childLName"));//child lastname
        checkData(child_date, getPref("childdob"));//child date of birth
        if (getPref("childgender").trim().toLowerCase().equals("male")) {
            rd_child_male.setChecked(true);
            rd_child_female.setClickable(false);
            rd_child_male.setClickable(false);
        } else if (getPref("childgender").trim().toLowerCase().equals("female")) {
            rd_child_female.setChecked(true);
            rd_child_female.setClickable(false);
            rd_child_male.setClickable(false);
        }
        // The VDC view takes taps as clicks instead of focus, so a tap reaches vdc() and opens the
        // listing.
        vdc.setFocusableInTouchMode(false);
        vdc.setClickable(true);
    }

    public void date() {
        // A date filled from preferences was made unclickable by disableText, so the picker opens
        // only when no date was known. Of the two dates the picker returns, only the AD date is
        // kept.
        if (date.isClickable()) {
            new CustomDatePicker(getSupportFragmentManager(), getActivityContext(), " ", "", "ad", new OnDateSelect() {
                @Override
                public void onSelect(String date_ad, String date_bs) {
                    date.setText(date_ad);
                }
            }).show();
        }
    }

    public void child_date() {
        if (child_date.isClickable()) {
            new CustomDatePicker(getSupportFragmentManager(), getActivityContext(), " ", "", "ad", new OnDateSelect() {
                @Override
                public void onSelect(String date_ad, String date_bs) {
                    child_date.setText(date_ad);
                }
            }).show();
        }
    }

    /**
     * Request codes that tell onActivityResult which picker has returned.
     */
    private static final int DISTRICT_REQUEST = 1, VDC_REQUEST = 2;

    public void district() {
        startActivityForResult(new Intent(getActivityContext(), ChildLocation.class), DISTRICT_REQUEST);
    }

    public void vdc() {
        // The current districtid is passed so the listing can show VDCs for the chosen district.
        startActivityForResult(new Intent(getActivityContext(), VdcListingActivity.class).putExtra("districtid", districtid), VDC_REQUEST);
    }

    public void nxtbtn() {
        // setData must run first because the validation callbacks read the String state, not the
        // views.
        setData();
        validator.validate();
    }

    private void setData() {
        parentFirstName = checkSetData(parent_name);
        parentLastName = checkSetData(parent_lastname);
        parentDOB = checkSetData(date);
        email = checkSetData(parent_email);
        studentFirstName = checkSetData(student_name);
        studentLastName = checkSetData(student_lastname);
        childDOB = checkSetData(child_date);
        wardNo = checkSetData(ward_no);

        L.d("------------->>" + parentFirstName + "------------->>" + parentLastName + "------------->>" + parentDOB + "------------->>" + parentGender + "------------->>" + email + "------------->>" + studentFirstName + "------------->>" + studentLastName + "------------->>" + childDOB + "------------->>" + childGender + "------------->>" + districtid + "------------->>" + vdcid + "------------->>" + wardNo);
    }

    /**
     * Editable fields return their trimmed text. Locked fields return "", except the two date
     * fields, which return their shown text untrimmed. For example, a parent name filled from
     * preferences becomes an empty parentFirstName.
     */
    private String checkSetData(EditText dataview) {
        if (dataview.isFocusableInTouchMode()) {
            return dataview.getText().toString().trim();
        } else if (dataview.getId() == date.getId()) {
            return date.getText().toString();
        } else if (dataview.getId() == child_date.getId()) {
            return child_date.getText().toString();
        } else {
            return "";
        }
    }

    public void checkData(EditText dataview, String data) {
        // A null or one-character value leaves the field as it is, empty and editable.
        if (data != null && data.length() > 1) {
            dataview.setText(null);
            dataview.setText(data);
            disableText(dataview);
        }
    }

    /**
     * Makes the field read-only in practice: it takes no focus from touch, no clicks, and gets a
     * transparent background so it no longer looks like an input.
     */
    private void disableText(EditText dataview) {
        dataview.setFocusableInTouchMode(false);
        dataview.setClickable(false);
        dataview.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivityContext();
        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == DISTRICT_REQUEST) {
                // A new district invalidates any VDC picked for the old one, so the VDC id and
                // name are cleared and the placeholder text is restored. vdcname then fails the
                // three-character check until a new VDC is chosen.
                district.setText(data.getStringExtra("location"));
                districtname = data.getStringExtra("location");
                districtid = data.getStringExtra("locationid");
                vdcid = "";
                vdcname = "";
                vdc.setText("Select Nagarpalika or Gaunpalika");
            } else if (requestCode == VDC_REQUEST) {
                vdcid = data.getStringExtra("vdcid");
                vdcname = data.getStringExtra("vdcname");
                vdc.setText(vdcname);
            }
        }
    }

    public void setKYC() {
        // The arguments are passed in the order the service method takes them, and the tenth is an
        // empty string. pdialog shows a progress dialog while the request runs.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.get(getActivityContext()).getService1().setKycDetails(studentFirstName, studentLastName, parentGender, parentDOB, email, parentFirstName, parentLastName, childDOB, childGender, "", districtid, wardNo, vdcid)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                Toast.makeText(ParentKYCActivity.this.getActivityContext(), "Update Successful", Toast.LENGTH_SHORT).show();
                // On success the activity closes. On error it stays open and shows the message, so
                // the user can press next again.
                ParentKYCActivity.this.finish();
            }

            @Override
            public void OnError(String errorMessage, String errordetail, int statusCode) {
                Toast.makeText(ParentKYCActivity.this.getActivityContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // Email is optional: an empty value passes, but a non-empty one must match isValidEmail.
        if (email.length() > 0 && !isValidEmail(email)) {
            parent_email.requestFocus();
            parent_email.setError("Invalid Email");
        } else if (school_view.getVisibility() != View.GONE) {
            if (vdcname.length() < 3) {
                Toast.makeText(this, "Please Select VDC", Toast.LENGTH_SHORT).show();
            } else if (wardNo.length() < 1) {
                Toast.makeText(this, "Please insert Ward number", Toast.LENGTH_SHORT).show();
            } else {
                setKYC();
            }
        } else {
            setKYC();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Errors on views that are not an EditText are not shown.
        for (ValidationError error : errors) {
            View view = error.getView();
            if (view instanceof EditText) {
                ((EditText) view).setError(error.getCollatedErrorMessage(getActivityContext()));
            }
        }
    }

    private boolean isValidEmail(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_parent_kyc;
    }
}
