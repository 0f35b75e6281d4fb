/*
 * Runs the last step of parent sign-up: it collects a password, plus a username for some country
 * codes, and submits the whole registration. activityCreated sets up the validator, progress
 * dialog, title, toolbar "next" button, seller-code footer gesture and password-visibility
 * toggles. It relies on the views already being bound. Both the continue button and the toolbar
 * button call continueRegister. That method checks the network and runs Saripaar validation, which
 * calls back onValidationSucceeded or onValidationFailed. On success it sends a request that joins
 * this screen's values with static fields gathered earlier on NewSignUpConditionActivity. It then
 * saves the returned user and opens SuccessPage; errors appear as a snackbar on txt_error.
 */
package com.soldedor.midasprincipal.auth.newparentregister.condition;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.auth.newforgotpword.NewForgotPasswordActivity;
import com.soldedor.midasprincipal.auth.newparentregister.NewSignUpConditionActivity;
import com.soldedor.midasprincipal.auth.newparentregister.SuccessPage;
import com.soldedor.midasprincipal.auth.terms.PrivacyPolicyActivity;
import com.soldedor.midasprincipal.auth.terms.TermsOfUseActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class CondtionThree extends BaseFragment implements Validator.ValidationListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.pe_new_password)
    ImageView eye_new_pw;
    @BindView(R.id.pe_cpassword)
    ImageView eye_cpw;
    @BindView(R.id.fname)
    EditText fname;
    @BindView(R.id.lname)
    EditText lname;
    /**
     * Saripaar checks this rule when validator.validate() runs. Text shorter than 6 characters
     * sends onValidationFailed with this message and no request is made.
     */
    @Password(min = 6, message = "Password must be at least 6 characters.")
    @BindView(R.id.pasword)
    EditText pasword;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.cpasword)
    EditText cpasword;
    @BindView(R.id.continue_register)
    Button continue_register;
    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.terms_condition)
    TextView terms_condition;
    @BindView(R.id.privacypolicy)
    TextView privacypolicy;
    @BindView(R.id.chk_sow)
    CheckBox chk_showPswd;
    Call<JsonObject> continuecall;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.join_as)
    TextView join_as;
    /**
     * Checked by the same validation pass as pasword. Both errors are reported together in one
     * failure callback.
     */
    @NotEmpty(message = "Invalid User Name.")
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.btn_frgtPswd)
    TextView btn_frgtPswd;
    // == Instance variables ====================================================
    ProgressDialog pDialog;
    Validator validator;
    Toolbar toolbar;
    TextView next;
    /**
     * Visibility state of the eye toggles: false means the field is masked. Only the eye click
     * handlers change these flags.
     */
    Boolean cpassword_default = false;
    Boolean password_default = false;
    /**
     * Set by a tap on the footer. The long-press handler opens the seller-code dialog only after
     * at least one such tap.
     */
    boolean sellercode_active = false;
    /**
     * Stays null until a non-empty code is submitted in the dialog. It is passed to the sign-up
     * request as it stands, null included.
     */
    String s_code;
    /**
     * Sent as the district argument of the sign-up request.
     */
    String dist_id="27";

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // The validator is created and given its listener before any click handler is wired below.
        // This way continueRegister never runs with a null validator.
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        setSource();
        try {
            // When the intent has no "message" extra, getStringExtra returns null and isEmpty
            // throws. The catch then sets the default title. An empty message leaves the layout's
            // title as is and keeps btn_frgtPswd in its layout state.
            if (!getActivityContext().getIntent().getStringExtra("message").isEmpty()) {
                titletext.setText(getActivityContext().getIntent().getStringExtra("message"));
                btn_frgtPswd.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            titletext.setText("Please enter your password");
        }
        // For "+977" the username field is hidden; any other stored code shows it. The field's
        // value is sent in the request either way.
        if (getPref("tempCountryCode").equals("+977") || getPref("tempCountryCode").equals(null)) {
            username.setVisibility(View.GONE);
        } else {
            username.setVisibility(View.VISIBLE);
        }

        // The toolbar belongs to the host activity and must contain next_menu. The "next" item is
        // shown here and tied to the same action as continue_register.
        toolbar = (Toolbar) getActivity().findViewById(R.id.app_tool_bar);
        next = (TextView) toolbar.findViewById(R.id.next_menu);
        next.setVisibility(View.VISIBLE);
        next.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueRegister();
            }
        });
        // This step collects the password once: the confirm field and its eye icon are hidden.
        // Only pasword is submitted.
        cpasword.setVisibility(View.GONE);
        eye_cpw.setVisibility(View.GONE);
        chk_showPswd.setOnCheckedChangeListener(this);
        forSellerCode();
        passwordEyeToggler();

    }

    public void setSource() {

        // Only app type "SS" changes the join_as text. Any other type keeps the text from the
        // layout.
        switch (AppType.getType().trim()) {
            case "SS":
                join_as.setText("Join MiDas App");
                break;
            default:
                break;
        }

    }

    private void forSellerCode() {
        // footer is a static view on NewSignUpConditionActivity, so these listeners replace any
        // set earlier on it. Returning false from onLongClick leaves the long press unconsumed.
        NewSignUpConditionActivity.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sellercode_active = true;
            }
        });
        NewSignUpConditionActivity.footer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (sellercode_active)
                    showSellerDialog();
                return false;
            }
        });
    }

    private void showSellerDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme_PopTheme);

        dialog.setContentView(R.layout.dialog_seller_code);
        dialog.setCancelable(true);
        final EditText seller_code = (EditText) dialog.findViewById(R.id.et_sellercode);
        Button btn_sellercode = (Button) dialog.findViewById(R.id.btn_sellercode);
        btn_sellercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty entry sets a field error and keeps the dialog open. A non-empty one is
                // stored in s_code and closes it. Cancelling the dialog leaves any earlier s_code
                // unchanged.
                String entered = seller_code.getText().toString();
                if (!(entered.length() > 0)) {
                    seller_code.setError("Enter your seller code");
                } else {
                    s_code = entered;
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Unchecked masks both password fields; checked shows them as plain text. Each branch puts
        // the cursor back at the end of the text after the switch. The eye flags and icons are
        // left as they were.
        if (!b) {
            pasword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            pasword.setSelection(pasword.getText()
                    .length());
            cpasword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            cpasword.setSelection(cpasword.getText()
                    .length());
        } else {
            pasword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            pasword.setSelection(pasword.getText()
                    .length());
            cpasword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            cpasword.setSelection(cpasword.getText()
                    .length());
        }
    }
    @Override
    public int myLayout() {
        // Resource id of the layout that BaseFragment uses for this fragment.
        return R.layout.fragment_conditon_one;
    }


    @OnClick(R.id.continue_register)
    public void continueRegister() {

        // Offline, no validation runs and the no_connection string is shown. Online, validate()
        // reports back through one of the two callbacks below.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            seterror(getString(R.string.no_connection));
        }
    }

    private void seterror(String e) {
        // Every message from this fragment is shown as a snackbar anchored on txt_error.
        CustomSnackBar.showSnackBar(txt_error, e);
    }

    public class LoginResponses extends ResponseObject<StudentDeatilObject> {
    }

    @OnClick(R.id.btn_frgtPswd)
    public void btn_frgtPswd() {
        // Opens the forgot-password flow as a parent. It passes along the mobile number stored on
        // NewSignUpConditionActivity.
        Intent main = new Intent(getActivityContext(), NewForgotPasswordActivity.class);
        main.putExtra("user", "parent");
        main.putExtra("mobile", NewSignUpConditionActivity.mobile);
        startActivity(main);
    }

    /**
     * Sends the sign-up request once the form is valid.
     */
    @Override
    public void onValidationSucceeded() {
        // The request chain shows a progress dialog via pdialog and sends newsingup_scode with
        // positional arguments, so their order must match that service method. A literal single
        // space fills one slot. s_code may still be null here.
        new SetRequest().get(getActivityContext()).pdialog()
                .set(AppController.getService1(getActivityContext()).newsingup_scode(NewSignUpConditionActivity.studentid,
                        NewSignUpConditionActivity.sfname,
                        NewSignUpConditionActivity.slname,
                        NewSignUpConditionActivity.sclassid,
                        NewSignUpConditionActivity.support,
                        getText(pasword),
                        NewSignUpConditionActivity.cndn, " ",
                        NewSignUpConditionActivity.email,
                        username.getText().toString(),
                        getPref("tempCountryCode"),
                        NewSignUpConditionActivity.mobile,
                        NewSignUpConditionActivity.orgid, NewSignUpConditionActivity.orgname, dist_id,
                        NewSignUpConditionActivity.orgaddress,
                        NewSignUpConditionActivity.fname,
                        NewSignUpConditionActivity.lname, NewSignUpConditionActivity.countryid, s_code))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // The fragment may be detached before the response arrives, and
                        // getActivity() then returns null. Returning early skips the parsing and
                        // navigation that need a context.
                        if (getActivityContext() == null) return;
                        // The raw JSON is reparsed into ResponseClass.LoginResponses, and the user
                        // in it is saved before SuccessPage opens. NEW_TASK with CLEAR_TASK
                        // empties the back stack, so Back cannot return to the sign-up screens.
                        ResponseClass.LoginResponses loginResponses = AppController.get(getActivityContext()).getGson().fromJson(response.toString(), ResponseClass.LoginResponses.class);
                        UserDetail.saveUser(getActivityContext(), loginResponses.getResponse());
                        Intent intent = new Intent(getActivityContext(), SuccessPage.class);
                        intent.putExtra("message", loginResponses.getMessage());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }

                    @Override
                    public void OnError(String message, String debug, int code) {
                        if (getActivityContext() == null) return;
                        seterror(message);
                    }
                });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each error's view is one of the annotated fields, which are all EditTexts, so the cast
        // holds. The collated message is set as that field's inline error.
        for (ValidationError e : errors) {
            e.getCollatedErrorMessage(getActivityContext());
            ((EditText) e.getView()).setError(e.getCollatedErrorMessage(getActivityContext()));
        }
    }

    @OnClick(R.id.terms_condition)
    public void terms() {
        Intent terms = new Intent(getActivityContext(), TermsOfUseActivity.class);
        startActivity(terms);
    }

    @OnClick(R.id.privacypolicy)
    public void privacypolicy() {
        Intent privacy = new Intent(getActivityContext(), PrivacyPolicyActivity.class);
        startActivity(privacy);
    }

    public void passwordEyeToggler() {
        eye_new_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the eye first reveals the password and shows ic_eye; tapping again masks
                // it and shows ic_eye_close. The cursor is put back at the end after each change.
                if (!password_default) {
                    password_default = true;
                    eye_new_pw.setImageResource(R.drawable.ic_eye);
                    pasword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    pasword.setSelection(pasword.getText()
                            .length());
                } else {
                    password_default = false;
                    eye_new_pw.setImageResource(R.drawable.ic_eye_close);

                    pasword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    pasword.setSelection(pasword.getText()
                            .length());
                }
            }
        });

        eye_cpw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle for the confirm field, with its own flag. Its eye stays hidden after
                // activityCreated, so this handler only runs if the icon is shown again.
                if (!cpassword_default) {
                    cpassword_default = true;
                    eye_cpw.setImageResource(R.drawable.ic_eye);
                    cpasword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    cpasword.setSelection(cpasword.getText()
                            .length());
                } else {
                    cpassword_default = false;
                    eye_cpw.setImageResource(R.drawable.ic_eye_close);

                    cpasword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    cpasword.setSelection(cpasword.getText()
                            .length());
                }
            }
        });
    }
}
