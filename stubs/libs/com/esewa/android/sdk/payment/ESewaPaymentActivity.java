// Stand-in for the eSewa SDK com.esewa.android.sdk.payment (vendor aar, no Maven coordinates):
// the payment screen. There is no eSewa wallet in this host, so nothing is paid: it finishes at
// once with RESULT_CANCELED and no confirmation.
package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.os.Bundle;

public class ESewaPaymentActivity extends Activity {

    public static final String EXTRA_CONFIGURATION = "com.esewa.android.sdk.config";
    public static final String EXTRA_PAYMENT = "com.esewa.android.sdk.payment";
    public static final String EXTRA_RESULT_MESSAGE = "com.esewa.android.sdk.paymentConfirmation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
