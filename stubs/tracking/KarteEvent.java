// Stand-in for the marketing SDK's event (io.karte, not served by the registry).
// Written from its caller: an event name, its values and whether a failed send is retried (null: the SDK's default).
package tracking;

import java.util.Map;

public class KarteEvent {
    public final KarteEventName eventName;
    public final Map<String, ?> values;
    public final Boolean isRetryable;

    public KarteEvent(KarteEventName eventName, Map<String, ?> values, Boolean isRetryable) {
        this.eventName = eventName;
        this.values = values;
        this.isRetryable = isRetryable;
    }
}
