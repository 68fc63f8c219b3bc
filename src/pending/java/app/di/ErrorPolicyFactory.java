package app.di;

import analytics.AnalyticsTracker2;

import javax.inject.Provider;
import util.NonNullUnwrapper;

public abstract class ErrorPolicyFactory implements Provider {
    public static AnalyticsTracker2 provideErrorPolicy(ApplicationModule module) {
        // Delegates to the module and passes the result through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideErrorPolicy());
    }
}
