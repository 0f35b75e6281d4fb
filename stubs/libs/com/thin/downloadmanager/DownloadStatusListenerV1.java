// Stand-in for ThinDownloadManager 1.4.0 com.thin.downloadmanager (not served here): the progress, completion
// and failure callbacks of a request (called on the main thread).
package com.thin.downloadmanager;

public interface DownloadStatusListenerV1 {

    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
