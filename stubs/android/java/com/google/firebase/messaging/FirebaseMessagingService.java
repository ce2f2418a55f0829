/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService: a Service whose
 * onMessageReceived(RemoteMessage) the host calls for each incoming data message (no connection
 * to Google's push servers exists here).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
