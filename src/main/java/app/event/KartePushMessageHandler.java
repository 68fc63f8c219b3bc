package app.event;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.karte.android.notifications.MessageHandler;
import kotlin.jvm.internal.Intrinsics;
import push.notification.FcmTokenRegistrar;
import tracking.TrackingApp;

/**
 * Hands push messages and FCM tokens to the marketing SDK: a message the SDK takes is shown by it, and the token is
 * registered with it.
 */
public final class KartePushMessageHandler implements PushMessageHandler {
    private final Context context;

    public KartePushMessageHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean handleMessage(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        return MessageHandler.handleMessage(context, message);
    }

    @Override
    public void onNewToken(String tokenContent) {
        Intrinsics.checkNotNullParameter(tokenContent, "tokenContent");
        FcmTokenRegistrar.registerFcmToken(TrackingApp.Companion, tokenContent);
    }

    /**
     * This handler keeps no state of its own between messages, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }
}
