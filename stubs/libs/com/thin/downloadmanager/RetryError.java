// Stand-in for ThinDownloadManager 1.4.0 com.thin.downloadmanager (not served here): thrown by a RetryPolicy
// when no retry is left.
package com.thin.downloadmanager;

public class RetryError extends Exception {

    public RetryError() {
        super("Maximum retry exceeded");
    }

    public RetryError(Throwable cause) {
        super(cause);
    }
}
