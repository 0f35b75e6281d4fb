package com.soldedor.midasprincipal.util.retrofitv1;

import com.google.gson.JsonObject;

/**
 * Callback for SetRequest.start(OnResponse). stringType is "D", "S" or "N" (see SetRequest).
 */
public interface OnResponse {
    void OnSuccess(JsonObject response);
    void OnError(String message, String stringType, int code);
}
