/*
 * Shows the student's school, class, names, date of birth and gender from the saved user record,
 * lets the user edit them, and saves them before opening ParentDetailFragment. activityCreated
 * must run first, because it builds the validator and loads the shared detail object that every
 * handler uses. genderSelect, datePick and the date text watcher keep the form and detail in step
 * as the user acts. continueRegister validates only when the network is available, and the
 * validator then calls back either onValidationSucceeded or onValidationFailed.
 */
package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Past;

import java.util.Calendar;
import java.util.List;

public class SignupDetailFragment extends BaseFragment implements Validator.ValidationListener {

    Button back_btn;
    Button continue_register;
    /**
     * Saripaar checks these annotated fields when validate runs, and the message of a failing rule
     * is what onValidationFailed shows.
     */
    @NotEmpty(message = "Invalid School Name")
    EditText school_name;
    @NotEmpty(message = "Invalid Class Name")
    EditText class_name;
    @NotEmpty(message = "Invalid First Name")
    EditText first_name;
    @NotEmpty(message = "Invalid Last Name")
    EditText last_name;
    @Past(message = "Invalid Date Of Birth")
    EditText dob;
    TextView txt_error;
    RadioGroup radio_gender;
    RadioButton rd_male;
    RadioButton rd_female;
    ImageView picker;
    int mYear,mDay,mMonth;

    StudentDeatilObject detail;

    Validator  validator;
    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {

        validator = new Validator(this);
        validator.setValidationListener(this);
        detail = UserDetail.getUser(getActivityContext());
        school_name.setText(detail.getOrgname());
        class_name.setText(detail.getClassname());
        first_name.setText(detail.getFirstname());
        last_name.setText(detail.getLastname());
        // The date watcher is installed only after this setText, so the saved date is shown as
        // stored and only later edits are reformatted.
        dob.setText(detail.getDob());
        formateDOB();
        // Any gender other than "female", in any letter case, selects male and writes "male" back,
        // so detail holds one of the two values from here on.
        if(detail.getGender().toLowerCase().equals("female")){
            rd_female.setChecked(true);
        }
        else {
            rd_male.setChecked(true);
            detail.setGender("male");
        }

    }

    public void datePick(){

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog   datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, so index 2 becomes month 3; a month or day
                // below 10 gets a leading zero, so month 3 shows as "03".
                month = month + 1 ;
                String x = year+"";
                String y = month + "";
                String z = day + "";
                if(month - 10 < 0) y = "0" + y;
                if(day - 10 < 0) z = "0" + z;

                String date = String.format("%s-%s-%s",year , y , z);
                // This change passes through the watcher from formateDOB, which re-parses the
                // eight digits and may clamp them.
                dob.setText(date);

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void formateDOB() {

        // Keeps the field in YYYY-MM-DD form while typing: non-digits are stripped, missing digits
        // are filled from the placeholder letters, and a full eight digits are clamped to a real
        // date.
        dob.addTextChangedListener(new TextWatcher() {

            private String current = "";
            private String ddmmyyyy = "YYYYMMDD";
            private Calendar cal = Calendar.getInstance();

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals(current)) {
                    String clean = s.toString().replaceAll("[^\\d.]", "");
                    String cleanC = current.replaceAll("[^\\d.]", "");

                    int cl = clean.length();
                    int sel = cl;
                    // Moves the cursor one place right for each dash already passed: with four
                    // digits typed, cl is 4, the loop runs once for i 4, and sel becomes 5, just
                    // after the first dash.
                    for (int i = 4; i <= cl && i < 8; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a dash
                    if (clean.equals(cleanC)) sel--;

                    // Partial input is padded from the placeholder, so "1999" becomes "1999MMDD"
                    // and is shown as "1999-MM-DD".
                    if (clean.length() < 8){
                        clean = clean + ddmmyyyy.substring(clean.length());
                    }else{
                        // Only the first eight digits are used; the year is held within 1900 to
                        // 2100 and the day within the month's length, so day 40 with month 12
                        // becomes 31.
                        int year  = Integer.parseInt(clean.substring(0,4));
                        int mon  = Integer.parseInt(clean.substring(4,6));
                        int day = Integer.parseInt(clean.substring(6,8));

                        // Month above 12 becomes 12, and month below 1 becomes 1.
                        if(mon > 12) mon = 12;
                        if(mon < 1) mon = 1;
                        // Day is set to 1 before the month, so a current day such as 31 cannot
                        // roll the calendar into the next month when a shorter month is set.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, mon-1);
                        year = (year<1900)?1900:(year>2100)?2100:year;
                        cal.set(Calendar.YEAR, year);
                        // ^ first set year for the line below to work correctly
                        //with leap years - otherwise, date e.g. 29/02/2012
                        //would be automatically corrected to 28/02/2012

                        day = (day > cal.getActualMaximum(Calendar.DATE))? cal.getActualMaximum(Calendar.DATE):day;
                        clean = String.format("%02d%02d%02d",year, mon, day);
                    }

                    clean = String.format("%s-%s-%s", clean.substring(0,4),
                            clean.substring(4, 6),
                            clean.substring(6, 8));

                    sel = sel < 0 ? 0 : sel;
                    // current is updated before setText, so the nested onTextChanged call finds
                    // equal text at the first check and returns at once.
                    current = clean;
                    dob.setText(current);
                    dob.setSelection(sel < current.length() ? sel : current.length());
                }
            }
        });

    }

    /**
     * With no network the form is not validated and only the no-connection message is shown.
     */
    public void continueRegister(){

        if(NetworkChecker.isAvailable(getActivityContext()))
            validator.validate();
        else CustomSnackBar.ishowSnackBar(txt_error , R.string.no_connection);
    }
    public void back() {
        ((SignUpActivity) getActivityContext()).openFragment(new ClassCodeFragment(), R.anim.enter_from_left, R.anim.exit_to_right);

    }

    @Override
    public int myLayout() {
        return R.layout.fragment_signup_detail;
    }

    public void genderSelect(){

        if (rd_female.isChecked()) detail.setGender("female");
        else detail.setGender("male");

    }

    /**
     * Only the date of birth and the two names are copied here; gender is already in detail from
     * genderSelect or activityCreated.
     */
    @Override
    public void onValidationSucceeded() {
        detail.setDob(dob.getText().toString());
        detail.setFirstname(first_name.getText().toString());
        detail.setLastname(last_name.getText().toString());
        UserDetail.saveUser(getActivityContext() , detail);
        ((SignUpActivity)getActivityContext()).openFragment(new ParentDetailFragment() ,  R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getActivityContext());
        }
        // Only the first reported error's message is shown.
        CustomSnackBar.showSnackBar(txt_error , errors.get(0).getCollatedErrorMessage(getActivityContext()));

    }
}
