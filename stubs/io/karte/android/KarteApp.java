// Stand-in for the marketing SDK's entry point (io.karte, not served by the registry).
// Written from its caller: TaxiApplication sets the SDK up once at start. The stand-in sets nothing up.
package io.karte.android;

import android.content.Context;

public final class KarteApp {
    private KarteApp() {
    }

    public static void setup(Context context) {
    }
}
