package com.soldedor.midasprincipal.util.retrofitv1;

import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;

import retrofit2.Response;

/**
 * Callback for SetRequest.start(OnRaw) on a setraw call; both methods get the whole Retrofit
 * Response (OnError gets it only for HTTP 200 with a non-success type, else null).
 */
public interface OnRaw {
    void OnSuccess(Response<ResponseObject<StudentDeatilObject>> response);
    void OnError(String message, String stringType, int code, Response<ResponseObject<StudentDeatilObject>> response);
}
