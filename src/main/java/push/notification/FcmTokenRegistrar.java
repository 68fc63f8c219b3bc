package push.notification;

import tracking.TrackingApp;

import io.karte.android.notifications.Notifications;

import kotlin.jvm.internal.Intrinsics;

public abstract class FcmTokenRegistrar {
   /**
    * The receiver is passed only to Intrinsics.checkParameterIsNotNull; the token goes on unchanged.
    */
   public static final void registerFcmToken(TrackingApp.Host $this$registerFcmToken, String token) {
      Intrinsics.checkParameterIsNotNull($this$registerFcmToken, "$this$registerFCMToken");
      Intrinsics.checkParameterIsNotNull(token, "token");
      Notifications.u.b(token);
   }
}
