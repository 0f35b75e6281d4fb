/*
 * Sign-up step that edits the parent first name, last name and mobile number of the stored student
 * record. On start it loads the record through UserDetail and fills the fields, and it locks the
 * mobile field when the record marks an app user. Continue checks for a network and then
 * validates. On success the edited values are written into the same record, saved, and
 * UserPasswordFragment is opened, while back returns to SignupDetailFragment.
 */
package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ParentDetailFragment extends BaseFragment implements Validator.ValidationListener{

    @BindView(R.id.back_btn) Button back_btn;
    @BindView(R.id.continue_register) Button continue_register;
    @NotEmpty(message = "Invalid First Name")
    @BindView(R.id.first_name)
    EditText first_name;
    @NotEmpty(message = "Invalid Last Name")
    @BindView(R.id.last_name)
    EditText last_name;
    /**
     * The Saripaar Password rule with min 10 serves as the length check here: any text of at least
     * 10 characters passes, for example a 10-digit number.
     */
    @Password(message = "Invalid Mobile Number",min = 10)
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.txt_error) TextView txt_error;
    Validator validator;
    /**
     * Loaded in activityCreated and changed in onValidationSucceeded. Only the three parent fields
     * are set before the whole object is saved again, so its other values are kept.
     */
    StudentDeatilObject detail;
    @Override
    public int myLayout() {
        return R.layout.fragment_parentdetail;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        validator = new Validator(this);
        validator.setValidationListener(this);
        detail=UserDetail.getUser(getActivityContext());
        first_name.setText(detail.getParentfirstname());
        last_name.setText(detail.getParentlastname());
        mobile.setText(detail.getParentmobile());
        // The value is lowercased before comparing, so "Y" and "y" both lock the field. Disabling
        // it, TYPE_NULL input and no focus together stop both typing and the soft keyboard.
        if(detail.getIsappuser().toLowerCase().equals("y")) {
            mobile.setEnabled(false);
            mobile.setInputType(InputType.TYPE_NULL);
            mobile.setFocusable(false);
        }
    }

    @OnClick(R.id.continue_register)
    public void continueRegister(){
        // Validation, and so the save and navigation, runs only when a network is reported.
        // Otherwise a snackbar shows the no_connection string.
        if(NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        }else{
            CustomSnackBar.ishowSnackBar(txt_error,R.string.no_connection);
        }
    }
    @OnClick(R.id.back_btn)
    public void back(){
        ((SignUpActivity)getActivityContext()).openFragment(new SignupDetailFragment(), R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onValidationSucceeded() {
        detail.setParentmobile(mobile.getText().toString());
        detail.setParentfirstname(first_name.getText().toString());
        detail.setParentlastname(last_name.getText().toString());

        UserDetail.saveUser(getActivityContext(),detail);
        ((SignUpActivity)getActivityContext()).openFragment(new UserPasswordFragment(), R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getActivityContext());
        }
        // Only the first error of the list is shown in the snackbar.
        CustomSnackBar.showSnackBar(txt_error,errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }
}
