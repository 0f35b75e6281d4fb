/*
 * Callback for SMS requests: raw success body, or error message, category letter and code.
 */
package com.soldedor.midasprincipal.util.retrofitv1;

public interface OnResponseSms {
    void OnSuccess(String response);
    void OnError(String message, String stringType, int code);
}
