/*
 * Presenter half of ChildListInterface. getChildList sends the getchild request and turns a
 * successful reply into a Childlist.OZResponse with the app's Gson, then hands its list and type
 * to the view. An error reaches the view with type first and message second, the reverse of the
 * order OnResponse gives them.
 */
package com.soldedor.midasprincipal.childlist;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.profile.Childlist;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

/**
 * Loads the parent's children from the server for the child picker.
 */
public class ChildListPresenter implements ChildListInterface.Presenter {

    ChildListInterface.View view;

    public ChildListPresenter(ChildListInterface.View view) {
        this.view = view;
    }

    @Override
    public void getChildList(final Activity activity) {
        // No progress dialog is asked for on this request, so any loading state is for the view to
        // show.
        new SetRequest().get(activity)
                .set(AppController.getService1(activity).getchild())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        Childlist.OZResponse data = AppController.get(activity).getGson().fromJson(object, Childlist.OZResponse.class);
                        view.OnSuccess(data.getResponse(), data.getType());
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        view.OnError(type, message);
                    }
                });
    }
}
