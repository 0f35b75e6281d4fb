/*
 * Fetches the school feed through the shared service and SetRequest, parses the JSON with the
 * app's Gson into a FeedResponse and passes the result to the view. An empty list becomes an error
 * of type "D", so the view sees the same two outcomes in every case.
 */
package com.soldedor.midasprincipal.teacherlanding.feed;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

public class SchoolFeedPresenter implements SchoolFeed.Presenter {

    SchoolFeed.View sView;

    public SchoolFeedPresenter(SchoolFeed.View view) {
        this.sView = view;
    }

    @Override
    public void getSchoolFeeds(final Activity activity) {

        new SetRequest()
                .get(activity)
                .set(AppController.get(activity).getService1().getFeed())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {

                        // Uses the app-wide Gson from AppController, so parsing follows that
                        // instance's settings.
                        ResponseClass.FeedResponse response = AppController.get(activity).getGson()
                                .fromJson(jsonObject,
                                        ResponseClass.FeedResponse.class);

                        // A successful reply with zero items is shown as "No Data Found!" through
                        // the error path, not as an empty list.
                        if (response.getResponse().size() != 0) {
                            sView.onSuccessRequest(response.getResponse());
                        }else{
                            sView.onErrorRequest("No Data Found!","D");
                        }
                    }

                    @Override
                    public void OnError(String error_msg, String error_type, int error_code) {

                        // The error code is dropped here, because the view interface only takes
                        // the message and its type.
                        sView.onErrorRequest(error_msg, error_type);
                    }
                });

    }

}
