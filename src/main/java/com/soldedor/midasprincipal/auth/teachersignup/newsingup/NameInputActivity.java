/*
 * Second registration step: it collects first name, last name and email, with the email prefilled
 * from a device account. It sends them, together with the values carried in from the earlier step,
 * to storeTeacherNameToLog. Saripaar checks that the three fields are filled, and
 * onValidationSucceeded then adds a stricter email pattern check before the request. On a success
 * reply, filldata either stores the returned teacher data and leaves the sign-up flow through
 * splitUserInfo, when cndn is 8, or forwards everything to the location screen. An error reply or
 * a non-success type shows the message in the snackbar.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.location.LocationActivity;
import com.soldedor.midasprincipal.auth.teachersignup.securitychekc.AskConfirmationActivity;
import com.soldedor.midasprincipal.auth.teachersignup.securitychekc.SecurityCheckActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.KeyboardUtils;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class NameInputActivity extends BaseActivity implements Validator.ValidationListener {


    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.footer)
    TextView footer;
    @BindView(R.id.join_as)
    TextView join_as;
    @BindView(R.id.continue_register)
    Button continue_register;
    /**
     * Each of the three inputs must be non-empty for onValidationSucceeded to run; the message
     * shown comes from the first failing rule.
     */
    @NotEmpty(message = "Invalid First Name")
    @BindView(R.id.fname)
    EditText fname;
    @NotEmpty(message = "Invalid Last Name")
    @BindView(R.id.lname)
    EditText lname;
    @NotEmpty(message = "Invalid Email")
    @BindView(R.id.email)
    EditText email;
    Validator validator;
    ProgressDialog pDialog;
    Call<JsonObject> continuecall;

    @Override
    public void activityCreated() {

        pageTitle("Register",null,true);
        pDialog = new ProgressDialog(getActivityContext());
        join_as.setText(R.string.join_as_teacher);
        validator = new Validator(this);
        validator.setValidationListener(this);
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                String possibleEmail = account.name;
                email.setText(possibleEmail);
            }
        }

        // Hides the footer while the soft keyboard is open and shows it again when the keyboard
        // closes.
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if (isVisible) {
                    footer.setVisibility(View.GONE);
                } else {
                    footer.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void endActivity() {
        finish();
    }
    @Override
    public int myLayout() {
        return R.layout.activity_name_input;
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

        // The stricter pattern in isValidEmail applies only to a non-empty value; an empty email
        // skips this check here.
        if(!isValidEmail(getText(email)) && !getText(email).isEmpty()){
            seterror("Invalid Email");
            return;
        }

        // These extras come from the screen that opened this one, and cndn later picks the route
        // in filldata.
        String cndn=getIntent().getStringExtra("cndn");
        String mobile =getIntent().getStringExtra("mobile");
        String support =getIntent().getStringExtra("support");

        // Arguments are passed by position, so their order must match the parameter list of the
        // service method.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).storeTeacherNameToLog(
                support,
                getIntent().getStringExtra("password"), cndn, " ", getText(email), mobile, " ", "  ", " ", " ", getText(fname), getText(lname))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    filldata(object.toString());
                }
            }

            @Override
            public void OnError(String message, String error, int status) {
                if (getActivityContext() != null) {
                    seterror(message);
                }
            }
        });
    }

    private boolean isValidEmail(String text) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

            pattern = Pattern.compile(EMAIL_PATTERN);
            matcher = pattern.matcher(text);
            return matcher.matches();

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (
                ValidationError error : errors)
            error.getCollatedErrorMessage(getActivityContext());
        // Only the first error's message reaches the user, and the list is expected to be
        // non-empty.
        seterror(errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }


    private void filldata(String jsonString) {
        Responses responseobject = AppController.get(getActivityContext()).getGson().fromJson(jsonString, Responses.class);
        // The reply type is compared ignoring case, so Success and SUCCESS also count; any other
        // type shows the server's message.
        if(responseobject.getType().toLowerCase().equals("success")) {
            // With cndn 8, the message field holds teacher data that splitUserInfo saves. Every
            // other code forwards the typed names and email, with the earlier extras, to the
            // location screen. The cndn extra must be present, because it is trimmed before
            // comparing.
            if(getIntent().getStringExtra("cndn").trim().equals("8"))
                splitUserInfo(responseobject.getMessage());
            else{
                // Go to Location With Responce type and all
                Intent intent = new Intent(this, LocationActivity.class);
                intent.putExtra("cndn", getIntent().getStringExtra("cndn"));
                intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
                intent.putExtra("password", getIntent().getStringExtra("password"));
                intent.putExtra("support", getIntent().getStringExtra("support"));
                intent.putExtra("fname", getText(fname));
                intent.putExtra("lname", getText(lname));
                intent.putExtra("email", getText(email));
                startActivity(intent);
            }
        }else {
            seterror(responseobject.getMessage());
        }
    }

    /**
     * Saves the teacher data, closes this screen's own progress dialog, then reads the preferences
     * to choose one destination. It opens the security check when TeacherSecurityCheck is 1,
     * otherwise the landing screen when TeacherTermsAndConditions is y, otherwise the confirmation
     * screen. The security check is tested first, so it wins even when terms were accepted.
     */
    public void splitUserInfo(String jsonString) {
        UserDetail.saveTeacher(this, jsonString);
        pDialog.dismiss();
        // send for security check activity
        if (getPref(SharedValue.TeacherSecurityCheck).trim().toLowerCase().equals("1")) {
            Intent intent = new Intent(getActivityContext(), SecurityCheckActivity.class);
            // Paired with NEW_TASK, CLEAR_TASK empties the current task before the new screen
            // starts, so back does not return into the sign-up screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // send for landing page when terms were accepted
        else if (getPref(SharedValue.TeacherTermsAndConditions).trim().toLowerCase().equals("y")) {
            Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {

            Intent intent = new Intent(getActivityContext(), AskConfirmationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Gives Gson a concrete String-typed response class for filldata.
     */
    public class Responses  extends ResponseObject<String>{

    }

}
