/*
 * Sets the contract between the school feed screen and its loader: the presenter fetches feeds for
 * an Activity, then reports back through the view's success or error callback.
 */
package com.soldedor.midasprincipal.teacherlanding.feed;

import android.app.Activity;

import java.util.List;

public interface SchoolFeed {

    interface View {

        void onSuccessRequest(List<SchoolFeedObject> school_news);
        void onErrorRequest(String error_msg, String error_type);
    }

   interface Presenter{
        void getSchoolFeeds(Activity activity);
    }
}
