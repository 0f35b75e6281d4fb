/*
 * Final step of parent sign-up as a fragment: collects the parent's first and last name, email
 * and, for some countries, a username, then submits them with registration data held in static
 * fields of NewSignUpConditionActivity. Both the bound continue button and the toolbar's next item
 * call continueRegister, which checks the network, then runs Saripaar validation; success sends
 * the request, failure marks the fields. A successful response is saved as the user and
 * SuccessPage opens with the server message, while errors appear in a snackbar. A tap on the
 * activity's footer arms a long press that opens a seller-code dialog whose value goes with the
 * request. Password fields are hidden, though their toggles are still wired.
 */
package com.soldedor.midasprincipal.auth.newparentregister.condition;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.CardView;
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
import com.soldedor.midasprincipal.auth.newparentregister.NewSignUpConditionActivity;
import com.soldedor.midasprincipal.auth.newparentregister.SuccessPage;
import com.soldedor.midasprincipal.auth.terms.PrivacyPolicyActivity;
import com.soldedor.midasprincipal.auth.terms.TermsOfUseActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import retrofit2.Call;

public class ConditionFive extends BaseFragment implements Validator.ValidationListener, CompoundButton.OnCheckedChangeListener {

    @NotEmpty(message = "Invalid First Name")
    EditText fname;

    @NotEmpty(message = "Invalid Last Name")
    EditText lname;

    EditText pasword;

    EditText email;

    EditText cpasword;
    @NotEmpty(message = "Invalid User Name.")
    EditText username;
    Button continue_register;

    TextView txt_error;

    TextView terms_condition;

    TextView titletext;

    TextView privacypolicy;

    TextView join_as;


    /**
     * Seller code; stays null until the seller dialog accepts non-empty text, and is sent as the
     * last request argument.
     */
    String s_code;

    CheckBox chk_showPswd;
    CardView card_view;

    Call<JsonObject> continuecall;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    /**
     * Built in activityCreated with this fragment as its source, so it reads the annotated fields
     * after the binder has filled them.
     */
    Validator validator;
    ProgressDialog pDialog;

    Toolbar toolbar;
    TextView next;

    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        // The next item lives in the host activity's toolbar; this fragment makes it visible and
        // points its click at continueRegister.
        toolbar = getActivity().findViewById(R.id.app_tool_bar);
        next = toolbar.findViewById(R.id.next_menu);
        setSource();
        next.setVisibility(View.VISIBLE);
        next.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueRegister();

            }
        });
        // With a stored country code of "+977" the username field is hidden; any other code shows
        // it.
        if (getPref("tempCountryCode").equals("+977") || getPref("tempCountryCode").equals(null)) {
            username.setVisibility(View.GONE);
        } else {
            username.setVisibility(View.VISIBLE);
        }
        // The password views are hidden because the request sends
        // NewSignUpConditionActivity.password, not text typed here.
        pasword.setVisibility(View.GONE);
        card_view.setVisibility(View.GONE);
        cpasword.setVisibility(View.GONE);
        // each password field's row holds its eye
        ((View) pasword.getParent()).setVisibility(View.GONE);
        ((View) cpasword.getParent()).setVisibility(View.GONE);
        titletext.setVisibility(View.GONE);
        chk_showPswd.setVisibility(View.GONE);
        // Registered even though the checkbox is hidden, so it only acts if the box is shown
        // again.
        chk_showPswd.setOnCheckedChangeListener(this);
        forSellerCode();
        passwordEyeToggler();
    }

    public void setSource() {
        String source = AppType.getType();
        // Only app type "SS", after trimming spaces, replaces the heading; any other type keeps
        // the layout's text.
        switch (source.trim()) {
            case "SS":
                join_as.setText("Join MiDas App");
                break;
        }
    }

    ImageView eye_new_pw;
    /**
     * False means the password is masked; each eye tap flips it.
     */
    Boolean password_default = false;
    ImageView eye_cpw;
    Boolean cpassword_default = false;


    private void forSellerCode() {
        // footer is a static view on NewSignUpConditionActivity; these listeners replace any click
        // and long-click listeners already set on it.
        NewSignUpConditionActivity.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sellercode_active = true;
            }
        });
        NewSignUpConditionActivity.footer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press does nothing until a tap has set sellercode_active, and the flag
                // stays true for the fragment's life; returning false leaves the event unconsumed.
                if (sellercode_active) {
                    showSellerDialog();
                }
                return false;
            }
        });
    }

    boolean sellercode_active = false;

    private void showSellerDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_seller_code);
        dialog.setCancelable(true);
        final EditText seller_code = dialog.findViewById(R.id.et_sellercode);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_sellercode);
        // keep the dialog open until a seller code is entered
        dialogButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String entered = seller_code.getText().toString();

                // Empty input shows an error and keeps the dialog open; any non-empty text, even
                // spaces, is accepted.
                if (entered.length() <= 0) {
                    seller_code.setError("Enter your seller code");
                } else {
                    s_code = entered;
                    dialog.dismiss();
                }
            }
        }));
        dialog.show();

    }

    //show password checkbox
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked masks both fields and checked shows them; the selection is reset to the end so
        // the cursor stays after the last character.
        if (!isChecked) {
            pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pasword.setSelection(pasword.getText().length());

            cpasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            cpasword.setSelection(cpasword.getText().length());
        } else {
            pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pasword.setSelection(pasword.getText().length());

            cpasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            cpasword.setSelection(cpasword.getText().length());

        }
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_conditon_one;
    }

    public void continueRegister() {
        // Offline, the validator is not run and only a snackbar message appears.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            seterror(getString(com.soldedor.midasprincipal.R.string.no_connection));
        }

    }

    private void seterror(String msg) {
        // The snackbar is anchored to txt_error's view.
        CustomSnackBar.showSnackBar(txt_error, msg);
    }

    @Override
    public void onValidationSucceeded() {
        // Mixes static values from NewSignUpConditionActivity with this fragment's email,
        // username, stored country code and seller code, in the argument order newsingup_scode
        // takes.
        new SetRequest().get(getActivityContext())
                .pdialog()
                .set(AppController.getService1(getActivityContext()).newsingup_scode(NewSignUpConditionActivity.studentid, NewSignUpConditionActivity.sfname, NewSignUpConditionActivity.slname, NewSignUpConditionActivity.sclassid,
                        NewSignUpConditionActivity.support, NewSignUpConditionActivity.password, NewSignUpConditionActivity.cndn, " "
                        , getText(email), username.getText().toString(),
                        getPref("tempCountryCode"), NewSignUpConditionActivity.mobile,
                        NewSignUpConditionActivity.orgid, NewSignUpConditionActivity.orgname,
                        "27", NewSignUpConditionActivity.orgaddress,
                        NewSignUpConditionActivity.fname, NewSignUpConditionActivity.lname,
                        NewSignUpConditionActivity.countryid, s_code))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject data) {
                        // save the signed up user and show the success page
                        if (getActivityContext() != null) {


                            ResponseClass.LoginResponses loginResponses = AppController.get(getActivityContext()).getGson().fromJson(data.toString(), ResponseClass.LoginResponses.class);
                            // The user is saved before SuccessPage starts, and the cleared task
                            // means back does not return to this form.
                            UserDetail.saveUser(getActivityContext(), loginResponses.getResponse());
                            Intent intent = new Intent(getActivityContext(), SuccessPage.class);
                            intent.putExtra("message", loginResponses.getMessage());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        }
                    }

                    @Override
                    public void OnError(String message, String title, int status) {
                        if (getActivityContext() != null) {
                            seterror(message);
                        }
                    }
                });
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            // Each failing view is cast to EditText, which holds because every annotated field
            // here is an EditText.
            View view = error.getView();

            String message = error.getCollatedErrorMessage(getActivityContext());

            // Display error messages
            ((EditText) view).setError(error.getCollatedErrorMessage(getActivityContext()));
        }

    }

    /**
     * Bound by the binder to a debounced click on the terms text.
     */
    public void terms() {
        Intent intent = new Intent(getActivityContext(), TermsOfUseActivity.class);
        startActivity(intent);
    }

    /**
     * Bound by the binder to a debounced click on the privacy policy text.
     */
    public void privacypolicy() {
        Intent intent = new Intent(getActivityContext(), PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    public void passwordEyeToggler() {

        eye_new_pw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // First tap shows the text and switches to the open-eye icon; the next tap
                        // masks it again, independently of the checkbox.
                        if (!password_default) {
                            password_default = true;
                            eye_new_pw.setImageResource(R.drawable.ic_eye);
                            pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            pasword.setSelection(pasword.getText().length());

                        } else {
                            password_default = false;
                            eye_new_pw.setImageResource(R.drawable.ic_eye_close);
                            pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            pasword.setSelection(pasword.getText().length());

                        }
                    }
                }
        );
        eye_cpw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The confirm field keeps its own flag, so each eye toggles only its own
                        // field.
                        if (!cpassword_default) {
                            cpassword_default = true;
                            eye_cpw.setImageResource(R.drawable.ic_eye);
                            cpasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            cpasword.setSelection(cpasword.getText().length());
                        } else {
                            cpassword_default = false;
                            eye_cpw.setImageResource(R.drawable.ic_eye_close);
                            cpasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            cpasword.setSelection(cpasword.getText().length());

                        }
                    }
                }
        );
    }


}
