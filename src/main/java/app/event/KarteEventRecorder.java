package app.event;

/**
 * Records an event for the marketing SDK.
 */
public interface KarteEventRecorder {
    void record(AnalyticsEvent event);
}
