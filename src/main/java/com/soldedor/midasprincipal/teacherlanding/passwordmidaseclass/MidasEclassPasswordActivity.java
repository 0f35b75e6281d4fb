/*
 * Runs the eClass password screen: a tap on generate checks that voucher and serial are not empty,
 * then hands both texts to the presenter, which reports back through onSuccess or onError. The
 * presenter and validator are created in activityCreated and must exist before the first tap.
 * Validation errors and request errors both appear as a snackbar on the serial field. A returned
 * password shows in the two result text views, which are hidden again while a new request runs.
 */
package com.soldedor.midasprincipal.teacherlanding.passwordmidaseclass;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MidasEclassPasswordActivity extends BaseActivity implements Validator.ValidationListener, MidasEclassPassword.View {

    @BindView(R.id.tv_generate)
    TextView tv_generate;
    @BindView(R.id.tv_genereate_head)
    TextView tv_genereate_head;
    /**
     * The Saripaar validator checks these annotated fields, and an empty field fails with the
     * given message.
     */
    @NotEmpty(message = "Invalid Voucher Number")
    @BindView(R.id.et_voucher)
    EditText et_voucher;
    @NotEmpty(message = "Invalid Serial Number")
    @BindView(R.id.et_serial)
    EditText et_serial;

    MidasEclassPresenter midasEclassPresenter;
    Validator validator;

    @Override
    public void activityCreated() {
        pageTitle("MiDas eClass(Password)", null, true);
        midasEclassPresenter = new MidasEclassPresenter(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick(R.id.btn_generate)
    public void generatePassword() {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        tv_generate.setVisibility(android.view.View.GONE);
        tv_genereate_head.setVisibility(android.view.View.GONE);
        // Hiding the old result first means a failed request leaves no stale password on screen.
        midasEclassPresenter.generatePassword(getActivityContext(), et_voucher.getText().toString(), et_serial.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error in the list is shown, even when both fields are empty.
        CustomSnackBar.showSnackBar(et_serial, errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }

    @Override
    public void onSuccess(String password) {
        tv_generate.setVisibility(android.view.View.VISIBLE);
        tv_genereate_head.setVisibility(android.view.View.VISIBLE);
        tv_genereate_head.setText("Your new password is");
        tv_generate.setText(password);
    }

    @Override
    public void onError(String errorMessage) {
        CustomSnackBar.showSnackBar(et_serial, errorMessage);
    }

    @Override
    public int myLayout() {
        return R.layout.activity_midaseclass_password;
    }

    @Override
    public Activity getActivityContext() {
        return MidasEclassPasswordActivity.this;
    }
}
