package com.soldedor.midasprincipal.util.retrofitv1;

import com.google.gson.JsonObject;

/**
 * Callback for SetRequest.start(OnRes); OnError also gets the reply body (null unless HTTP 200).
 */
public interface OnRes {
    void OnSuccess(JsonObject response);
    void OnError(String message, String stringType, int code, JsonObject response);
}
