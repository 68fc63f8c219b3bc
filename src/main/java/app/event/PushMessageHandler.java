/*
 * Contract for handling a Firebase RemoteMessage with a boolean result, accepting a new token
 * string, and resetting.
 */
package app.event;

import com.google.firebase.messaging.RemoteMessage;

public interface PushMessageHandler {
    boolean handleMessage(RemoteMessage message);

    void onNewToken(String tokenContent);

    void reset();
}
