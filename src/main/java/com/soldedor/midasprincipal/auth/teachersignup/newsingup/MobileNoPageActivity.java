/*
 * First step of teacher registration: it takes a mobile number, checks it with a Saripaar
 * validator, and sends it to the verifyteachermobile service. A tap on continue reaches
 * continueRegister, and the validator then calls back either onValidationFailed, which shows the
 * first message in a snackbar, or onValidationSucceeded, which issues the request. The response
 * code returned by the server decides in filldata which screen opens next and what it receives as
 * extras; the typed number is read again from the field at that point.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.location.LocationActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.KeyboardUtils;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class MobileNoPageActivity extends BaseActivity implements Validator.ValidationListener {


    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.footer)
    TextView footer;

    @BindView(R.id.join_as)
    TextView join_as;
    @BindView(R.id.continue_register)
    Button continue_register;
    /**
     * The rule accepts a number that starts with 9 and has at least one more character: "98"
     * passes, while "8123" and "9" alone fail.
     */
    @Pattern(regex = "^[9].{1,}", message = "Invalid Mobile Number")
    @BindView(R.id.mobile)
    EditText mobile;
    Validator validator;
    ProgressDialog pDialog;
    Call<JsonObject> continuecall;

    @Override
    public void activityCreated() {
        pageTitle("Register", null, true);
        pDialog = new ProgressDialog(getActivityContext());
        join_as.setText(R.string.join_as_teacher);
        // The validator reads the annotated fields of this activity, so it is created here, after
        // the views are bound; continueRegister depends on it being set.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Hides the footer while the soft keyboard is open and restores it when the keyboard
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
        return R.layout.activity_mobile_no_page;
    }

    @OnClick(R.id.continue_register)
    public void continueRegister() {
        validator.validate();
    }

    private void seterror(String msg) {
        CustomSnackBar.showSnackBar(txt_error, msg);
    }

    @Override
    public void onValidationSucceeded() {
        // The chained builder takes the context, asks for its progress dialog, wraps the service
        // call built from the current text of mobile, and starts it; OnSuccess and OnError are the
        // only paths back to this screen.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).verifyteachermobile(getText(mobile))).start(new OnResponse() {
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

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (
                ValidationError error : errors)
            error.getCollatedErrorMessage(getActivityContext());
        // Only the first error's message is shown, and this call expects the list to hold at least
        // one entry.
        seterror(errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    private void filldata(String jsonString) {
        // The body is parsed through the Responses subclass so the generic response type resolves
        // to String.
        Responses responses = AppController.get(getActivityContext()).getGson().fromJson(jsonString, Responses.class);
        // Codes 7 and 5 also store logoutLogin as Y before any screen opens. This check is
        // separate from the routing below, so code 7 still goes on to the name screen and code 5
        // to the condition screen.
        if (responses.getResponse().equals("7") || responses.getResponse().equals("5"))
            setPref("logoutLogin", "Y");
        // Codes 10, 1 and 7 lead to the name screen, carrying the code as cndn together with the
        // mobile number and the support value.
        if (responses.getResponse().equals("10") || responses.getResponse().equals("1") || responses.getResponse().equals("7")) {
            Intent intent = new Intent(this, NameInputActivity.class);
            intent.putExtra("cndn", responses.getResponse());
            intent.putExtra("mobile", getText(mobile));
            intent.putExtra("support", responses.getSupport());
            intent.putExtra("password", " ");
            intent.putExtra("fname", " ");
            intent.putExtra("lname", " ");
            intent.putExtra("email", " ");
            startActivity(intent);
        } else {
            Intent intent;
            // Codes 4, 2 and 5 open the condition screen with single-space organisation extras;
            // any other code, for example 3, opens the location screen. Both branches share the
            // extras set below.
            if (responses.getResponse().equals("4") || responses.getResponse().equals("2") || responses.getResponse().equals("5")) {
                intent = new Intent(this, NewSignUpConditionActivity.class);
                intent.putExtra("orgname", " ");
                intent.putExtra("districtid", " ");
                intent.putExtra("orgaddress", " ");
                intent.putExtra("orgid", " ");
            } else {
                intent = new Intent(this, LocationActivity.class);
            }
            intent.putExtra("cndn", responses.getResponse());
            intent.putExtra("mobile", getText(mobile));
            intent.putExtra("support", responses.getSupport());
            intent.putExtra("fname", " ");
            intent.putExtra("lname", " ");
            intent.putExtra("email", " ");
            intent.putExtra("password", " ");
            startActivity(intent);
        }
    }

    /**
     * Fixes the type parameter of ResponseObject to String so Gson has a concrete class to fill.
     */
    public class Responses extends ResponseObject<String> {
    }
}
