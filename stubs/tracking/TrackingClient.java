// Stand-in for the marketing SDK's entry point (io.karte, not served by the registry).
// Written from its caller: the application sets the SDK up once it starts. No SDK key is had, so nothing is set up.
package tracking;

import android.app.Application;

public final class TrackingClient {
    private TrackingClient() {
    }

    public static void setup(Application application) {
    }
}
