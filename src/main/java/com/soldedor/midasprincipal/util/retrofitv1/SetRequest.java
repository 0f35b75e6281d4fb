/*
 * Runs one Retrofit call from an Activity and turns its outcome into listener callbacks. A caller
 * chains set, setS or setraw to store a call, then get to bind the Activity and build the progress
 * dialog, optionally pdialog to show it, and then the start overload that matches the stored call;
 * every step returns this. Each start checks connectivity, enqueues the call, dismisses the dialog
 * if pdialog was used, and maps the HTTP status to OnSuccess or to OnError with a message, a
 * one-letter category and a code.
 */
package com.soldedor.midasprincipal.util.retrofitv1;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetRequest {
    Activity activity;
    /**
     * Each start overload reads one of these fields: OnResponse and OnRes use call, OnResponseSms
     * uses scall, and OnRaw uses lcall, so the matching setter must have stored that call first.
     */
    Call<JsonObject> call;
    Call<String> scall;
    Gson gson = null;
    Call<ResponseObject<StudentDeatilObject>> lcall;
    ProgressDialog pDialog;
    /**
     * Any pdialog overload sets this to true; callbacks dismiss the dialog only when it is true,
     * so a request started without pdialog never touches pDialog.
     */
    Boolean showDialog = false;

    public SetRequest set(Call<JsonObject> call) {
        this.call = call;
        return SetRequest();
    }
    public SetRequest setS(Call<String> call) {
        this.scall = call;
        return SetRequest();
    }
    public SetRequest setraw(Call<ResponseObject<StudentDeatilObject>> call) {
        this.lcall = call;
        return SetRequest();
    }

    /**
     * Must run before pdialog and start, because it creates pDialog, which pdialog calls into, and
     * stores the Activity that start checks and uses to read strings.
     */
    public SetRequest get(Activity activity) {
        this.activity = activity;
        pDialog = new ProgressDialog(activity);
        gson = AppController.get(activity).getGson();
        return SetRequest();
    }
    /**
     * Acts only on the call stored by set; calls given to setS or setraw are not cancelled here.
     */
    public void cancel(){
        if(call != null){
            call.cancel();
        }
    }

    /**
     * Shows the dialog at once with the given text, and canceLable sets both back-button and
     * outside-touch cancelling. The two overloads below differ only in using the fixed Loading
     * text, and in the no-argument one the dialog is never cancellable.
     */
    public SetRequest pdialog(String message,Boolean canceLable) {
        showDialog = true;
        pDialog.setMessage(message);
        pDialog.show();
        pDialog.setCancelable(canceLable);
        pDialog.setCanceledOnTouchOutside(canceLable);
        return SetRequest();
    }

    public SetRequest pdialog(Boolean canceLable) {
        showDialog = true;
        pDialog.setMessage("Loading ...");
        pDialog.show();
        pDialog.setCancelable(canceLable);
        pDialog.setCanceledOnTouchOutside(canceLable);
        return SetRequest();
    }

    public SetRequest pdialog() {
        showDialog = true;
        pDialog.setMessage("Loading ...");
        pDialog.show();
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        return SetRequest();
    }

    /**
     * OnError codes: the HTTP status for any response, 0 when the call fails in transport, and 1
     * when there is no network. The category letter is S for 400 and 500, N for no network, and D
     * for everything else.
     */
    public SetRequest start(final OnResponse listener) {
        // With no Activity bound, this returns without enqueuing and without calling the listener
        // at all.
        if(activity == null){
            return  SetRequest();
        }
        // When offline, nothing is enqueued and the listener gets the no_connection text at once,
        // on the calling thread.
        if (NetworkChecker.isAvailable(activity)) {
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (showDialog) {
                        // Any exception from dismiss is swallowed, so the listener below is still
                        // called.
                        try {
                            pDialog.dismiss();
                        } catch (Exception e) {

                        }
                    }

                    switch (response.code()) {
                        case 200://Success Responses
                            // A 200 body decides success by its type member, compared in lower
                            // case: {"type":"Success"} calls OnSuccess, while
                            // {"type":"error","message":"Bad pin"} gives OnError("Bad pin", "D",
                            // 200). The body needs a string type member, and also a message member
                            // when type is not success.
                            if (response.body().get("type").getAsString().toLowerCase().equals("success")) {
                                listener.OnSuccess(response.body());
                            } else {
                                listener.OnError(response.body().get("message").getAsString(), "D", response.code());
                            }
                            break;
                        // 400 and 500 share the server_error text; the server's own message is not
                        // read.
                        case 400://Bad Request
                            listener.OnError(activity.getString(R.string.server_error), "S", response.code());
                            break;
                        case 500: //Server Error
                            listener.OnError(activity.getString(R.string.server_error), "S", response.code());
                            break;
                        // Any other status, including 2xx codes other than 200, gets the try_again
                        // text.
                        default: //All others
                            listener.OnError(activity.getString(R.string.try_again), "D", response.code());

                    }
                }

                // Retrofit also calls onFailure for a call cancelled through cancel(), so
                // cancellation is reported as code 0 with the try_again text.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (showDialog) {
                        pDialog.dismiss();
                    }
                    listener.OnError(activity.getString(R.string.try_again), "D", 0);
                }
            });
        }else {
            if (showDialog) {
                pDialog.dismiss();
            }
            listener.OnError(activity.getString(R.string.no_connection), "N",1);
        }
        return SetRequest();
    }

    //For Sms API
    public SetRequest start(final OnResponseSms listener) {
        if(activity == null){
            return  SetRequest();
        }
        if (NetworkChecker.isAvailable(activity)) {
            scall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (showDialog) {
                        try {
                            pDialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                    switch (response.code()) {
                        case 200://Success Responses

                            if (response.body().equals("1701:Accepted.")) {
                                listener.OnSuccess(response.body());
                            } else {
                                listener.OnError(activity.getString(R.string.try_again), "D", response.code());
                            }
                            break;
                        case 400://Bad Request
                            listener.OnError(activity.getString(R.string.server_error), "S", response.code());
                            break;
                        case 500: //Server Error
                            listener.OnError(activity.getString(R.string.server_error), "S", response.code());
                            break;
                        default: //All others
                            listener.OnError(activity.getString(R.string.try_again), "D", response.code());

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (showDialog) {
                        pDialog.dismiss();
                    }
                    listener.OnError(activity.getString(R.string.try_again), "D", 0);
                }
            });
        }else {
            if (showDialog) {
                pDialog.dismiss();
            }
            listener.OnError(activity.getString(R.string.no_connection), "N",1);
        }
        return SetRequest();
    }

    /**
     * Follows the same flow as start(OnResponse), but has no Activity null check, and OnError also
     * receives the body. Retrofit's body() is null for non-2xx responses, so the 400, 500 and
     * non-2xx default branches pass null, while a 200 that is not success passes the parsed JSON.
     */
    public SetRequest start(final OnRes listener) {
        if (NetworkChecker.isAvailable(activity)) {
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (showDialog) {
                        try {
                            pDialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                    switch (response.code()) {
                        case 200://Success Responses
                            if (response.body().get("type").getAsString().toLowerCase().equals("success")) {
                                listener.OnSuccess(response.body());
                            } else {

                                listener.OnError(response.body().get("message").getAsString(), "D", response.code(), response.body());
                            }
                            break;
                        case 400://Bad Request
                            listener.OnError(activity.getString(R.string.server_error), "S", response.code(), response.body());
                            break;
                        case 500: //Server Error
                            listener.OnError(activity.getString(R.string.server_error), "S", response.code(), response.body());
                            break;
                        default: //All others
                            listener.OnError(activity.getString(R.string.try_again), "D", response.code(), response.body());

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (showDialog) {
                        pDialog.dismiss();
                    }

                    listener.OnError(activity.getString(R.string.try_again), "D", 0, null);
                }
            });
        }else {
            if (showDialog) {
                pDialog.dismiss();
            }
            listener.OnError(activity.getString(R.string.no_connection), "N",1,null);
        }
        return SetRequest();
    }
    /**
     * Reads the call into a typed ResponseObject<StudentDeatilObject>, and getType decides success
     * with the same lower-case comparison. The listener gets the whole Retrofit Response, so it
     * can read headers as well as the body. OnError receives that Response only for a non-success
     * 200; every other branch passes null.
     */
    public SetRequest start(final OnRaw listener) {
        if (NetworkChecker.isAvailable(activity)) {
            lcall.enqueue(new Callback<ResponseObject<StudentDeatilObject>>() {
                @Override
                public void onResponse(Call<ResponseObject<StudentDeatilObject>> call, Response<ResponseObject<StudentDeatilObject>> response) {
                    if (showDialog) {
                        try {
                            pDialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                    switch (response.code()) {
                        case 200://Success Responses
                            ResponseObject<StudentDeatilObject> loginResponse = response.body();
                            if(loginResponse.getType().toLowerCase().equals("success")){
                                listener.OnSuccess(response);
                            }else{
                                listener.OnError(loginResponse.getMessage(),"D",response.code(),response);
                            }

                            break;
                        case 400://Bad Request
                            listener.OnError(activity.getString(R.string.server_error),"S",response.code(),null);
                            break;
                        case 500: //Server Error
                            listener.OnError(activity.getString(R.string.server_error),"S",response.code(),null);
                            break;
                        default: //All others
                            listener.OnError(activity.getString(R.string.try_again),"D",response.code(),null);

                    }
                }

                @Override
                public void onFailure(Call<ResponseObject<StudentDeatilObject>> call, Throwable t) {
                    if (showDialog) {
                        pDialog.dismiss();
                    }
                    listener.OnError(activity.getString(R.string.try_again),"D",0,null);
                }
            });
            // Returns this early, the same value as the return after the else.
            return SetRequest();
        }else {
            if (showDialog) {
                pDialog.dismiss();
            }
            listener.OnError(activity.getString(R.string.no_connection),"N",1,null);
        }
        return SetRequest();
    }

    /**
     * It has a return type, so this is an ordinary method rather than a constructor; every fluent
     * method ends with it to hand back this instance.
     */
    SetRequest SetRequest() {
        return this;
    }

    /**
     * Gson mapping for the envelope's type and message members. message gets its fallback text
     * from the field initializer, which runs only when the constructor does.
     */
    public class Responses {

        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("message")
        @Expose
        private String message = "Please try again.";

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}
