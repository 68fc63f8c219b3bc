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
        // The trailing null, 4, null use the constructor's default for the omitted third argument.
        return new KarteEvent(new KarteEventName($this$toKarteEvent.eventName()), $this$toKarteEvent.values(), null, 4, null);
    }
}
