/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * handles the two payload kinds independently. A non-empty data map is mapped onto
 * NotificationsJsonData with Jackson, and parseMessage shows it on channel "default_channel_id";
 * tapping it opens SplashActivity. A notification payload has its title and body shown by
 * sendNotification on channel "101"; tapping it opens SlidingmenuActivity. One message carrying
 * both payloads therefore posts two notifications. sendNotification reads the intent field that
 * onMessageReceived sets just before calling it, so that assignment must stay ahead of the call.
 */
package com.calveto.hp.gjstatus.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.SplashActivity;
import com.calveto.hp.gjstatus.model.NotificationsJsonData;
import com.calveto.hp.gjstatus.slidingmenu.SlidingmenuActivity;

import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "[MyFirebaseMessagingService] : ";
    /**
     * Channel id and user-visible name for data-payload notifications; parseMessage creates this
     * channel the first time it is needed.
     */
    private static String channelId = "default_channel_id";
    private static String channelDescription = "Default Channel";
    public static int nId = 10;
    Intent intent;
    private Context context;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    PendingIntent pendingIntent;
    /**
     * Channel id used only by sendNotification, separate from channelId.
     */
    String NOTIFICATION_CHANNEL_ID = "101";

    /**
     * Only logs the new token; it is neither stored nor sent anywhere here.
     */
    @Override
    public void onNewToken(String token) {
        Log.i(TAG,"onNewToken(), Refreshed token: : " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "onMessageReceived(RemoteMessage) called for remoteMessage " + remoteMessage);
        try {
            Log.i(TAG, "onMessageReceived(), remoteMessage.getFrom() : " + remoteMessage.getFrom());

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.i(TAG, "onMessageReceived(), remoteMessage.getData() : " + remoteMessage.getData());

                Map<String, String> dataMap = remoteMessage.getData();
                Log.i(TAG, "dataMap : " + dataMap.toString());

                // If Jackson cannot bind the map, readValue throws inside parseMessage, which
                // catches it, so no data notification is posted.
                parseMessage(new JSONObject(dataMap));


            }
            // This is checked separately rather than as an else, so a message with both payloads
            // goes down both paths. The else below only logs.
            if (remoteMessage.getNotification() != null) {
                Log.i(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
                Log.i(TAG, "remote message :-" + remoteMessage.getData());
                String message = remoteMessage.getNotification().getBody();
                String title = remoteMessage.getNotification().getTitle();
                // Kept in a field because sendNotification builds its PendingIntent from it; the
                // title extra is delivered to SlidingmenuActivity.
                intent = new Intent(this, SlidingmenuActivity.class);
                intent.putExtra("title",title);
                Log.i(TAG, "remote  title :-" + title);
                Log.i(TAG, "remote message :-" + message);

                sendNotification(message, title);

            } else {
                Log.i(TAG, "error");
            }


        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void parseMessage(JSONObject jsonObject) {
        Log.i(TAG, "parseMessage(JSONObject) called ");

        try {
            Log.i(TAG, "parseMessage(), jsonObject : " + jsonObject.toString());
            // The data map is turned back into JSON text so Jackson can bind it to the model
            // object.
            NotificationsJsonData notificationsJsonData = new ObjectMapper().readValue(jsonObject.toString(), NotificationsJsonData.class);

            Log.i(TAG, "parseMessage(), notificationsJsonData : " + notificationsJsonData);
            int iNotificationId = 0;
            try {
                // The id is the millisecond clock truncated to 32 bits and then made non-negative
                // below. For example, 3000000000 ms wraps to -1294967296 and becomes 1294967296.
                // Ids that differ keep each data notification from replacing the previous one.
                iNotificationId = (int) System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (iNotificationId < 0) {
                iNotificationId = -iNotificationId;
            }

            notificationsJsonData.setId(iNotificationId);

            // Falls back to the application context on first use; this is the only place in the
            // class that sets the field.
            if (context == null) {
                context = getApplicationContext();

                Log.i(TAG, "parseMessage(), context : " + context);
            }


            String text = notificationsJsonData.getText();

            Log.i(TAG, "parseMessage(), notificationText : " + text);
            Log.i(TAG, "parseMessage(), iNotificationId : " + iNotificationId);
            NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);


            Notification.Builder notificationBuilder1 = new Notification.Builder(context);



            notificationBuilder1
                    .setContentTitle("GJ Status")
                    .setSmallIcon(getNotificationIcon())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.applogo))
                    .setAutoCancel(true);

            // On O and later the channel sets the importance, so it is created once with high
            // importance and vibration and reused if it already exists. Older versions take the
            // priority from the builder instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel notificationChannel = nm.getNotificationChannel(channelId);
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableVibration(true);
                    nm.createNotificationChannel(notificationChannel);
                }
                notificationBuilder1.setChannelId(channelId);
            } else {

                notificationBuilder1.setPriority(Notification.PRIORITY_HIGH );
            }
            notificationBuilder1.setContentText(text);
            // The expanded view uses the message text as its title in place of "GJ Status".
            Notification notification1 = new Notification.BigTextStyle(notificationBuilder1)
                    .setBigContentTitle(text)
                    .build();


            // Sound and vibration are added through the legacy defaults bit flags after build.
            notification1.defaults |= Notification.DEFAULT_SOUND;
            notification1.defaults |= Notification.DEFAULT_VIBRATE;

            Intent intent = new Intent(this, SplashActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Using the notification id as the request code together with FLAG_CANCEL_CURRENT
            // gives each notification its own PendingIntent.
            PendingIntent pIntent = PendingIntent.getActivity(context, iNotificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            notification1.contentIntent = pIntent;


            nm.notify(iNotificationId, notification1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    private int getNotificationIcon() {
        return R.drawable.applogo;
    }

    private void sendNotification(String messageBody, String mTitle) {

        // On O and later, channel "101" is created on every call, with lights and a vibration
        // pattern of 0 ms wait, 1000 ms on, 500 ms off and 1000 ms on.
        notificationManager =  (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Needs the intent field set by onMessageReceived. CLEAR_TOP drops any activities above an
        // existing SlidingmenuActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means this PendingIntent can be sent only once.
        pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);


        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(mTitle)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentText(messageBody)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(icon)
                        .setPriority(Notification.PRIORITY_MAX);

        // Here the truncated clock is used as the id directly, so it can be negative. Calls made
        // in different milliseconds get different ids and do not replace each other.
        int notId = (int)System.currentTimeMillis();
        notificationManager.notify(notId, builder.build());

    }
}
