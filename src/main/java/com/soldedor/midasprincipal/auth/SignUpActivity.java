/*
 * Hosts the sign-up screens in one container, picks the first fragment from the launching intent,
 * and lets later steps swap fragments through openFragment. A static field exposes the running
 * activity, so other code can reach it through getInstace.
 */
package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.newsignup.NewParentSignUp;
import com.soldedor.midasprincipal.auth.newsignup.NewSignUpFragment;
import com.soldedor.midasprincipal.base.BaseActivity;

/**
 * Host of the sign-up fragments. Extra "signuptype" "student" opens the quick student sign-up,
 * "parent" the quick parent sign-up; without it the student-code sign-up (ClassCodeFragment)
 * opens.
 */
public class SignUpActivity extends BaseActivity {

    /**
     * Set in activityCreated, so it holds the most recently created instance; getInstace returns
     * it.
     */
    private static SignUpActivity signupRunningInstance;

    public static SignUpActivity getInstace() {
        return signupRunningInstance;
    }

    @Override
    public void activityCreated() {
        signupRunningInstance = this;
        pageTitle("Register", null, true);
        String type = getIntent().getStringExtra("signuptype");
        if ("student".equals(type)) {
            openFragment(new NewSignUpFragment(), 0, 0);
        } else if ("parent".equals(type)) {
            openFragment(new NewParentSignUp(), 0, 0);
        } else {
            openFragment(new ClassCodeFragment(), 0, 0);
        }
    }

    @Override
    public int myLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    public void openFragment(Fragment fragment, int enter, int exit) {
        // A null fragment is ignored and the current screen stays.
        if (fragment == null)
            return;
        // replace removes whatever fragment is in content_frame and adds no back-stack entry, so
        // Back leaves the activity instead of returning to a previous step. Animation ids of 0
        // mean no animation.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(enter, exit).replace(R.id.content_frame, fragment).commit();
    }
}
