/*
 * Fetches one news item by its id and passes the result to the view. A successful JSON body is
 * parsed as a feed response and its list is handed on. On failure, the message and type are
 * forwarded.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feeddetail;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

/**
 * Loads one news item's full text for FeedDetailActivity.
 */
public class FeedDetailPresenter {
    /**
     * The view is held for the presenter's lifetime and is called from inside the response
     * callbacks.
     */
    FeedDetail.View fview;

    public FeedDetailPresenter(FeedDetail.View fview) {
        this.fview = fview;
    }

    public void requestNewsDetail(final Activity activity, String newsId) {
        new SetRequest().get(activity).set(AppController.getService1(activity).getFeedDetail(newsId)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // Even a single news item reaches the view as a list, because the feed response
                // wraps a list of SchoolFeedObject.
                fview.onSuccess(AppController.get(activity).getGson().fromJson(response, ResponseClass.FeedResponse.class).getResponse());
            }

            @Override
            public void OnError(String message, String type, int code) {
                // The numeric code is dropped, so the view sees only the message and its type.
                fview.onError(message, type);
            }
        });
    }
}
