// Stand-in for the marketing SDK's custom event name (io.karte, not served by the registry).
// Written from its caller: a name given as a string.
package tracking;

public final class KarteEventName {
    public final String value;

    public KarteEventName(String value) {
        this.value = value;
    }
}
