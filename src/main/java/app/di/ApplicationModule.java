/*
 * Supplies the analytics tracker held by a static holder and a new Firebase Crashlytics crash
 * reporter; the ErrorPolicyFactory and CrashReporterFactory classes call these two methods.
 */
package app.di;

import analytics.AnalyticsTracker2;

import crash.CrashReporter;

import jp.soldario.userapp.domain.error.FirebaseCrashlyticsCrashReporter;

public final class ApplicationModule {

    public final AnalyticsTracker2 provideErrorPolicy() {
        // Returns whatever AnalyticsTrackerHolder.getTracker() returns rather than a new instance.
        return AnalyticsTracker2.AnalyticsTrackerHolder.getTracker();
    }

    public final CrashReporter provideCrashReporter() {
        return new FirebaseCrashlyticsCrashReporter();
    }
}
