/*
 * Collects a country code and mobile number, checks them with the server, and opens the next
 * registration screen chosen from the reply. Either the next menu item or the continue button runs
 * a network check and then Saripaar validation of the non-empty mobile field.
 * onValidationSucceeded adds a local format check for the default code and sends the verifymobile
 * request. filldata parses the successful JSON reply into Responses and routes on its type and
 * response code. The chosen code is shared through the "tempCountryCode" preference:
 * activityCreated seeds it, onActivityResult replaces it, and validation and routing read it back.
 */
package com.soldedor.midasprincipal.auth.countrycodemobileno;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.newparentregister.NameInputActivity;
import com.soldedor.midasprincipal.auth.newparentregister.NewSignUpConditionActivity;
import com.soldedor.midasprincipal.auth.newparentregister.NewStudentCodeDetailActivity;
import com.soldedor.midasprincipal.auth.newsignup.SignupSelectionActivity;
import com.soldedor.midasprincipal.auth.newsignup.countrycode.CountryCodeActivity;
import com.soldedor.midasprincipal.auth.studentsignup.ChildDetailActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.KeyboardUtils;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class CountryCodeMobileNoActivity extends BaseActivity implements Validator.ValidationListener {

    TextView join_as;
    TextView country;

    TextView footer;
    /**
     * Validation runs only when a network is available, otherwise a snackbar shows the error. The
     * result arrives later through onValidationSucceeded or onValidationFailed.
     */
    public void continueRegister() {
        if (NetworkChecker.isAvailable(getActivityContext()))
            validator.validate();
        else
            seterror(getString(R.string.no_connection));
    }

    /**
     * Opens the country picker; its reply is handled in onActivityResult under this request code.
     */
    public void country() {
        startActivityForResult(new Intent(this, CountryCodeActivity.class), COUNTRY);
    }

    /**
     * Request code that onActivityResult compares against to recognise the picker's result.
     */
    int COUNTRY = 55;
    /**
     * Default code, written to the preference in activityCreated and replaced when a country is
     * picked.
     */
    String countrycode = "+977";

    TextView next;
    Button continue_register;
    /**
     * Same steps as continueRegister, reached from the button instead of the menu item.
     */
    public void continueRegisters() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            seterror(getString(R.string.no_connection));
        }
    }
    /**
     * An empty field makes validator.validate() fail with this field's message, which leads to
     * onValidationFailed.
     */
    @NotEmpty
    EditText mobile;

    Validator validator;
    ProgressDialog pDialog;
    String classid = "";
    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_countrycode_mobile_no;
    }


    @Override
    public void activityCreated() {
        // Each creation overwrites the preference with the default, so a code picked on an earlier
        // visit does not carry over.
        setPref("tempCountryCode", countrycode);

        pDialog = new ProgressDialog(getActivityContext());
        // The validator reads the annotated fields of this activity. The listener must be set
        // before validate is called.
        validator = new Validator(this);
        validator.setValidationListener(this);
        pageTitle("Register", null, true);

        // Hides the footer while the soft keyboard is shown and restores it once the keyboard is
        // hidden.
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

        next.setVisibility(View.VISIBLE);
        next.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        next.setText("Next");
        setSource();
    }


    /**
     * Accepts exactly ten digits starting with 9. For example, "9812345678" passes, while
     * "8812345678" and the nine-digit "981234567" fail. The length test skips the regex for other
     * lengths.
     */
    public boolean ismobilevalid(String s) {
        boolean b = false;
        if (s.length() == 10) {
            b = s.matches("^[9]\\d{9}$");
        }
        return b;
    }

    private void setSource() {
        // "SS" and "T" get the same title and hide the country picker, so those types keep the
        // default code. Any other type shows the other string and leaves the picker visible.
        switch (AppType.getType().trim()) {
            case "SS":
                join_as.setText("Join MiDas App");
                country.setVisibility(View.GONE);
                break;
            case "T":
                join_as.setText("Join MiDas App");
                country.setVisibility(View.GONE);
                break;
            default:
                join_as.setText(R.string.midaseclass_other);
                break;
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public void onValidationSucceeded() {
        // The format check applies only while the preference holds the default code. For example,
        // "12345" with "+977" shows the error, but with any other code it goes to the server
        // unchecked.
        if (!ismobilevalid(getText(mobile)) && getPref("tempCountryCode").equals("+977")) {
            seterror("Invalid mobile number");
        } else {
            // Sends the "classsid" intent extra, the chosen code and the typed number. The reply
            // comes back in OnSuccess as JSON or in OnError as a message.
            new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext())
                            .verifymobile(getIntent().getStringExtra("classsid"),getPref("tempCountryCode"), getText(mobile)))
                    .start(new OnResponse() {


                        @Override
                        public void OnSuccess(JsonObject objects) {

                            if (getActivityContext() != null) {
                                filldata(objects.toString());
                            }
                        }
                        @Override
                        public void OnError(String message, String stackTrace, int code) {
                            if (getActivityContext() != null) {
                                seterror(message);
                            }
                        }
                    });
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        for (ValidationError validationError : list) {
            validationError.getCollatedErrorMessage(getActivityContext());
        }
        // Only the first error's message is shown in the snackbar.
        String message = list.get(0).getCollatedErrorMessage(getActivityContext()); // gets error message
        seterror(message);
    }

    /**
     * Gives Gson a concrete class to parse the reply into, with String as ResponseObject's type
     * argument, matching the string comparisons in filldata.
     */
    public class Responses extends ResponseObject<String> {

    }

    /**
     * Errors appear as a snackbar anchored on the footer view.
     */
    private void seterror(String error) {
        CustomSnackBar.showSnackBar(footer, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both the label and the preference unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == COUNTRY) {
                country.setText(data.getStringExtra("country"));
                countrycode = data.getStringExtra("countrycode");
                setPref("tempCountryCode", countrycode);
            }
        }
    }

    private void filldata(String objects) {

        // The reply's type decides success or failure; its response value selects which screen
        // opens next.
        Responses responses = AppController.get(getActivityContext()).getGson().fromJson(objects, Responses.class);
        // Lower-casing lets "Success" or "SUCCESS" match as well.
        if (responses.getType().toLowerCase().equals("success")) {
            if (responses.getResponse().equals("1")) {
                // Response "1" branches on the "nonschool" extra and the stored code. Only "n"
                // with the default code takes this branch; anything else goes to
                // ChildDetailActivity.
                if (getIntent().getStringExtra("nonschool").equals("n") && getPref("tempCountryCode").trim().equals("+977")) {

                        Intent intent;
                        if (AppType.getType().trim().equals("SS") && AppType.getType().trim().equals("T")){
                             SharedPreferencesHelper.setSharedPreferences(this, "isparent", true);
                             intent = new Intent(getActivityContext(), NameInputActivity.class);

                        }else {
                            intent = new Intent(getActivityContext(), SignupSelectionActivity.class);
                        }
                        // This screen forwards the caller's "classsid" and "signuptype" extras
                        // together with the typed number and the server's support value.
                        intent.putExtra("callby", "new user");
                        intent.putExtra("classsid", getIntent().getStringExtra("classsid"));
                        intent.putExtra("signuptype", getIntent().getStringExtra("signuptype"));
                        intent.putExtra("cndn", responses.getResponse());
                        intent.putExtra("mobile", getText(mobile));
                        intent.putExtra("support", responses.getSupport());
                        intent.putExtra("password", " ");
                        intent.putExtra("fname", " ");
                        intent.putExtra("lname", " ");
                        intent.putExtra("email", " ");
                        startActivity(intent);
                } else {
                    // Records isparent as false before opening the child-detail screen.
                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "isparent", false);
                    Intent intent = new Intent(getActivityContext(), ChildDetailActivity.class);
                    intent.putExtra("source", "misc");
                    intent.putExtra("classsid", getIntent().getStringExtra("classsid"));
                    intent.putExtra("cndn", responses.getResponse());
                    intent.putExtra("mobile", getText(mobile));
                    intent.putExtra("support", responses.getSupport());
                    intent.putExtra("password", " ");
                    intent.putExtra("fname", " ");
                    intent.putExtra("lname", " ");
                    intent.putExtra("email", " ");
                    startActivity(intent);
                }
            } else {
                // Other success codes route as follows: "10" goes to NameInputActivity, "4" or "2"
                // to NewSignUpConditionActivity, and any other value to
                // NewStudentCodeDetailActivity, which also receives the server's message.
                if (responses.getResponse().equals("10")) {
                    Intent intent = new Intent(this, NameInputActivity.class);
                    intent.putExtra("cndn", responses.getResponse());
                    intent.putExtra("mobile", getText(mobile));
                    intent.putExtra("support", responses.getSupport());
                    intent.putExtra("password", " ");
                    intent.putExtra("fname", " ");
                    intent.putExtra("lname", " ");
                    intent.putExtra("email", " ");
                    intent.putExtra("classsid", getIntent().getStringExtra("classsid"));
                    startActivity(intent);
                } else {
                    Intent m;
                    if (responses.getResponse().equals("4") || responses.getResponse().equals("2")) {
                        m = new Intent(this, NewSignUpConditionActivity.class);
                        m.putExtra("orgname", " ");
                        m.putExtra("districtid", " ");
                        m.putExtra("orgaddress", " ");
                        m.putExtra("orgid", " ");
                        m.putExtra("sfname"," ");
                        m.putExtra("slname"," ");
                        m.putExtra("sclassid", " ");
                    } else {
                        m = new Intent(this, NewStudentCodeDetailActivity.class);
                        m.putExtra("classsid", getIntent().getStringExtra("classsid"));
                        m.putExtra("orgname", " ");
                        m.putExtra("districtid", " ");
                        m.putExtra("orgaddress", " ");
                        m.putExtra("orgid", " ");
                        m.putExtra("message", responses.getMessage());
                    }
                    // Extras shared by both targets are added after the target screen is chosen.
                    m.putExtra("cndn", responses.getResponse());
                    m.putExtra("mobile", getText(mobile));
                    m.putExtra("support", responses.getSupport());
                    m.putExtra("fname", " ");
                    m.putExtra("lname", " ");
                    m.putExtra("email", " ");
                    m.putExtra("password", " ");
                    startActivity(m);
                }
            }
        } else {
            // A non-success type shows the server's message and does not navigate.
            seterror(responses.getMessage());
        }
    }
}
