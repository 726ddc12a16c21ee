/*
 * Feeds messages straight into the messaging service and reads what the notification manager
 * posted. A data message shows its own text and opens the splash screen, while a notification
 * message shows its body and opens the main screen. A token refresh stores the current token in
 * Constants.FIREBASE_TOKEN.
 */
package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.calveto.hp.gjstatus.firebase.FirebaseIDService;
import com.calveto.hp.gjstatus.firebase.MyFirebaseMessagingService;
import com.calveto.hp.gjstatus.slidingmenu.SlidingmenuActivity;
import com.calveto.hp.gjstatus.utils.Constants;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class NotificationTest extends AppTestBase {

    /**
     * Builds the RemoteMessage from the bundle with a topic sender added and delivers it by
     * calling onMessageReceived directly. It returns every notification posted so far in the test.
     */
    private List<Notification> receive(Bundle message) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        message.putString("from", "/topics/status");
        service.onMessageReceived(new RemoteMessage(message));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dataMessagePostsItsOwnText() {
        Bundle data = new Bundle();
        data.putString("text", "New Diwali statuses are here");
        // The extra key must not change what is posted: still exactly one notification, showing
        // the text value.
        data.putString("campaign", "ignored");
        List<Notification> posted = receive(data);
        assertEquals(1, posted.size());
        assertEquals("New Diwali statuses are here", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void notificationMessageOpensTheMainScreen() {
        Bundle notification = new Bundle();
        // Keys with the gcm.notification prefix make this a notification message rather than a
        // data message.
        notification.putString("gcm.notification.title", "GJ Status");
        notification.putString("gcm.notification.body", "Fresh jokes uploaded");
        List<Notification> posted = receive(notification);
        assertEquals(1, posted.size());
        assertEquals("Fresh jokes uploaded", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SlidingmenuActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshStoresTheToken() {
        Robolectric.setupService(FirebaseIDService.class).onTokenRefresh();
        // The static field must be non-empty and equal to the token the instance-id API reports.
        assertFalse(Constants.FIREBASE_TOKEN.isEmpty());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), Constants.FIREBASE_TOKEN);
    }
}
