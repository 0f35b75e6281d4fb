/*
 * Final registration screen: it collects a password, its confirmation and, for some country codes,
 * a username, then submits them together with values earlier steps left in static fields of
 * NewSignUpConditionActivity. activityCreated runs after the views are bound and wires the
 * toolbar's next button, the show-password checkbox, the eye icons, a live confirmation check and
 * a footer gesture for a seller code. continueRegister checks the network and runs the Saripaar
 * validator, whose callbacks either send the signup request or mark the failing fields. On success
 * the returned user is saved and SuccessPage opens in a new task; other messages appear in a
 * snackbar anchored on txt_error.
 */
package com.soldedor.midasprincipal.auth.newparentregister.condition;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import retrofit2.Call;

public class ConditionOne extends BaseFragment implements Validator.ValidationListener, CompoundButton.OnCheckedChangeListener {
    Toolbar toolbar;
    TextView next, join_as;
    Button continue_register;
    TextView terms_condition, privacypolicy,titletext;

    //new credential
    @NotEmpty(message = "Invalid User Name.")
    EditText username;

    /**
     * With min 6, "abcde" fails and "abcdef" passes, and the message is shown on this field
     * through onValidationFailed.
     */
    @Password(min = 6, message = "Password must be at least 6 characters.")
    EditText pasword;
    @ConfirmPassword(message = "Confirm Password did not match.")
    EditText cpasword;
    //eye
    ImageView eye_new_pw, eye_cpw;
    CheckBox chk_showPswd;
    //Fields
    EditText fname, lname, email;
    TextView txt_error;
    ProgressDialog pDialog;
    Call<JsonObject> continuecall;
    Validator validator;
    Boolean cpassword_default = false, password_default = false;

    /**
     * This stays null unless the seller dialog is submitted, and it is passed as the last argument
     * of the signup call.
     */
    String s_code;

    @Override
    public int myLayout() {
        return R.layout.fragment_conditon_one;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // The validator is built on this fragment so that it reads the annotated fields above, and
        // the listener routes results to onValidationSucceeded and onValidationFailed.
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        // The toolbar belongs to the host activity, so that layout must contain app_tool_bar with
        // a next_menu view inside it.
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

        // First name, last name and email are hidden because the request takes those values from
        // NewSignUpConditionActivity, not from these fields.
        titletext.setVisibility(View.GONE);
        fname.setVisibility(View.GONE);
        lname.setVisibility(View.GONE);
        email.setVisibility(View.GONE);
        //PasswordShow/Hide
        chk_showPswd.setOnCheckedChangeListener(this);

        // The username field is hidden for the stored code "+977" and shown for any other stored
        // code.
        if (getPref("tempCountryCode").equals("+977")) {
            username.setVisibility(View.GONE);
        } else if (getPref("tempCountryCode").equals(null)) {
            username.setVisibility(View.GONE);
        } else {
            username.setVisibility(View.VISIBLE);
        }

        cpasword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // The check compares prefixes as the user types: if pasword is "secret1" and
                    // "sec" is typed, substring(0,3) is "sec" and the error is cleared. If the
                    // confirmation grows longer than the password, substring throws and the catch
                    // below reports a mismatch.
                    if (pasword.getText().toString().substring(0, cpasword.length()).equals(cpasword.getText().toString())) {
                        seterror("");

                    } else {
                        seterror("Password mismatch.");

                    }
                } catch (StringIndexOutOfBoundsException e) {
                    seterror("Password mismatch.");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        forSellerCode();
        passwordEyeToggler();
    }

    public void setSource(){
        // Only type "SS" changes the join text; every other type keeps the text from the layout.
        // trim keeps stray whitespace from blocking the match.
        switch (AppType.getType().trim()){
            case "SS":
                join_as.setText("Join MiDas App");
                break;
        }
    }

    /**
     * A tap on the footer sets this flag, and nothing in the fragment sets it back to false.
     */
    boolean sellercode_active = false;

    private void forSellerCode() {     //fr salescode
        // footer is a static view on the host activity, so it must be assigned before
        // activityCreated runs.
        NewSignUpConditionActivity.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sellercode_active = true;
            }
        });

        NewSignUpConditionActivity.footer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (sellercode_active) {
                    showSellerDialog();
                }
                // Returning false leaves the long press unconsumed, so the footer's click listener
                // also fires when the finger lifts.
                return false;
            }
        });

    }

    private void showSellerDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_seller_code);
        dialog.setCancelable(true);
        final EditText seller_code = dialog.findViewById(R.id.et_sellercode);
        Button submit = dialog.findViewById(R.id.btn_sellercode);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String entered = seller_code.getText().toString();
                // An empty entry keeps the dialog open with an error. Any non-empty text, even
                // spaces only, is stored and closes the dialog.
                if (entered.length() <= 0) {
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
        if (!b) {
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



    /**
     * Both the layout button and the toolbar's next view call this. Validation runs only when the
     * network is available, and its result arrives through the validator callbacks.
     */
    public void continueRegister() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            seterror(getString(R.string.no_connection));
        }
    }

    /**
     * Every status and error message on this screen goes through this method, including the empty
     * message used to clear a mismatch.
     */
    private void seterror(String msg) {
        CustomSnackBar.showSnackBar(txt_error,msg);
    }

    //call On success or failure
    @Override
    public void onValidationSucceeded() {
        // The signup call is built from the values stored by earlier steps, this screen's password
        // and username, the stored country code and the optional seller code. The argument order
        // must match the service method's parameter list.
        new SetRequest().get(getActivityContext())
                .pdialog()
                .set(AppController.getService1(getActivityContext())
                        .newsingup_scode(
                                NewSignUpConditionActivity.studentid,  // studentid
                                NewSignUpConditionActivity.sfname, // studentFname
                                NewSignUpConditionActivity.slname,// slname
                                NewSignUpConditionActivity.sclassid, // sClass
                                NewSignUpConditionActivity.support, // support
                                getText(pasword), // getText(pasword)
                                NewSignUpConditionActivity.cndn, // cndn
                                " ",
                                NewSignUpConditionActivity.email, // email
                                username.getText().toString(), // username
                                getPref("tempCountryCode"), // tempcountry
                                NewSignUpConditionActivity.mobile, // mobile
                                NewSignUpConditionActivity.orgid, // orgid
                                NewSignUpConditionActivity.orgname, // orgname
                                NewSignUpConditionActivity.districtid,  // district id
                                NewSignUpConditionActivity.orgaddress,  // orgaddress
                                NewSignUpConditionActivity.fname, // fname
                                NewSignUpConditionActivity.lname,  // lname
                                NewSignUpConditionActivity.countryid,
                                s_code
                        ))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // The response can arrive after the fragment is detached, in which case
                        // getActivity returns null and the result is dropped.
                        if (getActivityContext() != null) {
                            ResponseClass.LoginResponses responseClass = AppController.get(getActivityContext())
                                    .getGson()
                                    .fromJson(response.toString(), ResponseClass.LoginResponses.class);

                            UserDetail.saveUser(getActivityContext(), responseClass.getResponse());

                            Intent successIntent = new Intent(getActivityContext(), SuccessPage.class);
                            successIntent.putExtra("message", responseClass.getMessage());
                            // NEW_TASK with CLEAR_TASK removes the registration screens from the
                            // back stack, so pressing back on SuccessPage does not return here.
                            successIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(successIntent);
                        }
                    }

                    @Override
                    public void OnError(String message, String response, int errorCode) {
                        if (getActivityContext() != null) {
                            seterror(message);
                        }
                    }
                });

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            // The value returned by this first call is discarded; the call on the next line
            // supplies the error text.
            error.getCollatedErrorMessage(getActivityContext());
            // The cast relies on every validated view being an EditText, which holds for the three
            // annotated fields.
            EditText editText = (EditText) error.getView();
            editText.setError(error.getCollatedErrorMessage(getActivityContext()));
        }
    }

    public class LoginResponses extends ResponseObject<StudentDeatilObject> {

    }

    public void terms() {
        startActivity(new Intent(getActivityContext(), TermsOfUseActivity.class));
    }

    public void privacypolicy() {
        startActivity(new Intent(getActivityContext(), PrivacyPolicyActivity.class));
    }

    /**
     * Each eye icon toggles only its own field. A flag value of true means the text is shown
     * plainly with the open-eye icon; false means it is masked with the closed-eye icon.
     */
    public void passwordEyeToggler() {
        eye_new_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        });

        eye_cpw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        });
    }


}
