/*
 * Turns Firebase data messages into system notifications. Each message carries a JSON payload in
 * its "message" data entry, which is routed by its "type" field and bumps a per-category counter
 * in shared preferences. onMessageReceived checks the user's notification setting, then
 * scheduleNotification parses the payload, updates the counters and the launcher badge, and posts
 * a notification built by sendNotification or setOfferNotification. Sound and vibration come from
 * enableSound and enablevibration. scheduleNotification has to run before either builder, because
 * it assigns mNotificationManager, which the builders use to register the channel.
 */
package com.soldedor.midasprincipal.util.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.exam.ExamRoutineActivity;
import com.soldedor.midasprincipal.homework.HomeworkActivity;
import com.soldedor.midasprincipal.marks.MarksActivity;
import com.soldedor.midasprincipal.messenger.MessengerActivity;
import com.soldedor.midasprincipal.notification.NotificationActivity;
import com.soldedor.midasprincipal.schoolapp.SchoolLandingActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Holds null until the first message reaches scheduleNotification. Both builders then use it
     * on API 26+ to register the channel, and scheduleNotification uses it to post the result.
     */
    NotificationManager mNotificationManager;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the exact stored value "N" suppresses notifications, so a missing or empty
        // preference counts as enabled.
        if (enableNotification()) {
            // Only data messages are acted on. A message with an empty data map produces nothing.
            if (remoteMessage.getData().size() > 0) {
                scheduleNotification(remoteMessage.getData().get("message"));
            }

            // The notification part of the message is read but its value is discarded, so it does
            // not drive what is shown here.
            remoteMessage.getNotification();

        }
    }

    /**
     * Builds a standard notification with the app's icons, the given title and text, and the
     * pending intent that runs when it is tapped. Sound and vibration follow the user's
     * preferences.
     */
    private Notification sendNotification(String title, String messageBody, String type, PendingIntent pendingIntent) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.bigicon);

        Notification notification = null;
        // Greater than N_MR1 means API 26 and up, where a channel is required. Every notification
        // uses the same fixed channel id, and the channel's display name is the current message
        // text.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
            NotificationChannel mChannel = new NotificationChannel("midas_channel_school", messageBody, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // The channel id passed here matches the one registered above, which lets the notification
        // appear on API 26+.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "midas_channel_school");
        // The LED is cyan, 3000 ms on and 3000 ms off. Auto-cancel removes the notification once
        // it is tapped.
        notificationBuilder.setSmallIcon(R.drawable.smallicon).setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(enablevibration())
                .setLights(Color.CYAN, 3000, 3000)
                .setSound(enableSound())
                .setContentIntent(pendingIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        notification = notificationBuilder.build();
        return notification;

    }

    /**
     * Parses the push payload, updates the counters in shared preferences and the launcher badge,
     * and posts one notification for the recognised type.
     */
    private void scheduleNotification(String pushmessage) {
        L.d("scheduleNotification: " + pushmessage);
        // Must be assigned before any builder runs, because sendNotification and
        // setOfferNotification call createNotificationChannel on it.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // The payload is expected to look like {"type": ..., "data": {"title", "description",
            // ...}}. Any missing key throws JSONException, which ends processing at the catch
            // below.
            JSONObject jsonObject = new JSONObject(pushmessage);
            JSONObject data = jsonObject.getJSONObject("data");
            // Lower-casing lets "Marks" or "MARKS" match the case labels. The original casing is
            // still read again later for the message and default branches.
            String type = jsonObject.getString("type").toLowerCase();
            String mesageCount = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "notificationCount", "0");
            // The badge value is the stored total plus one. For example, a stored "4" gives 5.
            int badgecount = Integer.parseInt(mesageCount) + 1;
            // Nothing is shown unless a user id is stored and "user_confirmed" is anything other
            // than "1".
            if (!(getPref(this, "userId").equals("")) && !(getPref(this, "user_confirmed").equals("1"))) {
                // The launcher badge gets the incremented count for every type, but only the
                // offer, exam-routine, homework, marks and default branches store it. For example,
                // with "4" stored, a message shows badge 5 and leaves 4 stored, so a following
                // homework message again shows 5 and then stores 5.
                ShortcutBadger.applyCount(MyFirebaseMessagingService.this, badgecount);
                // Offers are handled before the type switch and open NotificationActivity with the
                // offer details as extras.
                if (type.equals("offer")) {
                    SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "notificationCount", badgecount + "");
                    String notificationoffercount = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "offer_count", "0");
                    int badgesize = Integer.parseInt(notificationoffercount) + 1;
                    SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "offer_count", badgesize + "");
                    Notification notification = setOfferNotification(data.getString("title"), data.getString("description"), data.getString("image"), data.getString("time"), new Intent(MyFirebaseMessagingService.this, NotificationActivity.class));
                    // Id 0 is used for every offer, so a new offer replaces the previous offer's
                    // notification.
                    mNotificationManager.notify(0, notification);
                    return;
                }
                Notification notification;
                int ival;
                // Maps the type string to an index for the switch below. Any unlisted type becomes
                // -1 and falls to the default branch.
                switch (type) {
                    case "message":
                        ival = 0;
                        break;
                    case "exam-routine":
                        ival = 1;
                        break;
                    case "attendance":
                        ival = 2;
                        break;
                    case "homework":
                        ival = 3;
                        break;
                    case "marks":
                        ival = 4;
                        break;
                    case "event":
                        ival = 5;
                        break;
                    default:
                        ival = -1;
                }
                // Each category posts under its own notification id: message 9, exam-routine 2,
                // attendance 3, homework 4, marks 5, event 7, anything else 17. A new notification
                // of a category therefore replaces the older one of that category.
                switch (ival) {
                    case 0:
                        // Messages are shown only when the app type is "CT" or "SS". For other app
                        // types, the message is dropped after the badge update.
                        if (AppType.getType().equals("CT") || AppType.getType().equals("SS")) {
                            String messagecount = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "message_count", "0");
                            int badgeCount = Integer.parseInt(messagecount) + 1;
                            // The count is read from "message_count" and the incremented value is
                            // written to "seeMessengerCount".
                            SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "seeMessengerCount", badgeCount + "");
                            notification = sendNotification(data.getString("title"), data.getString("description"), jsonObject.getString("type"), openActivity(new Intent(MyFirebaseMessagingService.this, MessengerActivity.class), "MSG"));
                            mNotificationManager.notify(9, notification);
                        }
                        return;
                    case 1:
                        if (AppType.getType().equals("CT") || AppType.getType().equals("SS")) {
                            SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "notificationCount", badgecount + "");
                            String notificationExamRoutineCount = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "routine_count", "0");
                            int exambadgesize = Integer.parseInt(notificationExamRoutineCount) + 1;
                            SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "routine_count", exambadgesize + "");
                            // Copies the child described in the payload into preferences before
                            // the notification is posted.
                            setChild(data.getJSONObject("child"));
                            notification = sendNotification(data.getString("title"), data.getString("description"), "routine", openActivity(new Intent(MyFirebaseMessagingService.this, ExamRoutineActivity.class), "ER"));
                            mNotificationManager.notify(2, notification);
                            return;
                        }
                        return;
                    case 2:
                        // Attendance notifications are limited to app type "SS".
                        if (AppType.getType().equals("SS")) {
                            String notificationAttendancecount = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "attendance_count", "0");
                            int attendaceBadgeCount = Integer.parseInt(notificationAttendancecount) + 1;
                            SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "attendance_count", attendaceBadgeCount + "");
                            setChild(data.getJSONObject("child"));
                            // The "resume_pos" extra of 1 is passed to SchoolLandingActivity. The
                            // "ATT" key gives this pending intent a request code separate from the
                            // event one.
                            notification = sendNotification(data.getString("title"), data.getString("description"), "attendance", openActivity(new Intent(MyFirebaseMessagingService.this, SchoolLandingActivity.class).putExtra("resume_pos", 1), "ATT"));
                            mNotificationManager.notify(3, notification);
                            return;
                        }
                        return;
                    case 3:
                        if (AppType.getType().equals("SS")) {
                            SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "notificationCount", badgecount + "");
                            String notificationHomeworkcount = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "homework_count", "0");
                            int hwbadgesize = Integer.parseInt(notificationHomeworkcount) + 1;
                            SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "homework_count", hwbadgesize + "");
                            setChild(data.getJSONObject("child"));
                            notification = sendNotification(data.getString("title"), data.getString("description"), "homework", openActivity(new Intent(MyFirebaseMessagingService.this, HomeworkActivity.class), "HW"));
                            mNotificationManager.notify(4, notification);
                            return;
                        }
                        return;
                    case 4:
                        if (AppType.getType().equals("SS")) {
                            SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "notificationCount", badgecount + "");
                            String marksNotification = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "marks_count", "0");
                            int marksbadgeCount = Integer.parseInt(marksNotification) + 1;
                            SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "marks_count", marksbadgeCount + "");
                            setChild(data.getJSONObject("child"));
                            notification = sendNotification(data.getString("title"), data.getString("description"), "marks", openActivity(new Intent(MyFirebaseMessagingService.this, MarksActivity.class), "MARK"));
                            mNotificationManager.notify(5, notification);
                            return;
                        }
                        return;
                    case 5:
                        // Events are shown for "CT" and "SS" only. The early return skips the
                        // counter update for other app types.
                        if (!AppType.getType().equals("CT") && !AppType.getType().equals("SS")) {
                            return;
                        }
                        String eventCount = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "event_count", "0");
                        int eventBadgeCount = Integer.parseInt(eventCount) + 1;
                        SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "event_count", eventBadgeCount + "");
                        // Events open SchoolLandingActivity with "resume_pos" 5. They do not call
                        // setChild, because no "child" object is read for this type.
                        notification = sendNotification(data.getString("title"), data.getString("description"), "event", openActivity(new Intent(MyFirebaseMessagingService.this, SchoolLandingActivity.class).putExtra("resume_pos", 5), "SC"));
                        mNotificationManager.notify(7, notification);
                        return;
                    default:
                        // Unrecognised types are shown for every app type. They increment the
                        // stored total and open NotificationActivity.
                        SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), "notificationCount", badgecount + "");
                        notification = sendNotification(data.getString("title"), data.getString("description"), jsonObject.getString("type"), openActivity(new Intent(MyFirebaseMessagingService.this, NotificationActivity.class), "MSG"));
                        mNotificationManager.notify(17, notification);
                        return;
                }
            }
        } catch (JSONException e) {
            // On malformed JSON, nothing is posted. Any preference writes and the badge update
            // done before the failing key remain in place.
            e.printStackTrace();
            return;
        }
    }

    /**
     * Stores the child's identifiers and names from the payload under fixed preference keys.
     * Because each key is read in turn, a missing key stops the copy there: earlier values are
     * kept and later ones are not written.
     */
    private void setChild(JSONObject o) {
        try {
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "tempuserid", o.getString("studentid"));// childid
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "temporgid", o.getString("orgid"));
            // "orgid" is written twice, to "temporgid" and to "orgId".
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "orgId", o.getString("orgid"));
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "childtempclassName", o.getString("classname"));
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "studentorgName", o.getString("orgname"));
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "schoolclassid", o.getString("classid"));
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "childclassid", o.getString("eclassid"));
            // The stored name is first and last name joined by one space. For example, "Ana" and
            // "Ruiz" give "Ana Ruiz".
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "childname", o.getString("studentfirstname") + " " + o.getString("studentlastname"));
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "temsectionid", o.getString("sectionid"));
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "tempchildid", o.getString("userid"));
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "studentCode", o.getString("studentcode"));
            SharedPreferencesHelper.setSharedPreferences(MyFirebaseMessagingService.this, "StudentclassCode", o.getString("classcode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the target intent in a task stack so the tap launches it as a pending intent.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent that has the same
     * request code.
     */
    private PendingIntent openActivity(Intent intent, String msg) {

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
        stackBuilder.addNextIntent(intent);
        // The request code is derived from msg, so intents with different msg values keep separate
        // PendingIntents. For example, the attendance (resume_pos 1) and event (resume_pos 5)
        // intents both target SchoolLandingActivity but each keeps its own extras.
        return stackBuilder.getPendingIntent(msg.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Returns "" when the key is absent. That is why the callers compare against "" or "N" instead
     * of checking for null.
     */
    public String getPref(Context context, String key) {
        return SharedPreferencesHelper.getSharedPreferences(context, key, "");
    }

    /**
     * Builds the offer notification. A custom expanded layout shows the title, the time and an
     * image downloaded from the given URL, and the tapped intent carries the offer's title,
     * description and image.
     */
    private Notification setOfferNotification(String title, String desc, String image, String time, Intent intent) {
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("image", image);
        intent.putExtra("from", "notification");
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
        stackBuilder.addNextIntent(intent);
        // Request code 0 is used for every offer, so each new offer overwrites the extras of the
        // single offer pending intent.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.offer_notification);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.time, time);
        try {
            // The image is fetched on the calling thread before the notification is built. A bad
            // URL or network error is printed and the notification is still posted, without the
            // image.
            URL url = new URL(image);
            InputStream in = url.openConnection().getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                remoteViews.setImageViewBitmap(R.id.msg_img, bitmap);
            } finally {
                // The finally block closes the stream even if decoding throws.
                in.close();
            }

        } catch (IOException e) {
            System.out.println(e);
        }
        // On API 26+ the shared channel is registered here too, named after the offer description.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
            NotificationChannel mChannel = new NotificationChannel("midas_channel_school", desc, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "midas_channel_school");
        notificationBuilder.setSmallIcon(R.drawable.smallicon)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentText(desc)
                .setSound(enableSound())
                .setVibrate(enablevibration())
                .setLights(Color.CYAN, 3000, 3000)
                .setContentTitle(title)
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        notificationBuilder.build();

        // The posted notification comes from this second builder. It uses the same settings plus
        // the large icon and the custom layout.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.bigicon);
        NotificationCompat.Builder mBuilder;
        mBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "midas_channel_school");
        Notification notification = null;
        mBuilder.setSmallIcon(R.drawable.smallicon).setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(desc)
                .setAutoCancel(true)
                .setVibrate(enablevibration())
                .setLights(Color.CYAN, 3000, 3000)
                .setSound(enableSound())
                .setContentIntent(resultPendingIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        // The custom layout is used only when the notification is expanded. The collapsed view
        // shows the title and description.
        mBuilder.setCustomBigContentView(remoteViews);
        notification = mBuilder.build();
        return notification;

    }

    /**
     * Returns a vibration pattern of alternating delay and vibrate durations in milliseconds. "N"
     * gives all zeros, meaning no vibration. Any other value gives a 1000 ms wait, 1000 ms of
     * vibration and a 1000 ms pause.
     */
    public long[] enablevibration() {
        String isVibrate = getPref(getApplicationContext(), "isVibrate".trim());
        if (isVibrate.equals("N")) {
            long[] vibrationconfig = {0, 0, 0};
            return vibrationconfig;
        } else {
            long[] vibrationconfig = {1000, 1000, 1000};
            return vibrationconfig;
        }
    }

    /**
     * "N" returns null, so no sound is set on the builder. Any other value, including a missing
     * preference, selects the system's default notification tone.
     */
    public Uri enableSound() {
        String isSOund = getPref(getApplicationContext(), "isSOund".trim());
        if (isSOund.equals("N")) {
            return null;
        } else {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
    }

    /**
     * Only the stored value "N" disables notifications. An empty or absent preference returns
     * true.
     */
    private boolean enableNotification() {
        String isNotificationEnable = getPref(getApplicationContext(), "isNotification".trim());
        if (isNotificationEnable.equals("N")) {
            return false;
        } else {
            return true;
        }
    }

}
