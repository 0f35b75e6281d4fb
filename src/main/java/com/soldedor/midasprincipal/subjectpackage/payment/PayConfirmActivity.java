/*
 * Shows a subscription package summary taken from the launching intent and lets the user pay
 * through one of several gateways, then reports the payment to the server. A tap calls loadData
 * with a gateway key, which asks the server to open the subscription and stores its transaction
 * code in the static txn; the response's switch then starts the matching gateway flow. Each flow
 * ends either in an SDK callback or in onActivityResult, and both funnel into confirmPurchase,
 * which sends txn, env and the gateway's confirmation payload. On success a dialog leads to
 * finishProcess, which restarts the app at its landing screen.
 */
package com.soldedor.midasprincipal.subjectpackage.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.esewa.android.sdk.payment.ESewaPayment;
import com.esewa.android.sdk.payment.ESewaPaymentActivity;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.unlock.UnlockEclassActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.PurchaseEnv;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.swifttechnology.imepaysdk.ENVIRONMENT;
import com.swifttechnology.imepaysdk.IMEPayment;
import com.swifttechnology.imepaysdk.IMEPaymentCallback;

import java.util.ArrayList;
import java.util.HashMap;

import khalti.checkOut.api.Config;
import khalti.checkOut.api.OnCheckOutListener;
import khalti.checkOut.helper.KhaltiCheckOut;

public class PayConfirmActivity extends BaseActivity {

    @BindView(R.id.package_name)
    TextView mpackage_name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.child)
    TextView child;
    @BindView(R.id.esewapay)
    RelativeLayout esewapay;
    @BindView(R.id.imepay)
    Button imepay;
    @BindView(R.id.imepaybtn)
    RelativeLayout imepaybtn;
    @BindView(R.id.npay)
    RelativeLayout npay;
    @BindView(R.id.hbl)
    RelativeLayout hbl;
    ProgressDialog pDialog;
    /**
     * One builder shared by every confirmPurchase outcome; each path resets title, message and
     * button before show, since the builder keeps whatever was last set on it.
     */
    AlertDialog.Builder dialog;
    /**
     * Environment name sent with both server calls; loadData sets it from PurchaseEnv, and
     * payviaime replaces it with the env the server returned before imecall reads it.
     */
    String env = "";
    IMEPayment imePayment;

    /**
     * Held statically and replaced on each khaltipay call.
     */
    public static Config config;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; the
     * eSewa flow uses UnlockEclassActivity.REQUEST_CODE_PAYMENT instead.
     */
    public int NTC_REQUEST_CODE = 299;
    public int SCT_REQUEST_CODE = 199;
    public int HBL_REQUEST_CODE = 399;
    /**
     * State shared by every step of one payment: txn is set from loadData's response and read by
     * ntccall, imecall, hblcall and confirmPurchase, while Busicode is set only in the NTC case.
     * Being static, both keep the last payment's values until the next loadData response
     * overwrites them.
     */
    static String txn = "", Busicode = "";


    @BindView(R.id.mlistview)
    RecyclerView mlistview;
    PaymentAdapter mAdapter;
    ArrayList<PaymentObj> mlist = new ArrayList<>();


    @Override
    public void activityCreated() {
        pageTitle("Pay through", null, true);
        pDialog = new ProgressDialog(this);
        dialog = new AlertDialog.Builder(this);
        mpackage_name.setTypeface(TypefaceHelper.getRegular(this));
        price.setTypeface(TypefaceHelper.getRegular(this));
        mobile.setTypeface(TypefaceHelper.getRegular(this));
        child.setTypeface(TypefaceHelper.getRegular(this));
        // Each entry's third string matches one of the case labels in loadData's switch.
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this, R.drawable.ntcpay), "NTC", "NTC"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this, R.drawable.imered), "IME", "IME"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this, R.drawable.eesewa), "Esewa", "esewa"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this, R.drawable.khaltilogo), "KHALTI", "KHALTI"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this, R.drawable.hbl_btn), "HBL", "HBL"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this, R.drawable.sctnpay), "NPay", "NPAY"));

        // Two-column grid, so the six entries form three rows.
        mlistview.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new PaymentAdapter(this, mlist);
        mlistview.setAdapter(mAdapter);


        // Package name and rate come from the launching intent's extras; the gateways read the
        // separate prate extra for the amount they charge.
        mpackage_name.setText(getIntent().getStringExtra("packagename"));
        price.setText("Price :       Rs." + getIntent().getStringExtra("rate"));
        // The no_of_days extra must be present and hold an integer string. "365" is shown as the
        // academic year, and a multiple of 31 is shown in months, so 31 gives "1 Month" and 62
        // gives "2 Months". Anything else, such as 45, is shown as "45 Days".
        if (getIntent().getStringExtra("no_of_days").equals("365")) {
            duration.setText("Duration :   This Academic Year");
        } else {
            int days = Integer.parseInt(getIntent().getStringExtra("no_of_days"));
            if (days % 31 == 0) {
                int months = days / 31;
                if (months == 1) {
                    duration.setText("Duration :   " + months + " Month");
                } else if (months > 1) {
                    duration.setText("Duration :   " + months + " Months");
                }
            } else {
                duration.setText("Duration :   " + days + " Days");
            }
        }
        // Mobile number and child name are read from stored preferences, not from the intent.
        mobile.setText("Mobile :     " + getPref("parentMobile"));
        child.setText("Name :       " + getPref("childname"));

    }


    /**
     * Builds a Khalti checkout for the package and shows it. A success callback serialises the
     * returned data map to JSON and sends it to confirmPurchase; an error only shows a toast.
     * Reached from loadData's KHALTI case, after txn is set.
     */
    private void khaltipay() {

        // The amount is prate times 100, so "150" becomes 15000; prate must parse as a whole
        // number after trimming, or parseLong throws.
        config = new Config("YOUR_KHALTI_PUBLIC_KEY",
                getIntent().getStringExtra("pkg_code"),
                getIntent().getStringExtra("packagename"),
                " ",
                Long.parseLong(getIntent().getStringExtra("prate").trim()) * 100,
                new OnCheckOutListener() {


                    @Override
                    public void onSuccess(HashMap<String, Object> data) {
                        L.d("Payment confirmed--->" + data);

                        confirmPurchase(AppController.get(getActivityContext()).getGson().toJson(data));
                    }

                    @Override
                    public void onError(String action, String message) {
                        Toast.makeText(getActivityContext(), "Transaction Canceled", Toast.LENGTH_SHORT).show();
                        L.d(action + "--->" + message);
                    }
                }


        );


        KhaltiCheckOut khaltiCheckOut = new KhaltiCheckOut(PayConfirmActivity.this, config);
        khaltiCheckOut.show();

    }

    @OnClick(R.id.esewapay)
    public void esewapay() {

        loadData("esewa");


    }

    @OnClick(R.id.hbl)
    public void hbl() {
        loadData("HBL");
    }

    @OnClick(R.id.imepaybtn)
    public void ime() {
        loadData("IME");
    }

    @OnClick(R.id.npay)
    public void npay() {
        loadData("NPAY");
    }


    /**
     * Every payment starts here. confirmSubscription is sent with the subjects, env, gateway type,
     * stored child id, package id and day count while a "Loading..." dialog shows. The matching
     * gateway flow runs only after this call succeeds, because each flow needs the transaction
     * code it returns.
     */
    public void loadData(final String type) {
        env = PurchaseEnv.getEnv();

        new SetRequest()
                .get(getActivityContext())
                .pdialog("Loading...", false)
                .set(AppController.getService1(getActivityContext()).confirmSubscription(getIntent()
                                .getStringExtra("subjects"),
                        env,
                        type,
                        getPref("tempchildid"),
                        getIntent().getStringExtra("package_id"),
                        getIntent().getStringExtra("no_of_days")))
                .start(new OnResponse() {


                    @Override
                    public void OnSuccess(JsonObject response) {

                        if (getActivityContext() == null) return;

                        final ResponseClass.PackageJson packageJson = AppController
                                .get(getActivityContext()).getGson().fromJson(response.toString(), ResponseClass.PackageJson.class);

                        // txn is stored before the switch because every branch reads it later; a
                        // type with no case below leaves txn set and starts nothing.
                        txn = packageJson.getResponse().getTxncode();
                        switch (type) {

                            case "esewa":
                                esewacall();
                                break;
                            case "IME":
                                // payviaime reads the gateway credentials from this same response.
                                payviaime(packageJson, "");
                                break;
                            case "NPAY":
                                npaycall();
                                break;
                            case "KHALTI":
                                khaltipay();
                                break;
                            case "HBL":
                                hblcall();
                                break;
                            case "NTC":
                                // Only the NTC flow needs the business code, so it is taken from
                                // the response just for this case.
                                Busicode = packageJson.getResponse().getBusicode();
                                ntccall();
                                break;

                        }

                    }

                    @Override
                    public void OnError(String errormsg, String details,
                                        int errorCode) {

                        if (getActivityContext() == null) return;

                        // A failed subscription request ends here with a toast; no gateway is
                        // opened.
                        Toast.makeText(getActivityContext(), errormsg,
                                Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * Hands amount, package name, transaction code and business code to NTCPayActivity; its result
     * returns to onActivityResult under NTC_REQUEST_CODE.
     */
    private void ntccall() {
        Intent intent = new Intent(PayConfirmActivity.this, NTCPayActivity.class);

        intent.putExtra("Amount", getIntent().getStringExtra("prate").trim());
        intent.putExtra("Package", getIntent().getStringExtra("packagename"));
        intent.putExtra("Txncode", txn);
        intent.putExtra("Busicode", Busicode);
        startActivityForResult(intent, NTC_REQUEST_CODE);

    }

    /**
     * Uses the IME test environment when env is "dev" and the live one otherwise. It then starts
     * the payment with the trimmed credentials, the price, txn and URLs.payconfirm. Because of the
     * trimming, each credential must be non-null.
     */
    private void imecall(String id, String merCode, String mername, String module, String api, String pass) {

        if (env.equals("dev")) {
            imePayment = new IMEPayment(this, ENVIRONMENT.TEST);
        } else {
            imePayment = new IMEPayment(this, ENVIRONMENT.LIVE);
        }


        imePayment.performPayment(
                merCode.trim(),

                mername.trim(),

                URLs.payconfirm,

                getIntent().getStringExtra("prate").trim(),

                txn.trim(),

                module.trim(),

                api.trim(),
                pass.trim(), new IMEPaymentCallback() {

                    @Override
                    public void onSuccess(int responseCode, String responseDescription,
                                          String transactionId, String msisdn, String amount,
                                          String refId) {
                        L.d("IME-->" + responseCode);
                        // Response code 100 is the only success: its values are packed into an
                        // Imeresponse, serialised with Gson and sent as the confirmation payload.
                        // 101 and every other code show "Transaction Failed".
                        if (responseCode == 101) {
                            Toast.makeText(PayConfirmActivity.this, "Transaction Failed", Toast.LENGTH_SHORT).show();
                        } else if (responseCode == 100) {
                            PayConfirmActivity.Imeresponse imeresponse = new PayConfirmActivity.Imeresponse(responseCode,
                                    responseDescription, transactionId, msisdn, amount, refId);
                            String data = AppController.get(PayConfirmActivity.this).getGson().toJson(imeresponse);

                            confirmPurchase(data);
                        } else {
                            Toast.makeText(PayConfirmActivity.this, "Transaction Failed", Toast.LENGTH_SHORT).show();
                        }


                    }


                });


    }


    /**
     * Starts the eSewa SDK's payment screen with the price, package name, package code and
     * callback URL, plus the SDK config from AppController. The result returns to onActivityResult
     * under UnlockEclassActivity.REQUEST_CODE_PAYMENT.
     */
    public void esewacall() {
        L.d("Rate" + getIntent().getStringExtra("prate"));
        L.d("Package" + getIntent().getStringExtra("packagename"));
        ESewaPayment eSewaPayment = new ESewaPayment(getIntent().getStringExtra("prate").trim(),
                getIntent().getStringExtra("packagename"), getIntent().getStringExtra("pkg_code"), URLs.payconfirm);

        Intent intent = new Intent(this, ESewaPaymentActivity.class);
        intent.putExtra("com.esewa.android.sdk.config", AppController.get(this).getEsewa());
        intent.putExtra("com.esewa.android.sdk.payment", eSewaPayment);
        startActivityForResult(intent, UnlockEclassActivity.REQUEST_CODE_PAYMENT);

    }

    public void npaycall() {

    }

    /**
     * Routes the results of the screens started here. eSewa forwards its confirmation string, NTC
     * sends "true" only on RESULT_OK, and HBL sends "true" for any result code. Each forward goes
     * to confirmPurchase, which also uses the static txn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.d("ok" + resultCode);
        if (requestCode == UnlockEclassActivity.REQUEST_CODE_PAYMENT) {

            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK, data carries the SDK's confirmation string under this key, and it
                // becomes the payload for confirmPurchase.
                String paymentConfirmationString = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                L.d("ok" + paymentConfirmationString);

                confirmPurchase(paymentConfirmationString);

            } else if (resultCode == Activity.RESULT_CANCELED) {

                Toast.makeText(PayConfirmActivity.this, "Transaction Canceled", Toast.LENGTH_SHORT).show();
            } else if (resultCode == 2) {
                Toast.makeText(PayConfirmActivity.this, "Invalid Transaction", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == SCT_REQUEST_CODE) {


        } else if (requestCode == NTC_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                confirmPurchase("true");
            } else {
                Toast.makeText(PayConfirmActivity.this, "Transaction Canceled", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == HBL_REQUEST_CODE) {
            confirmPurchase("true");
        }
    }


    /**
     * Reports the payment to the server with subjects, env, txn and the gateway's payload. That
     * payload is JSON for Khalti and IME, the SDK string for eSewa, and "true" for NTC and HBL. On
     * success a "Thank you!" dialog shows the server message, and its OK button leads to
     * finishProcess.
     */
    private void confirmPurchase(final String paymentConfirmationString) {


        new SetRequest()
                .get(getActivityContext())
                .pdialog()
                .set(AppController.getService1(getActivityContext()).confirmPurchase(getIntent().getStringExtra("subjects"),
                        env, txn, paymentConfirmationString
                ))
                .start(new OnResponse() {


                    @Override
                    public void OnSuccess(JsonObject response) {

                        if (getActivityContext() == null) return;

                        final ResponseClass.ResponseJson packageJson = AppController
                                .get(getActivityContext()).getGson().fromJson(response, ResponseClass.ResponseJson.class);


                        dialog.setTitle("Thank you!");
                        dialog.setMessage(packageJson.getMessage());
                        dialog.setPositiveButton("OK  ", new
                                DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finishProcess();
                                    }
                                });
                        dialog.show();


                    }

                    @Override
                    public void OnError(String errormsg, String details,
                                        int errorCode) {

                        if (getActivityContext() == null) return;
                        // Error code 200 shows the server's message in a dialog and a toast, but
                        // unlike success its OK only closes the dialog. Code 1 is shown as no
                        // connection, and any other code gets a generic failure toast.
                        switch (errorCode) {

                            case 200:
                                // The title is cleared because the shared builder may still hold
                                // "Thank you!" from an earlier success.
                                dialog.setTitle(null);
                                dialog.setMessage(errormsg);
                                dialog.setPositiveButton("OK  ", new
                                        DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });
                                dialog.show();
                                Toast.makeText(getActivityContext(), errormsg,
                                        Toast.LENGTH_SHORT).show();
                                break;
                            case 1:
                                Toast.makeText(getActivityContext(), getString(R.string.no_connection),
                                        Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                Toast.makeText(getActivityContext(),
                                        "Purchase failed,Please contact Acme support.",
                                        Toast.LENGTH_SHORT).show();
                                break;

                        }
                    }
                });
    }


    /**
     * Opens the landing activity chosen by ReturnActivity.getLanding with CLEAR_TASK and NEW_TASK,
     * so it becomes the root of a fresh task and this screen and those beneath it are removed.
     */
    public void finishProcess() {

        Intent intent = new Intent(this, ReturnActivity.getLanding(getActivityContext()));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    public int myLayout() {
        return R.layout.activity_pay_confirm;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    /**
     * Carries the IME callback values so Gson can serialise them into the confirmation JSON; by
     * default the field names become the JSON keys.
     */
    public class Imeresponse {

        int responseCode;
        String responseDescription;
        String transactionId;
        String msisdn;
        String amount;
        String refId;

        Imeresponse(int responseCode, String responseDescription, String transactionId, String msisdn, String amount, String refId) {
            this.responseCode = responseCode;
            this.responseDescription = responseDescription;
            this.transactionId = transactionId;
            this.msisdn = msisdn;
            this.amount = amount;
            this.refId = refId;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public void setResponseDescription(String responseDescription) {
            this.responseDescription = responseDescription;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }
    }

    /**
     * Asks for a mobile number in a dialog and continues to payviaime only when the input is
     * exactly 10 characters long; otherwise the field shows an error and the dialog stays open.
     */
    public void imeDialog(final ResponseClass.PackageJson response) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable
                (Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_ime);


        final EditText mobiles = (EditText) dialog.findViewById(R.id.mobile);

        Button button = (Button) dialog.findViewById(R.id.dialogButtonOK);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mobiles.getText().toString().length() == 10) {
                    payviaime(response, mobiles.getText().toString());
                    dialog.dismiss();
                } else {
                    mobiles.setError("Invalid Mobile Number");
                }
            }
        });
        dialog.show();
    }

    /**
     * Takes env and the merchant credentials from the paycred block of loadData's response and
     * passes them to imecall. env is set first because imecall picks the test or live environment
     * from it.
     */
    public void payviaime(ResponseClass.PackageJson packageJson, String number) {
        env = packageJson.getResponse().getPaycred().getEnv();
        imecall(number,
                packageJson.getResponse().getPaycred().getMerchantcode(),
                packageJson.getResponse().getPaycred().getMerchantname(),
                packageJson.getResponse().getPaycred().getModule(),
                packageJson.getResponse().getPaycred().getApiuser(),
                packageJson.getResponse().getPaycred().getPassword());
    }

    /**
     * Opens HblWebView with the transaction code; its result comes back under HBL_REQUEST_CODE.
     */
    public void hblcall() {

        startActivityForResult(new Intent(PayConfirmActivity.this, HblWebView.class).putExtra("txncode", txn), HBL_REQUEST_CODE);
    }


}
