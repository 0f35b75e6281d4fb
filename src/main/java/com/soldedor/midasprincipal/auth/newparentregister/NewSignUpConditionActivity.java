/*
 * Opens one of five condition fragments in content_frame according to the cndn extra, after
 * copying the intent's registration values into public static fields that those fragments read.
 * Because the fields are static, they hold the values of the most recently created instance and
 * outlive the activity. The footer view is shared the same way and is hidden while the soft
 * keyboard is visible.
 */
package com.soldedor.midasprincipal.auth.newparentregister;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.newparentregister.condition.ConditionFive;
import com.soldedor.midasprincipal.auth.newparentregister.condition.ConditionFour;
import com.soldedor.midasprincipal.auth.newparentregister.condition.ConditionOne;
import com.soldedor.midasprincipal.auth.newparentregister.condition.ConditionTwo;
import com.soldedor.midasprincipal.auth.newparentregister.condition.CondtionThree;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.KeyboardUtils;

/**
 * Parent/student registration: shows the condition fragment chosen by cndn. The incoming extras
 * are copied into static fields, which the condition fragments read.
 */
public class NewSignUpConditionActivity extends BaseActivity {

    /**
     * Static so the fragments can reach the footer view without a reference to the activity; it
     * points at the latest instance's view.
     */
    public static TextView footer;
    /**
     * Filled in activityCreated before any fragment is opened, so a fragment sees this intent's
     * values. An extra that is absent is stored as null, except for studentid and countryid.
     */
    public static String cndn, orgname, districtid, orgaddress, orgid, mobile, support, fname, lname, email, password,
            sfname, slname, sclassid, studentid, countryid;

    @Override
    public void activityCreated() {
        pageTitle("Register", null, true);
        footer = findViewById(R.id.footer);
        // cndn must be present, because the branches below call equals on it.
        cndn = getIntent().getStringExtra("cndn");
        orgname = getIntent().getStringExtra("orgname");
        districtid = getIntent().getStringExtra("districtid");
        orgaddress = getIntent().getStringExtra("orgaddress");
        orgid = getIntent().getStringExtra("orgid");
        mobile = getIntent().getStringExtra("mobile");
        support = getIntent().getStringExtra("support");
        fname = getIntent().getStringExtra("fname");
        lname = getIntent().getStringExtra("lname");
        email = getIntent().getStringExtra("email");
        password = getIntent().getStringExtra("password");
        sfname = getIntent().getStringExtra("sfname");
        slname = getIntent().getStringExtra("slname");
        sclassid = getIntent().getStringExtra("sclassid");
        // Unlike the other extras, a missing studentid becomes an empty string and a missing
        // countryid becomes a single space.
        studentid = getIntent().getStringExtra("studentid") == null ? "" : getIntent().getStringExtra("studentid");
        countryid = getIntent().getStringExtra("countryid") == null ? " " : getIntent().getStringExtra("countryid");
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                // The footer is gone while the keyboard is shown and visible again when it closes.
                footer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            }
        });
        // "2" opens ConditionTwo, "3" and "10" CondtionThree, "4" ConditionFour, "5" and "7"
        // ConditionFive, anything else ConditionOne.
        if (cndn.equals("2")) {
            openFragment(new ConditionTwo());
        } else if (cndn.equals("3") || cndn.equals("10")) {
            openFragment(new CondtionThree());
        } else if (cndn.equals("4")) {
            openFragment(new ConditionFour());
        } else if (cndn.equals("5") || cndn.equals("7")) {
            openFragment(new ConditionFive());
        } else {
            openFragment(new ConditionOne());
        }
    }

    @Override
    public int myLayout() {
        return R.layout.activity_new_sign_up_condition;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    public void openFragment(Fragment fragment) {
        // No back-stack entry is added, so Back finishes the activity instead of showing an
        // earlier fragment; commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
