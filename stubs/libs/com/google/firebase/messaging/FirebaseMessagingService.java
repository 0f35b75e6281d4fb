// Stand-in for firebase-messaging 17 com.google.firebase.messaging.FirebaseMessagingService (not
// served here; push host): a plain Service whose onMessageReceived the host (or a test) calls with
// a RemoteMessage; nothing arrives from outside.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
