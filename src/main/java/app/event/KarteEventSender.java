/*
 * Records an event by converting it through EventConverter.toKarteEvent and passing the result to
 * Analytics.track. A null event fails first.
 */
package app.event;

import tracking.Analytics;
import kotlin.jvm.internal.Intrinsics;

public  final class KarteEventSender implements KarteEventRecorder {

    @Override
    public void record(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Analytics.track(EventConverter.toKarteEvent(event));
    }
}
