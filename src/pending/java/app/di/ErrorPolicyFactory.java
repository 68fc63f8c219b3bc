package app.di;

import analytics.AnalyticsTracker2;

import inject.DependencyProvider;
import util.NonNullUnwrapper;

public abstract class ErrorPolicyFactory implements DependencyProvider {
    public static AnalyticsTracker2 provideErrorPolicy(ApplicationModule module) {
        // Delegates to the module and passes the result through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideErrorPolicy());
    }
}
