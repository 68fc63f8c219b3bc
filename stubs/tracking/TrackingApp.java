// Stand-in for the marketing SDK's application object (io.karte, not served by the registry).
// Written from its caller: the FCM token registration is an extension of its companion, Host.
package tracking;

public final class TrackingApp {
    private TrackingApp() {
    }

    public static final class Host {
        private Host() {
        }
    }
}
