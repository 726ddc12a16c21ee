/*
 * Plain stand-in for Firebase Cloud Messaging's service (firebase-messaging does not resolve as it
 * comes here). The host hands messages to onMessageReceived and tokens to onNewToken.
 */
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
