/*
 * Usage-tracking calls to the server. Each public method builds a Retrofit call from an
 * AppController service and passes it to send. send runs the call through SetRequest with a
 * callback and only logs errors. TrackeEmail is the only method that passes a success action,
 * which writes a preference.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.os.Build;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import retrofit2.Call;

/**
 * Fire-and-forget usage tracking calls; replies are ignored (only TrackeEmail remembers success).
 */
public class TrackEvent {

    /**
     * With no success action, the reply is dropped.
     */
    private static void send(Activity activity, Call<JsonObject> call) {
        send(activity, call, null);
    }

    /**
     * onSuccess may be null; when it is set, it runs only after SetRequest reports success.
     */
    private static void send(Activity activity, Call<JsonObject> call, final Runnable onSuccess) {
        new SetRequest().get(activity).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void OnError(String message, String stringType, int code) {
                L.d("track: " + message);
            }
        });
    }

    public static void Tracker(Activity activity, String eventfrom, String event) {
        send(activity, AppController.getService1(activity).keepTrack(eventfrom, event));
    }

    public static void VideoTracker(Activity activity, String event, String videoid, String videotitle) {
        send(activity, AppController.getService1(activity).keepVideoTrack(event, videoid, videotitle));
    }

    public static void TrackVideoDuration(Activity activity, String videoid, String type, String viewlength, String videolength) {
        send(activity, AppController.getService1(activity).trackVideoDuration(videoid, type, viewlength, videolength));
    }

    public static void TrackDuration(Activity activity, String subjectid, String chapterid, String actiontype, String event, String duration) {
        // The arguments reach trackProgress in a different order than they arrive here: chapter
        // before subject, and duration before action type.
        send(activity, AppController.getService1(activity).trackProgress(chapterid, subjectid, duration, actiontype, event));
    }

    /**
     * trackJson is the JSON array of the files downloaded in one run.
     */
    public static void DownloadTracker(Activity activity, String trackJson) {
        send(activity, AppController.getService1(activity).trackFlash("y", trackJson));
    }

    /**
     * Logs a mobile number typed on the login form.
     */
    public static void RequestTrack(String mobile, Activity activity) {
        // The country code comes from the preference tempCountryCode and defaults to +977 when it
        // is unset.
        send(activity, AppController.getService1(activity).logintrack(
                SharedPreferencesHelper.getSharedPreferences(activity, "tempCountryCode", "+977"), mobile));
    }

    /**
     * Sends the device account e-mail once; on success pref autoemail = "Y" stops further sends.
     */
    public static void TrackeEmail(final Activity activity, String email) {
        send(activity, AppController.getService1(activity).setTempUserEmail(email), new Runnable() {
            @Override
            public void run() {
                // This runs only in the success callback, so a failed send leaves autoemail unset.
                SharedPreferencesHelper.setSharedPreferences(activity, SharedValue.autoemail, "Y");
            }
        });
    }

    /**
     * Registers the push token of the signed-in user.
     */
    public static void TrackGCM(Activity activity) {
        // Uses getService rather than getService1 like the other methods. The device name is the
        // manufacturer and model joined with no separator, and missing preferences are sent as
        // empty strings.
        send(activity, AppController.getService(activity).sendGcm(
                SharedPreferencesHelper.getSharedPreferences(activity, "gcmId", ""),
                Build.MANUFACTURER + Build.MODEL,
                SharedPreferencesHelper.getSharedPreferences(activity, "userId", ""),
                SharedPreferencesHelper.getSharedPreferences(activity, "midasId", "")));
    }
}
