// Stand-in for the marketing SDK's push-message handler (io.karte, not served by the registry).
// Written from its caller (app.event.KartePushMessageHandler): it says whether a push message is the SDK's and shows it.
// The stand-in has no SDK set up, so no message is the SDK's and every message goes on to the app's own handling.
package io.karte.android.notifications;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class MessageHandler {
    private MessageHandler() {
    }

    public static boolean handleMessage(Context context, RemoteMessage message) {
        return false;
    }
}
