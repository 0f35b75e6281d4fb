/*
 * Works through the BaseActivity hooks. myLayout names the layout, activityCreated fills the
 * greeting once views are bound, and the matching binder wires the continue button's click to
 * continueRegister.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * End of teacher registration: greets the new teacher (saved by the condition step) and goes on
 * to the landing screen.
 */
public class SuccessPage extends BaseActivity {

    @BindView(R.id.success_message)
    TextView success_message;

    @Override
    public void activityCreated() {
        pageTitle("Registered", null, false);
        // The name is read from preferences rather than from the intent, so it must already be
        // stored before this screen opens.
        success_message.setText("Welcome " + getPref("fullName") + ", your account is ready.");
    }

    @Override
    public int myLayout() {
        return R.layout.activity_teacher_success;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @OnClick(R.id.continue_register)
    public void continueRegister() {
        Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so Back from the landing
        // screen cannot return to the sign-up steps.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
