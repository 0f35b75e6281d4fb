/*
 * The screen's parts meet in accept. It sends the termsCondition request with a progress dialog;
 * on success it stores the acceptance flag and starts the landing screen in a fresh task, and on
 * failure it shows the server message in a snackbar anchored on txt_error. terms only opens the
 * terms text and leaves the flag alone, so the user comes back here to accept.
 */
package com.soldedor.midasprincipal.auth.teachersignup.securitychekc;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.terms.TermsOfUseActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Asks a teacher who has not yet accepted the terms and conditions to accept them (accept_tc).
 * Accepting stores termsandcondition "y" and opens the landing screen.
 */
public class AskConfirmationActivity extends BaseActivity {

    @BindView(R.id.txt_error)
    TextView txt_error;

    @Override
    public void activityCreated() {
        pageTitle("Terms and Conditions", null, false);
    }

    @Override
    public int myLayout() {
        return R.layout.activity_ask_confirmation;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @OnClick(R.id.terms_condition)
    public void terms() {
        // A plain start, with no clearing flags, so Back from the terms text returns to this
        // screen.
        startActivity(new Intent(getActivityContext(), TermsOfUseActivity.class));
    }

    @OnClick(R.id.continue_register)
    public void accept() {
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).termsCondition())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            // Stored before the landing screen is started, so the value is already
                            // set when that screen opens.
                            setPref(SharedValue.TeacherTermsAndConditions, "y");
                            Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
                            // Clearing the task removes this screen as well, so Back cannot bring
                            // the user to a prompt already accepted.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            // The activity stays open after an error, so the user can tap continue
                            // again.
                            CustomSnackBar.showSnackBar(txt_error, message);
                        }
                    }
                });
    }
}
