// Stand-in for ThinDownloadManager 1.4.0 com.thin.downloadmanager (not served here): the timeout and retry
// rules of a request.
package com.thin.downloadmanager;

public interface RetryPolicy {

    int getCurrentTimeout();

    int getCurrentRetryCount();

    float getBackOffMultiplier();

    void retry() throws RetryError;
}
