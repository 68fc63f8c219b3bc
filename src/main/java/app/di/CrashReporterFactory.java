package app.di;

import crash.CrashReporter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public abstract class CrashReporterFactory implements Provider {
    public static CrashReporter provideCrashReporter(ApplicationModule module) {
        // Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideCrashReporter());
    }
}
