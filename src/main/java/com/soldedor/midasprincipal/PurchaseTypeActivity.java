/*
 * Lets a user type a voucher code and checks it with a remote validation request. On success it
 * opens VoucherSuccess with the server's message and with the subject id and title taken from this
 * activity's own intent, then closes itself. Codes of two characters or fewer are rejected
 * locally, and server errors appear in the same error label. The view fields and the send-button
 * route to shop_voucher come from the matching view binder.
 */
package com.soldedor.midasprincipal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.subject.SubjectActivateObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.voucher.VoucherSuccess;

import retrofit2.Call;

public class PurchaseTypeActivity extends BaseActivity{
    TextView txt_error;
    EditText voucher;
    Button btn_send;
    Call<JsonObject> call;
    ProgressDialog pDialog;
    public class Responses extends ResponseObject<SubjectActivateObject> {
    }

    @Override
    public void activityCreated() {
        pageTitle("Enter Voucher",null,true);
        pDialog = new ProgressDialog(getActivityContext());
    }

    public void shop_voucher(){
        // Only codes longer than two characters reach the server; for example "AB" (length 2)
        // shows the local error and sends nothing.
        if(getText(voucher).length()>2) {
            // validateVoucher receives null as its first argument and the typed code as its
            // second; the JSON reply is handled by the callbacks below.
            new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).validateVoucher(null, getText(voucher)))
                    .start(new OnResponse() {
                        @Override
                        public void OnSuccess(JsonObject jsonObject) {
                            if (getActivityContext() != null) {
                                // The success JSON is re-parsed with the app's shared Gson into
                                // ValidateVoucher, and only its message is forwarded.
                                ResponseClass.ValidateVoucher purchase = AppController.get(getActivityContext()).getGson().fromJson(jsonObject.toString(), ResponseClass.ValidateVoucher.class);
                                Intent intent = new Intent(getActivityContext(), VoucherSuccess.class);
                                intent.putExtra("message", purchase.getMessage());
                                // For this screen "type" is always "progress" and "chapterid" is
                                // always empty, while Subjectid and title pass through unchanged
                                // from the incoming intent.
                                intent.putExtra("type", "progress");
                                intent.putExtra("chapterid", "");
                                intent.putExtra("Subjectid", getIntent().getStringExtra("Subjectid"));
                                intent.putExtra("title", getIntent().getStringExtra("title"));
                               startActivity(intent);
                                // Finishing here takes the voucher screen off the back stack, so
                                // going back from VoucherSuccess does not return to it.
                                finish();



                            }
                        }

                        @Override
                        public void OnError(String message, String detail, int responseCode) {

                            if (getActivityContext() != null) {
                                // The server's message text is shown as is, and the detail and
                                // response code are not used.
                                txt_error.setText(message);

                            }
                        }
                    });
        }else{
            txt_error.setText("Invalid Voucher Number");
        }
    }
    /**
     * Returns the activity itself as the context this class uses for requests, the Gson lookup and
     * intents.
     */
    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_purchase_type;
    }
}
