/*
 * Collects the parent's first name, last name and optional email and checks them. It then posts
 * them to storeNameToLog together with the mobile number, password, support value and cndn from
 * the previous screen. Saripaar checks the @NotEmpty fields, and onValidationSucceeded adds an
 * email-format check before the request. On success, filldata either saves the returned account
 * and opens the landing screen, or passes all collected values on to NewStudentCodeDetailActivity.
 */
package com.soldedor.midasprincipal.auth.newparentregister;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.KeyboardUtils;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Parent registration step after the mobile number: collects the parent's names and email and
 * logs them (storeNameToLog). cndn "8" (number already registered) answers with the account,
 * which logs in; any other cndn goes on to the child's details.
 */
public class NameInputActivity extends BaseActivity implements Validator.ValidationListener {

    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.footer)
    TextView footer;
    @BindView(R.id.join_as)
    TextView join_as;
    @BindView(R.id.continue_register)
    Button continue_register;
    @NotEmpty(message = "Invalid First Name")
    @BindView(R.id.fname)
    EditText fname;
    @NotEmpty(message = "Invalid Last Name")
    @BindView(R.id.lname)
    EditText lname;
    @BindView(R.id.email)
    EditText email;
    /**
     * Built in activityCreated with this activity as its listener. continueRegister runs it, and
     * the result arrives in onValidationSucceeded or onValidationFailed.
     */
    Validator validator;

    @Override
    public void activityCreated() {
        pageTitle("Register", null, true);
        // The heading follows the stored isparent flag; for app type "SS" the next lines replace
        // it with a fixed text.
        join_as.setText(getisPref("isparent") ? getString(R.string.join_midas_as_a_parent) : getString(R.string.join_midas_as_a_student));
        if (AppType.getType().trim().equals("SS")) {
            join_as.setText("Join MiDas App");
        }
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Hides the footer while the soft keyboard is up and shows it again when the keyboard
        // closes.
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                footer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public int myLayout() {
        return R.layout.activity_name_input;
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
        validator.validate();
    }

    private void seterror(String error) {
        CustomSnackBar.showSnackBar(txt_error, error);
    }

    @Override
    public void onValidationSucceeded() {
        if (!getText(email).isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(getText(email)).matches()) {
            seterror("Invalid Email");
            return;
        }
        // The arguments go in this order: support, password, cndn, a single space, email, the
        // stored tempCountryCode, mobile, four single spaces, first name and last name. pdialog
        // shows a progress dialog while the call runs.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).storeNameToLog(
                getIntent().getStringExtra("support"), getIntent().getStringExtra("password"), getIntent().getStringExtra("cndn"),
                " ", getText(email), getPref("tempCountryCode"), getIntent().getStringExtra("mobile"), " ", " ", " ", " ",
                getText(fname), getText(lname))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    filldata(object);
                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {
                    seterror(message);
                }
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first failing field's message is shown.
        seterror(errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }

    private void filldata(JsonObject object) {
        // The cndn extra must be present, because trim is called on it. Surrounding spaces are
        // ignored, so " 8" also takes this branch.
        if (getIntent().getStringExtra("cndn").trim().equals("8")) {
            ResponseClass.LoginResponses responses = AppController.get(getActivityContext()).getGson()
                    .fromJson(object.toString(), ResponseClass.LoginResponses.class);
            // Saves the parsed account, then starts the landing activity chosen by ReturnActivity.
            UserDetail.saveUser(getActivityContext(), responses.getResponse());
            Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
            // NEW_TASK together with CLEAR_TASK removes every activity of the task, so Back cannot
            // return to the registration screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        // Passes on the values this screen received plus the names and email just typed. The key
        // "classsid" is read and written with the same spelling, and message falls back to "" when
        // the reply has none.
        Intent intent = new Intent(getActivityContext(), NewStudentCodeDetailActivity.class);
        intent.putExtra("cndn", getIntent().getStringExtra("cndn"));
        intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
        intent.putExtra("support", getIntent().getStringExtra("support"));
        intent.putExtra("password", getIntent().getStringExtra("password"));
        intent.putExtra("classsid", getIntent().getStringExtra("classsid"));
        intent.putExtra("message", object.has("message") ? object.get("message").getAsString() : "");
        intent.putExtra("fname", getText(fname));
        intent.putExtra("lname", getText(lname));
        intent.putExtra("email", getText(email));
        startActivity(intent);
    }
}
