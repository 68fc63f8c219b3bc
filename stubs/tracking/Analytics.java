// Stand-in for the marketing SDK's tracker (io.karte, not served by the registry).
// Written from its callers: events, screen views and user properties are handed to it. No SDK is set up, so it
// sends nothing.
package tracking;

import java.util.Map;

public final class Analytics {
    private Analytics() {
    }

    public static void track(KarteEvent event) {
    }

    public static void sendEvent(String name, String title) {
    }

    public static void setUserProperties(Map<String, ?> properties) {
    }
}
