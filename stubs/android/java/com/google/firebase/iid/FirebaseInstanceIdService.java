/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService: a Service whose
 * onTokenRefresh() the host calls when the token changes. The local token of
 * FirebaseInstanceId never changes, so nothing here calls it by itself.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
