/*
 * Confirms a finished sign-up by showing the stored username and parent mobile, and on continue
 * restarts the app at its landing activity.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.ReturnActivity;

public class NewSuccessFragment extends BaseFragment {
    Button continue_register;
    TextView userid;
    TextView mobileno;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        userid.setText(getPref("username"));
        mobileno.setText(getPref("parentMobile"));
    }

    public void continueRegister() {
        Intent landing = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
        // NEW_TASK with CLEAR_TASK empties the existing task, so Back cannot return to the sign-up
        // screens.
        landing.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(landing);
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_confirm_newsignup;
    }
}
