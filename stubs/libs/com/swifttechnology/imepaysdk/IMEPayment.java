// Stand-in for the iMePay SDK com.swifttechnology.imepaysdk (vendor aar, no Maven coordinates):
// a payment host that never takes money here: performPayment does not reach any wallet and never
// calls back, so the purchase stays unpaid.
package com.swifttechnology.imepaysdk;

import android.content.Context;

public class IMEPayment {

    private final Context context;
    private final ENVIRONMENT environment;

    public IMEPayment(Context context, ENVIRONMENT environment) {
        this.context = context;
        this.environment = environment;
    }

    public void performPayment(String merchantCode, String merchantName, String merchantTransactionRecordingUrl,
                               String amount, String referenceId, String module, String userName, String password,
                               IMEPaymentCallback callback) {
        // no wallet in this host: nothing is paid and no result is reported
    }
}
