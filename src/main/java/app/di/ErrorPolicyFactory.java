package app.di;

import analytics.AnalyticsTracker2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public abstract class ErrorPolicyFactory implements Provider {
    public static AnalyticsTracker2 provideErrorPolicy(ApplicationModule module) {
        // Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideErrorPolicy());
    }
}
