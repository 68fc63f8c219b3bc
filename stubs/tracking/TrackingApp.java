// Stand-in for the marketing SDK's application object (io.karte, not served by the registry).
// Written from its callers: the FCM token registration is an extension of its companion, Host (Companion).
package tracking;

public final class TrackingApp {
    private TrackingApp() {
    }

    public static final Host Companion = new Host();

    public static final class Host {
        private Host() {
        }
    }
}
