/*
 * Shows a KYC form for a student and parent, prefills it from stored preferences and submits it to
 * a server. activityCreated sets up a Saripaar validator over the annotated fields and calls
 * setupViews, which fills and locks fields that have stored values and sets up the gender and
 * location sections. District and VDC are picked in other activities, and their results arrive in
 * onActivityResult, which updates the shared id and name strings. Pressing next copies the form
 * into those strings with setData and then validates; on success onValidationSucceeded checks the
 * location fields and calls setKYC.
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
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

public class KycActivity extends BaseActivity implements Validator.ValidationListener {

    EditText date; //student's date of birth

    @NotEmpty
    EditText person_name, //student's first name
            person_lastname, //student's last name
            parent_name, //parent name
            parent_lastname;//parent last name


    @NotEmpty
    EditText ward_no;


    RadioButton rd_female, rd_male;

    /**
     * Accepts exactly ten digits starting with 9: 9812345678 passes, while 8812345678 or the
     * nine-digit 981234567 fails.
     */
    @Pattern(regex = "^[9]\\d{9}$", message = "Invalid Mobile Number")
    EditText contact_number;

    RadioGroup gender;

    /**
     * Built with this activity as its source, so it checks the annotated fields above and reports
     * to the ValidationListener methods below.
     */
    Validator validator;
    TextView vdc, district;
    LinearLayout school_view;

    @Override
    public void activityCreated() {
        pageTitle("KYC",null, true);
        validator = new Validator(this);
        validator.setValidationListener(this);

        setupViews();
    }


    /**
     * Start as empty strings so the length checks in onValidationSucceeded and the request work
     * before any picker or setData has run.
     */
    String districtname = "", districtid = "", vdcid = "", vdcname = "", wardNo = "";
    String studentFirstName = "", studentLastName = "", dob = "", sGender = "", parentFirstName = "", parentLastName = "", mobileNo = "";


    private void setupViews() {
        checkData(person_name, getPref("firstName"));
        checkData(person_lastname, getPref("lastName"));
        checkData(date, getPref("dateOfBirth"));
        checkData(parent_name, getPref("parentFNAme"));
        checkData(parent_lastname, getPref("parentLName"));
        checkData(contact_number, getPref("parentMobile"));
        // Parent last name is locked with an empty hint when it had no stored value but the parent
        // first name did, so it is not left editable beside a locked first name.
        if (parent_lastname.isClickable() && !parent_name.isClickable()) {
            parent_lastname.setHint("");
            disableText(parent_lastname);
        }
        district.setText(getPref("districtName"));
        districtname = getPref("districtName");
        districtid = getPref("districtid");
        // A tap on the VDC field is handled as a click that opens the VDC list, rather than giving
        // the field touch focus.
        vdc.setFocusableInTouchMode(false);
        vdc.setClickable(true);
        // A stored gender of male or female, compared after trimming and lowercasing, checks that
        // button and locks both buttons; any other value leaves the choice open.
        if (getPref("gender").trim().toLowerCase().equals("male")) {
            rd_male.setChecked(true);
            rd_female.setClickable(false);
            rd_male.setClickable(false);

        } else if (getPref("gender").trim().toLowerCase().equals("female")) {
            rd_female.setChecked(true);
            rd_female.setClickable(false);
            rd_male.setClickable(false);

        }
        // With stored location details the location section is hidden and districtid is cleared,
        // so setKYC sends an empty district and onValidationSucceeded skips the VDC and ward
        // checks.
        if (getPref("haslocationdetails").toLowerCase().trim().equals("y")) {
            school_view.setVisibility(View.GONE);
            districtid = "";
        } else
            school_view.setVisibility(View.VISIBLE);
        // These listeners only record selections made after this point; the stored gender was
        // checked above, before they were attached.
        rd_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    sGender = "Female";


            }
        });
        rd_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sGender = "Male";


                }

            }
        });

    }

    public void date() {
        // A date prefilled by checkData is not clickable, so the picker opens only when no stored
        // date of birth existed; only the AD date is written to the field.
        if (date.isClickable()) {
            new CustomDatePicker(getSupportFragmentManager(), getActivityContext(), " ", "", "ad", new OnDateSelect() {
                @Override
                public void onSelect(String adDate, String bsDate) {
                    date.setText(adDate);
                }
            }).show();
        }
    }

    public void district() {
        startActivityForResult(new Intent(getActivityContext(), ChildLocation.class), 1);
    }

    public void vdc() {
            // Passes the current districtid, which is empty if stored location details cleared it
            // and no district has been picked since.
            Intent intent = new Intent(getActivityContext(), VdcListingActivity.class)
                    .putExtra("districtid", districtid);
            startActivityForResult(intent, 2);
    }

    public void nxtbtn() {
        // setData must run before validate because onValidationSucceeded reads wardNo and setKYC
        // sends the strings that setData fills.
        setData();
        validator.validate();
    }

    private void setData() {
        studentFirstName = checkSetData(person_name);
        studentLastName = checkSetData(person_lastname);
        dob = checkSetData(date);
        parentFirstName = checkSetData(parent_name);
        parentLastName = checkSetData(parent_lastname);
        mobileNo = checkSetData(contact_number);
        wardNo = checkSetData(ward_no);
        L.d("------------->>" + studentFirstName + "------------->>" + studentLastName + "------------->>" + dob + "------------->>" + sGender +
                "------------->>" + parentFirstName + "------------->>" + parentLastName + "------------->>" + mobileNo + "------------->>" +
                districtid + "------------->>" + vdcid + "------------->>" + wardNo);

    }

    private String checkSetData(EditText editText) {
        String str = "";
        // Only fields that are still editable are read; a locked prefilled field gives an empty
        // string, except the date field, whose text is returned untrimmed. For example, a stored
        // first name that is shown and locked yields an empty studentFirstName.
        if (editText.isFocusableInTouchMode())
            str = editText.getText().toString().trim();
        else if (editText.getId() == date.getId())
            str = date.getText().toString();
        return str;

    }


    public void checkData(EditText editText, String data) {
        if (data != null) {
            // Values of one character or less count as absent, so the field stays editable: "Ram"
            // is shown and locked, while "R" is ignored.
            if (data.length() > 1) {
                editText.setText(null);
                editText.setText(data);
                disableText(editText);
            }

        }
    }

    private void disableText(EditText editText) {
        // Locking is marked by losing touch focus and clickability, which checkSetData, date() and
        // setupViews test later.
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
        editText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and unmatched request codes leave the state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    district.setText(data.getStringExtra("location"));
                    districtname = data.getStringExtra("location");
                    districtid = data.getStringExtra("locationid");
                    // A new district invalidates any VDC chosen for the old one, so the VDC id and
                    // name are reset and the prompt is shown again; the empty vdcname then fails
                    // the VDC check on submit.
                    vdcid = "";
                    vdcname = "";
                    vdc.setText("Select Nagarpalika or Gaunpalika");
                    break;

                case 2:
                    vdcid = data.getStringExtra("vdcid");
                    vdcname = data.getStringExtra("vdcname");
                    vdc.setText(vdcname);
                    break;


            }

        }
    }

    public void setKYC() {
        // Arguments are positional in the service call, with empty strings in the slots this form
        // does not collect. The screen closes only after a successful response; on error the
        // message is shown and the form stays open.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.get(getActivityContext()).getService1().setKycDetails(
                studentFirstName, studentLastName, sGender, dob, ""
                , parentFirstName, parentLastName, "", ""
                , mobileNo, districtid, wardNo, vdcid
        )).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                Toast.makeText(getActivityContext(), "Update Successful", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void OnError(String message, String action, int code) {
                Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();


            }
        });
    }


    @Override
    public void onValidationSucceeded() {
        // When the location section is visible, a VDC name shorter than three characters or an
        // empty ward number stops submission with a toast. For example, an empty vdcname after
        // choosing a new district gives "Please Select VDC".
        if(school_view.getVisibility()!= View.GONE){
            if(vdcname.length()<3)
                Toast.makeText(this,"Please Select VDC",Toast.LENGTH_SHORT).show();
           else if(wardNo.length()<1)
                Toast.makeText(this,"Please insert Ward number",Toast.LENGTH_SHORT).show();
            else
                setKYC();

        }
        else
        setKYC();

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            View view = error.getView();
            // Only EditText views get an inline error here; errors on other view types are not
            // shown.
            if (view instanceof EditText) {
                ((EditText) view).setError(error.getCollatedErrorMessage(getActivityContext()));
            }
        }

    }

    @Override
    public int myLayout() {
        return R.layout.activity_kyc;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
