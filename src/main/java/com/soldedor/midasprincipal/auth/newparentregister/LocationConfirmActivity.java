/*
 * Registration step that shows the chosen school and location and sends them to the server. The
 * school name, school address and district-or-country label come from intent extras; the heading
 * depends on the "isparent" preference and the app type. The next item and the continue button
 * both call requestTrack, which posts the registration data to trackorg. A reply for condition
 * "12" goes to loginResopnseData, which opens either the landing screen or the voucher screen. Any
 * other condition goes to OtherResponseData, which forwards all extras to
 * NewSignUpConditionActivity. request() is a newsignup variant whose reply also goes through
 * loginResopnseData.
 */
package com.soldedor.midasprincipal.auth.newparentregister;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.KeyboardUtils;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.voucher.VoucherActivity;
import com.mobsandgeeks.saripaar.annotation.Password;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class LocationConfirmActivity extends BaseActivity {
    @BindView(R.id.next_menu)
    TextView next;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.schooladdress)
    TextView schooladdress;
    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.footer)
    TextView footer;
    @BindView(R.id.continue_register)
    Button continue_register;
    @BindView(R.id.join_midas_as)
    TextView join_midas_as;
    @BindView(R.id.mobile)
    @Password(message = "Invalid Mobile Number", min = 10)
    EditText mobile;

    ProgressDialog pDialog;
    Call<JsonObject> continuecall;
    /**
     * These defaults stay unless receivingIntents replaces one of them. With a "districtid" extra
     * present, districtid takes it and countryid stays " ". Without it, countryid takes the
     * "countryid" extra, which may be null, and districtid keeps its default.
     */
    String districtid = "27", countryid = " ";

    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(getActivityContext());
        pageTitle("Register", null, true);
        // The heading depends on the stored role, parent or student.
        if (getisPref("isparent")) {
            join_midas_as.setText(getString(R.string.midaseclass_parent));
        } else {
            join_midas_as.setText(getString(R.string.midaseclass_student));
        }
        // Runs after the role-based heading so that, for app type "SS", its text overrides the one
        // just set.
        setSource();
        next.setVisibility(View.VISIBLE);
        receivingIntents();
        school.setText(getIntent().getStringExtra("orgname"));
        schooladdress.setText(getIntent().getStringExtra("orgaddress"));

        // The address row is hidden when the trimmed text is shorter than two characters. For
        // example, "A " trims to length 1 and is hidden, and a missing extra shows empty text, so
        // the row is hidden as well.
        if (schooladdress.getText().toString().trim().length() < 2) {
            schooladdress.setVisibility(View.GONE);
        }
        // The footer is hidden while the soft keyboard is up and shown again when it closes.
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

    private void receivingIntents() {
        try {
            // The label falls back to the country name when no district name was passed.
            if (getIntent().getStringExtra("districtname") != null) {
                district.setText(getIntent().getStringExtra("districtname"));
            } else {
                district.setText(getIntent().getStringExtra("countryname"));
            }
        } catch (Exception e) {

        }
        // Exactly one of the two ids is taken from the extras. See the field defaults above.
        try {
            if (getIntent().getStringExtra("districtid") != null) {
                districtid = getIntent().getStringExtra("districtid");
            } else {
                countryid = getIntent().getStringExtra("countryid");
            }
        } catch (Exception e) {

        }
        Log.d("location", "districtid = : " + districtid + " countryid  = " + countryid);
    }

    public void setSource() {
        // The type is trimmed before matching. Types other than "SS" keep the heading set in
        // activityCreated.
        switch (AppType.getType().trim()) {
            case "SS":
                join_midas_as.setText("Join MiDas App");
                break;
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @OnClick(R.id.next_menu)
    public void continueRegisters() {
        // For condition "7" or "5", the "logoutLogin" preference is set to "Y" before the request.
        // Other conditions leave it unchanged.
        if (getIntent().getStringExtra("cndn").equals("7") ||
                getIntent().getStringExtra("cndn").equals("5")) {
            setPref("logoutLogin", "Y");
        }
        requestTrack();
    }

    @OnClick(R.id.continue_register)
    public void continueRegister() {
        // Same steps as continueRegisters, for the continue button.
        if (getIntent().getStringExtra("cndn").equals("7") ||
                getIntent().getStringExtra("cndn").equals("5")) {
            setPref("logoutLogin", "Y");
        }
        requestTrack();
    }

    private void request() {
        // Every value is read fresh from the intent. The local districtid hides the field, so this
        // request sends the raw extra, not the default kept in the field. countryid still comes
        // from the field.
        String cndn = getIntent().getStringExtra("cndn");
        String orgname = getIntent().getStringExtra("orgname");
        String districtid = getIntent().getStringExtra("districtid");
        String orgaddress = getIntent().getStringExtra("orgaddress");
        String orgid = getIntent().getStringExtra("orgid");
        String mobile = getIntent().getStringExtra("mobile");
        String support = getIntent().getStringExtra("support");
        String fname = getIntent().getStringExtra("fname");
        String lname = getIntent().getStringExtra("lname");
        String email = getIntent().getStringExtra("email");
        // Several arguments are sent as literal single-space strings. The country code comes from
        // the "tempCountryCode" preference.
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).newsignup(
                " ", " ", " ", " ", support, getIntent().getStringExtra("password"),
                cndn, " ", email, getPref("tempCountryCode"), mobile, orgid, orgname, districtid, orgaddress, fname, lname, countryid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // Skips handling when the activity is no longer available.
                        if (getActivityContext() != null) {
                            loginResopnseData(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String detail, int code) {
                        if (getActivityContext() != null) {
                            seterror(message);
                        }
                    }
                });
    }

    private void loginResopnseData(String s) {
        // The raw JSON is parsed into SuccessPage's response type, which provides type, bypass and
        // message.
        SuccessPage.Responses responses = AppController.get(getActivityContext()).getGson().fromJson(s, SuccessPage.Responses.class);
        // Compared case-insensitively. A reply whose type is not "success" is ignored here with no
        // message.
        if (responses.getType().toLowerCase().equals("success")) {
            setPref("tempsupportid", " ");
            setPref("selschool", "Selected");
            // A bypass of "true" goes straight to the landing activity chosen by ReturnActivity.
            // Any other value goes to the voucher screen, which receives the server message.
            if (responses.getBypass().toLowerCase().equals("true")) {
                Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
                // NEW_TASK together with CLEAR_TASK makes the started activity the root of a fresh
                // task, clearing the activities already in it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivityContext(), VoucherActivity.class);
                intent.putExtra("message", responses.getMessage());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }

    }

    public class LoginResponses extends ResponseObject<String> {

    }

    /**
     * Unlike request(), this uses the districtid and countryid fields, so the defaults from
     * receivingIntents apply.
     */
    private void requestTrack() {
        String cndn = getIntent().getStringExtra("cndn");
        String orgname = getIntent().getStringExtra("orgname");
        String orgaddress = getIntent().getStringExtra("orgaddress");
        String orgid = getIntent().getStringExtra("orgid");
        String mobile = getIntent().getStringExtra("mobile");
        String support = getIntent().getStringExtra("support");
        String fname = getIntent().getStringExtra("fname");
        String lname = getIntent().getStringExtra("lname");
        String email = getIntent().getStringExtra("email");
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).trackorg(
                support, getIntent().getStringExtra("password"), cndn, " ", email, mobile, orgid, orgname, districtid, countryid, orgaddress, fname, lname))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            // Condition "12" goes through the login-style handling. Every other
                            // condition continues to the sign-up conditions screen.
                            if (getIntent().getStringExtra("cndn").equals("12")) {
                                loginResopnseData(object.toString());
                            } else {
                                OtherResponseData(object.toString());
                            }
                        }
                    }

                    @Override
                    public void OnError(String message, String detail, int code) {
                        if (getActivityContext() != null) {
                            seterror(message);
                        }
                    }
                });
    }

    public class Responses extends ResponseObject<String> {

    }

    /**
     * A successful reply forwards every registration extra unchanged. Only countryid comes from
     * the resolved field and not from the intent. This activity is not finished, so Back returns
     * here.
     */
    private void OtherResponseData(String s) {
        Responses responses = AppController.get(getActivityContext()).getGson().fromJson(s, Responses.class);
        if (responses.getType().toLowerCase().equals("success")) {
            Intent intent = new Intent(LocationConfirmActivity.this, NewSignUpConditionActivity.class);
            intent.putExtra("orgname", getIntent().getStringExtra("orgname"));
            intent.putExtra("districtid", getIntent().getStringExtra("districtid"));
            intent.putExtra("orgaddress", getIntent().getStringExtra("orgaddress"));
            intent.putExtra("orgid", getIntent().getStringExtra("orgid"));
            intent.putExtra("cndn", getIntent().getStringExtra("cndn"));
            intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
            intent.putExtra("support", getIntent().getStringExtra("support"));
            intent.putExtra("password", getIntent().getStringExtra("password"));
            intent.putExtra("message", getIntent().getStringExtra("message"));
            intent.putExtra("fname", getIntent().getStringExtra("fname"));
            intent.putExtra("lname", getIntent().getStringExtra("lname"));
            intent.putExtra("email", getIntent().getStringExtra("email"));
            intent.putExtra("sfname", getIntent().getStringExtra("sfname"));
            intent.putExtra("slname", getIntent().getStringExtra("slname"));
            intent.putExtra("sclassid", getIntent().getStringExtra("sclassid"));
            intent.putExtra("countryid", countryid);
            startActivity(intent);
        } else {
            // A non-success type shows a fixed toast and discards the server's message.
            Toast.makeText(getActivityContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    private void seterror(String message) {
        // The snackbar is anchored to the error text view, not to a button.
        CustomSnackBar.showSnackBar(txt_error, message);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_new_sign_up_mobile;
    }
}
