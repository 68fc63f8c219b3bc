// Stand-in for the marketing SDK's visual-tracking hook (io.karte, not served by the registry).
// Written from its callers: click and tab listeners report the event before handling it. The stand-in records nothing.
package io.karte.android.visualtracking.internal;

public final class VTHook {
    private VTHook() {
    }

    public static void a(String event, Object[] args) {
    }
}
