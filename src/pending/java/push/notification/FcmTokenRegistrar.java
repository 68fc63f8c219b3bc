package push.notification;

import tracking.TrackingApp;

import io.karte.android.notifications.Notifications;

import kotlin.support.j_2;

public abstract class FcmTokenRegistrar {
   /**
    * The receiver is passed only to j_2.i; the token goes on unchanged.
    */
   public static final void registerFcmToken(TrackingApp.Host $this$registerFcmToken, String token) {
      j_2.i($this$registerFcmToken, "$this$registerFCMToken");
      j_2.i(token, "token");
      Notifications.u.b(token);
   }
}
