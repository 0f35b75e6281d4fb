/*
 * Fills the three labels from the incoming extras on create and sends the full set of sign-up
 * values when continue is tapped. On success the next screen receives the same extras unchanged.
 * On failure the message shows as a snackbar on txt_error and the user stays on this screen.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Teacher registration: shows the chosen school and its district, logs the choice
 * (teacher_register/storeSchoolToLog) and goes on to NewSignUpConditionActivity with every
 * value received.
 */
public class NewSignUpMobileActivity extends BaseActivity {

    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.schooladdress)
    TextView schooladdress;
    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.continue_register)
    Button continue_register;

    @Override
    public void activityCreated() {
        pageTitle("Register", null, true);
        // A missing extra gives null, which TextView shows as empty text.
        district.setText(getIntent().getStringExtra("districtname"));
        school.setText(getIntent().getStringExtra("orgname"));
        schooladdress.setText(getIntent().getStringExtra("orgaddress"));
    }

    @Override
    public int myLayout() {
        return R.layout.activity_new_sign_up_mobile;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    @OnClick(R.id.continue_register)
    public void continueRegister() {
        // The arguments follow the call's parameter order: support, password, cndn, a single
        // space, email, mobile, org id, org name, district id, address, then first and last name.
        // Every value except the space comes from this screen's extras.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).teachertrackorg(
                getIntent().getStringExtra("support"), getIntent().getStringExtra("password"), getIntent().getStringExtra("cndn"), " ",
                getIntent().getStringExtra("email"), getIntent().getStringExtra("mobile"), getIntent().getStringExtra("orgid"),
                getIntent().getStringExtra("orgname"), getIntent().getStringExtra("districtid"), getIntent().getStringExtra("orgaddress"),
                getIntent().getStringExtra("fname"), getIntent().getStringExtra("lname"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    Intent intent = new Intent(getActivityContext(), NewSignUpConditionActivity.class);
                    // Nothing new is added here; NewSignUpConditionActivity gets exactly the
                    // extras this screen received.
                    intent.putExtras(getIntent());
                    startActivity(intent);
                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {
                    // A failed request does not move on, so the user can tap continue again.
                    CustomSnackBar.showSnackBar(txt_error, message);
                }
            }
        });
    }
}
