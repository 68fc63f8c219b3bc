// Stand-in for the marketing SDK's session (io.karte, not served by the registry).
// Written from its caller: the session is stopped when the user's properties are dropped. No SDK is set up.
package session;

public final class KarteSession {
    public static final KarteSession INSTANCE = new KarteSession();

    private KarteSession() {
    }

    public void stop() {
    }
}
