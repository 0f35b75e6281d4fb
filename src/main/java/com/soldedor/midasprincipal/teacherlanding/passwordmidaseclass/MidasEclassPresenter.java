/*
 * Asks the server for an eClass password from a voucher and serial, and passes the outcome to the
 * view given in the constructor. The reply's type field decides the path: success delivers the
 * response field as the password, and any other type delivers the message field as an error.
 */
package com.soldedor.midasprincipal.teacherlanding.passwordmidaseclass;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

public class MidasEclassPresenter implements MidasEclassPassword.Presenter {

    MidasEclassPassword.View mview;

    public MidasEclassPresenter(MidasEclassPassword.View mview) {
        this.mview = mview;
    }

    @Override
    public void generatePassword(Activity activity, String voucher, String serial) {
        new SetRequest().get(activity).pdialog().set(AppController.get(activity).getService1().requestPassword(voucher, serial))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject result) {
                        String type = result.get("type").getAsString();
                        // The match is exact and case-sensitive, so a type of "Success" goes down
                        // the error path with the message field.
                        if (type.equals("success")) {
                            mview.onSuccess(result.get("response").getAsString());
                        } else {
                            mview.onError(result.get("message").getAsString());
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int httpStatusCode) {
                        // Only the message reaches the view; the type and the HTTP status code are
                        // dropped.
                        mview.onError(message);
                    }
                });
    }
}
