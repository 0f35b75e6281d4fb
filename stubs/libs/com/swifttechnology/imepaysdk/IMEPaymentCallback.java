// Stand-in for the iMePay SDK com.swifttechnology.imepaysdk (vendor aar, no Maven coordinates):
// the payment result (responseCode 100 = success).
package com.swifttechnology.imepaysdk;

public interface IMEPaymentCallback {

    void onSuccess(int responseCode, String responseDescription, String transactionId, String msisdn,
                   String amount, String refId);
}
