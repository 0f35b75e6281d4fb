// Stand-in for ThinDownloadManager 1.4.0 com.thin.downloadmanager (not served here): downloads
// each added request over HTTP(S) for real with HttpURLConnection on its own thread pool, writes
// the body to the destination uri's file path and posts progress / completion / failure to the
// request's listener on the main looper. Cancelled requests stop quietly (no callback).
package com.thin.downloadmanager;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {

    public static final int ERROR_FILE_ERROR = 1001;
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;
    public static final int ERROR_CONNECTION_TIMEOUT_AFTER_RETRIES = 1009;

    private static final AtomicInteger sNextId = new AtomicInteger(1);
    private static final int DEFAULT_TIMEOUT = 5000;

    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, DownloadRequest> mRequests = new HashMap<>();
    private volatile boolean mReleased = false;

    public ThinDownloadManager() {
        this(1);
    }

    public ThinDownloadManager(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize));
    }

    /**
     * Queues the request and returns its id (the one getDownloadId reports).
     */
    public int add(final DownloadRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("DownloadRequest cannot be null");
        }
        final int id = sNextId.getAndIncrement();
        request.setDownloadId(id);
        synchronized (mRequests) {
            mRequests.put(id, request);
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        });
        return id;
    }

    public int cancel(int downloadId) {
        synchronized (mRequests) {
            DownloadRequest r = mRequests.remove(downloadId);
            if (r == null) {
                return 0;
            }
            r.cancel();
            return 1;
        }
    }

    public void cancelAll() {
        synchronized (mRequests) {
            for (DownloadRequest r : mRequests.values()) {
                r.cancel();
            }
            mRequests.clear();
        }
    }

    public void release() {
        mReleased = true;
        cancelAll();
        mExecutor.shutdownNow();
    }

    private void download(final DownloadRequest request) {
        int attempt = 0;
        while (true) {
            try {
                transfer(request);
                finish(request);
                return;
            } catch (java.net.SocketTimeoutException e) {
                RetryPolicy policy = request.getRetryPolicy();
                attempt++;
                try {
                    if (policy == null || attempt > 1 + policy.getCurrentRetryCount()) {
                        throw new RetryError(e);
                    }
                    policy.retry();
                } catch (RetryError re) {
                    fail(request, ERROR_CONNECTION_TIMEOUT_AFTER_RETRIES, "Connection time out after maximum retires attempted");
                    return;
                }
            } catch (CancelledException e) {
                // cancelled by cancel/cancelAll/release: the caller asked for it, no callback
                remove(request);
                return;
            } catch (HttpCodeException e) {
                fail(request, ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response:" + e.code);
                return;
            } catch (FileException e) {
                fail(request, ERROR_FILE_ERROR, e.getMessage());
                return;
            } catch (IOException e) {
                fail(request, ERROR_HTTP_DATA_ERROR, "Trouble with low-level sockets: " + e.getMessage());
                return;
            }
        }
    }

    private void transfer(final DownloadRequest request) throws IOException {
        int timeout = request.getRetryPolicy() == null ? DEFAULT_TIMEOUT : request.getRetryPolicy().getCurrentTimeout();
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        conn.setInstanceFollowRedirects(true);
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        try {
            int code = conn.getResponseCode();
            // Only 200 counts as success in this stub, and every other code fails at once with
            // ERROR_UNHANDLED_HTTP_CODE. The library instead follows redirect codes itself and
            // retries some server errors such as 503 under the retry policy.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new HttpCodeException(code);
            }
            final long total = conn.getContentLengthLong();
            File file = destination(request);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new FileException("Cannot create the folder " + parent);
            }
            InputStream in = conn.getInputStream();
            OutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (IOException e) {
                in.close();
                throw new FileException("Cannot write " + file + ": " + e.getMessage());
            }
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.isCancelled() || mReleased) {
                        throw new CancelledException();
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress(request, total, done, percent);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /** The file of the destination uri (a file:// uri or a plain path). */
    private static File destination(DownloadRequest request) throws FileException {
        Uri dest = request.getDestinationURI();
        if (dest == null) {
            throw new FileException("No destination uri");
        }
        String path = dest.getPath() != null ? dest.getPath() : dest.toString();
        return new File(path);
    }

    private void progress(final DownloadRequest request, final long total, final long done, final int percent) {
        final DownloadStatusListenerV1 l = request.getStatusListener();
        if (l == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCancelled()) {
                    l.onProgress(request, total, done, percent);
                }
            }
        });
    }

    private void finish(final DownloadRequest request) {
        remove(request);
        final DownloadStatusListenerV1 l = request.getStatusListener();
        if (l == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCancelled()) {
                    l.onDownloadComplete(request);
                }
            }
        });
    }

    private void fail(final DownloadRequest request, final int code, final String message) {
        remove(request);
        final DownloadStatusListenerV1 l = request.getStatusListener();
        if (l == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCancelled()) {
                    l.onDownloadFailed(request, code, message);
                }
            }
        });
    }

    private void remove(DownloadRequest request) {
        synchronized (mRequests) {
            mRequests.remove(request.getDownloadId());
        }
    }

    private static class CancelledException extends IOException {
    }

    private static class FileException extends IOException {
        FileException(String message) {
            super(message);
        }
    }

    private static class HttpCodeException extends IOException {
        final int code;

        HttpCodeException(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }
}
