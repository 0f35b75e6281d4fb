/*
 * Voucher entry screen. It shows an HTML message passed in the intent, checks that the typed
 * voucher code is not empty, and sends it to the server when a network is available. A success
 * reply opens VoucherSuccess and finishes this screen; any other outcome shows a message in
 * txt_error. Resend asks the server for a new voucher, while skip and back both open the landing
 * activity on a cleared task. activityCreated must run before any click handler, because it
 * creates the validator and the progress dialog those handlers use.
 */
package com.soldedor.midasprincipal.voucher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectObject;
import com.soldedor.midasprincipal.util.KeyboardUtils;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * Saripaar's Validator reads this annotation, and an empty field makes it call
     * onValidationFailed with this message instead of onValidationSucceeded.
     */
    @NotEmpty(message = "Invalid Voucher Number")
    EditText voucher;


    TextView next;
    TextView txt_error;
    TextView footer;
    TextView titlemsg;
    TextView voucher_again;
    Button continue_register;
    Button skip;
    Validator validator;
    ProgressDialog pDialog;
    Call<ResponseObject<String>> resendcall;
    Call<JsonObject> continuecall;

    @Override
    public void activityCreated() {
        // The validator scans this activity's annotated fields, and registering the listener
        // routes its outcome to onValidationSucceeded or onValidationFailed below.
        pDialog = new ProgressDialog(getActivityContext());
        validator = new Validator(this);
        validator.setValidationListener(this);
        pageTitle("Voucher", null, true);
        next.setVisibility(View.VISIBLE);
        // The one-argument Html.fromHtml is deprecated from API 24 (N), so newer devices use the
        // two-argument form with compact mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            titlemsg.setText(Html.fromHtml(getIntent().getStringExtra("message")));
        } else {
            titlemsg.setText(Html.fromHtml(getIntent().getStringExtra("message"), Html.FROM_HTML_MODE_COMPACT));
        }

        // Hides the footer while the soft keyboard is open and shows it again once the keyboard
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
        // NEW_TASK together with CLEAR_TASK removes the existing activities, so back cannot return
        // to the voucher screen.
        Intent i = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Handler for the toolbar next action, doing the same as the continue button. Clearing the old
     * error first means a stale message does not stay after a new attempt. Validation runs only
     * when a network is available.
     */
    public void continueRegisters() {
        txt_error.setText(null);
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            seterror(getString(R.string.no_connection));
        }
    }

    public void continueRegister() {
        txt_error.setText(null);
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            seterror(getString(R.string.no_connection));
        }
    }


    /**
     * The label is made visible on every error; a cleared error keeps the label visible with empty
     * text.
     */
    private void seterror(String s) {
        txt_error.setVisibility(View.VISIBLE);
        txt_error.setText(s);
    }

    @Override
    public void onValidationSucceeded() {
        // The request is built with this activity and a progress dialog, and it sends the voucher
        // text as the second argument of validateVoucher. The reply object is turned back into a
        // string so filldata can parse it into Responses.
        SetRequest sr = new SetRequest().get(getActivityContext()).pdialog();
        sr.set(AppController.getService1(getActivityContext()).validateVoucher(null, getText(voucher))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    filldata(object.toString());
                }
            }

            @Override
            public void OnError(String message, String etype, int status) {
                if (getActivityContext() != null) {
                    seterror(message);
                }
            }
        });
    }


    public void resend() {
        // The dialog cannot be cancelled by back or by an outside touch, so it stays up until a
        // callback dismisses it.
        pDialog.setMessage("Loading ...");
        pDialog.show();
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        resendcall = AppController.get(getActivityContext()).getService().resendVoucher();
        resendcall.enqueue(new Callback<ResponseObject<String>>() {
            @Override
            public void onResponse(Call<ResponseObject<String>> call, Response<ResponseObject<String>> response) {
                pDialog.dismiss();
                // A 200 response toasts the server's own message, whatever it is. A 500 shows the
                // try-again string, any other status shows the server-error string, and a
                // transport failure goes to onFailure instead.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().getMessage().toLowerCase().equals("success")) {
                        Toast.makeText(getActivityContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivityContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    Toast.makeText(getActivityContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivityContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<String>> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(getActivityContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each message is written through seterror and replaces the one before, so only the last
        // error stays on screen.
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getActivityContext());
            seterror(message);
        }
    }


    /**
     * The reply is parsed with the app's Gson, and its type is compared case-insensitively, so
     * "SUCCESS" also counts. VoucherSuccess gets the server message and type "signup", which its
     * back handler checks before going to the landing activity.
     */
    private void filldata(String s) {
        Responses classes = AppController.get(getActivityContext()).getGson().fromJson(s, Responses.class);
        if (classes.getType().toLowerCase().equals("success")) {
            Intent intent = new Intent(VoucherActivity.this, VoucherSuccess.class);
            intent.putExtra("message", classes.getMessage());
            intent.putExtra("type", "signup");
            startActivity(intent);
            finish();
        } else {
            seterror(classes.getMessage());
        }
    }

    /**
     * A concrete subclass gives Gson the type argument of ResponseObject through a plain class
     * token.
     */
    public class Responses extends ResponseObject<EclassSubjectObject> {

    }


    /**
     * Same navigation as back: the landing activity on a cleared task.
     */
    public void skip() {
        Intent i = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_voucher;
    }
}
