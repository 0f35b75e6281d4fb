/*
 * Lets a user ask for a password reset by mobile number, plus a username when the screen is opened
 * for a student. activityCreated sets the default country code preference, decides whether the
 * username and country fields show based on the "user" extra and the app type, and wires the
 * checkbox. The reset button and the next menu both check the network and then run the Saripaar
 * validator. On success, onValidationSucceeded checks the username length, hides the keyboard and
 * calls loadData. loadData sends the stored country code, mobile, username and isParent, then
 * opens SecurityCodeActivity or shows the server message in a dialog.
 */
package com.soldedor.midasprincipal.auth.newforgotpword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.newsignup.countrycode.CountryCodeActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

import retrofit2.Call;

public class NewForgotPasswordActivity extends BaseActivity implements Validator.ValidationListener {


    @BindView(R.id.next_menu)
    TextView next;
    @BindView(R.id.reset)
    Button reset;
    /**
     * Saripaar accepts only ten digits that begin with 9. For example, "9812345678" passes, while
     * "981234567" (nine digits) and "8812345678" fail.
     */
    @Pattern(regex = "^[9]\\d{9}$", message = "Invalid Mobile Number")
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.number_text)
    TextView number_text;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.check_username)
    CheckBox check_username;
    Call<JsonObject> call;
    Validator validator;
    ProgressDialog pDialog;
    /**
     * Request code for the country picker, matched in onActivityResult.
     */
    int COUNTRY = 55;
    /**
     * Updated from the picker result, but requests read the code from the "tempCountryCode"
     * preference rather than from this field.
     */
    String countrycode = "+977";
    /**
     * Sent as the string "false" for students and "true" for everyone else.
     */
    String isParent;

    @Override
    public int myLayout() {
        return R.layout.activity_new_forgot_password;
    }

    @Override
    public void activityCreated() {

        // Overwrites the stored code each time the screen opens, so a code picked on an earlier
        // visit does not carry over. NewPasswordActivity reads the same key.
        setPref("tempCountryCode", "+977");
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        pageTitle("Reset My Password", null, true);
        country.setVisibility(View.GONE);
        // The country picker is shown only when AppType reports "S". Otherwise the default code
        // stays in force.
        if (AppType.getType().trim().equals("S")) {
            country.setVisibility(View.VISIBLE);
        }
        next.setVisibility(View.VISIBLE);
        // Any exception while prefilling from the "mobile" extra is ignored, and setup continues.
        try {
            mobile.setText(getIntent().getStringExtra("mobile"));
        } catch (Exception ignored) {
        }
        // The "user" extra must be present, because trim on a null extra throws. Any value other
        // than "student" is treated as a parent.
        if (getIntent().getStringExtra("user").trim().equals("student")) {
            isParent = "false";
            user_name.setVisibility(View.VISIBLE);
            number_text.setText("Please enter your parent's mobile number.");
        } else {
            isParent = "true";
            // The text is cleared because loadData still sends user_name's text even when the
            // field is hidden.
            user_name.setText(null);
            user_name.setVisibility(View.GONE);
            check_username.setVisibility(View.GONE);
        }

        // Ticking the box hides and clears the username, so onValidationSucceeded skips the
        // six-character check. Unticking shows the field again.
        check_username.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    user_name.setText(null);
                    user_name.setVisibility(View.GONE);
                } else {
                    user_name.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.country)
    public void country() {
        startActivityForResult(new Intent(this, CountryCodeActivity.class), COUNTRY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves both the label and the stored code unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == COUNTRY) {
                country.setText(data.getStringExtra("country"));
                countrycode = data.getStringExtra("countrycode");
                // Stored so that loadData and NewPasswordActivity both use the picked code.
                setPref("tempCountryCode", countrycode);
            }
        }
    }

    public class FResponses extends ResponseObject<String> {
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    private void loadData() {
        new SetRequest().get(getActivityContext()).pdialog().set(
                AppController.getService1(getActivityContext()).fotgotpword(getPref("tempCountryCode"), getText(mobile), getText(user_name), isParent)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject success) {
                ResponseClass.FResponses responses;
                responses = AppController.get(getActivityContext()).getGson().fromJson(success, ResponseClass.FResponses.class);

                // A response of "1" moves on to SecurityCodeActivity, passing the server message
                // and the mobile number. Any other value shows the message in a dialog whose OK
                // button closes this screen.
                if (responses.getResponse().equals("1")) {
                    if (getActivityContext() != null) {
                        startActivity(new Intent(NewForgotPasswordActivity.this, SecurityCodeActivity.class).putExtra("msg", responses.getMessage()).putExtra("mobile", getText(mobile)));

                        finish();
                    } else {
                        startActivity(new Intent(NewForgotPasswordActivity.this, ForgotNextActivity.class).putExtra("msg", responses.getMessage()));
                        finish();

                    }
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
                    builder.setTitle("Success!!!");
                    builder.setMessage(responses.getMessage());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();

                        }
                    });
                    builder.show();

                }
            }

            @Override
            public void OnError(String message, String detail, int code) {
                if (getActivityContext() != null) {
                    show_error(message);
                }
            }
        });
    }

    private void show_error(String s) {
        // Snackbars are anchored on the reset button.
        CustomSnackBar.showSnackBar(reset, s);
    }

    @OnClick({R.id.reset})
    public void reset() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else
            show_error(getString(R.string.no_connection));
    }

    @OnClick(R.id.next_menu)
    public void resets() {
        // Same path as reset, so either the menu item or the button starts validation.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else
            show_error(getString(R.string.no_connection));
    }



    @Override
    public void onValidationSucceeded() {
        // isShown is false when the field is GONE, which happens for parents or when the checkbox
        // is ticked, so only a visible username is length-checked. For example, "abc12" (5
        // characters) shows "Invalid username" and sends nothing, while "abc123" goes on.
        if (user_name.isShown()) {
            if (user_name.length() < 6) {
                show_error("Invalid username");
            } else {


                // Hides the soft keyboard from the focused view, if there is one, before sending
                // the request.
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                loadData();
            }
        } else {


            // The hidden-username path skips the length check but does the same keyboard hiding
            // and request.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            loadData();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getActivityContext());
        }

        // Only the first error's message reaches the user, shown as a snackbar on the reset
        // button.
        show_error(errors.get(0).getCollatedErrorMessage(getActivityContext()));
    }

    void hide_error() {
    }


}
