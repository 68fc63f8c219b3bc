// Stand-in for the marketing SDK's push module (io.karte, not served by the registry).
// Written from its callers: the FCM token is registered through the companion. The stand-in keeps it.
package io.karte.android.notifications;

public final class Notifications {
    public static final Companion u = new Companion();

    public static final class Companion {
        private String token;

        public void b(String token) {
            this.token = token;
        }
    }
}
