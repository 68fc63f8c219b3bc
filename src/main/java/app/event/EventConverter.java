package app.event;

import tracking.KarteEvent;
import tracking.KarteEventName;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventConverter {

    /**
     * Maps an event onto a tracking event using its name and parameter map.
     */
    public static final KarteEvent toKarteEvent(AnalyticsEvent $this$toKarteEvent) {
        Intrinsics.checkNotNullParameter($this$toKarteEvent, "<this>");
        return new KarteEvent(new KarteEventName($this$toKarteEvent.eventName()), $this$toKarteEvent.values(), null);
    }
}
