/*
 * Callback pair for the news detail screen: a list of feed items on success, or an error message
 * with its type on failure.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feeddetail;

import com.soldedor.midasprincipal.teacherlanding.feed.SchoolFeedObject;

import java.util.List;

/**
 * Contract between FeedDetailActivity and FeedDetailPresenter.
 */
public interface FeedDetail {
    interface View {
        void onSuccess(List<SchoolFeedObject> news_details);

        void onError(String error_msg, String msg_type);
    }
}
