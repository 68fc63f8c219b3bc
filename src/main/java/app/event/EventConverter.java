/*
 * Converts an AnalyticsEvent into a KarteEvent, wrapping eventName in a KarteEventName, passing
 * values() unchanged and null as the third argument.
 */
package app.event;

import tracking.KarteEvent;
import tracking.KarteEventName;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventConverter {

    public static final KarteEvent toKarteEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        return new KarteEvent(new KarteEventName(event.eventName()), event.values(), null);
    }
}
