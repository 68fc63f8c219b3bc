/*
 * Two Robolectric tests feed the app an outside event and read what it posts or reports. One
 * builds the extras FCM would deliver, hands them to FcmMessageService, then polls the shadow
 * NotificationManager for the result. The other sets GPS on and no active network, adds a listener
 * to the receiver's static listener list, sends the connectivity broadcast and drains the main
 * looper before checking what the listener recorded.
 */
package jp.soldario.userapp.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;
import jp.soldario.userapp.receiver.ConnectivityReceiver;
import jp.soldario.userapp.screens.ScreenApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 22: a push message turned into a notification by FcmMessageService, and the connectivity receiver telling its
 * listeners the location and network states a broadcast finds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class PushConnectivityTest {

    @Test
    public void aPushMessageWithANotificationIsPosted() throws Exception {
        // As FCM hands a notification message to the service: the notification's fields and the data entries.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Campaign");
        bundle.putString("gcm.n.body", "A coupon is waiting");
        FcmMessageService service = Robolectric.buildService(FcmMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits up to 10 s, checking every 10 ms; if nothing is posted by then, get(0) below
        // throws an IndexOutOfBoundsException rather than failing an assertion.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Campaign", shadowOf(posted).getContentTitle().toString());
        assertEquals("A coupon is waiting", shadowOf(posted).getContentText().toString());
    }

    @Test
    public void aConnectivityChangeTellsTheListenersWhatItFinds() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With GPS enabled and a null active network, the expected report is location true and
        // network false, giving "true/false".
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<String> told = new ArrayList<>();
        ConnectivityReceiver.ConnectivityListener listener = (location, network) -> told.add(location + "/" + network);
        // The listener list is shared across the process, so the finally block below removes this
        // listener even if sending fails, keeping it out of later tests.
        ConnectivityReceiver.Companion.getListeners().add(listener);
        try {
            // The manifest registers the receiver for this broadcast.
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Running the main looper's queued work delivers the broadcast, so the list is filled
            // before the assertion.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ConnectivityReceiver.Companion.getListeners().remove(listener);
        }
        // Exactly one entry means the broadcast reached the listener once, location first.
        assertEquals(List.of("true/false"), told);
    }
}
