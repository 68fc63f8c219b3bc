package app.di;

import crash.CrashReporter;
import inject.DependencyProvider;
import util.NonNullUnwrapper;

public abstract class CrashReporterFactory implements DependencyProvider {
    public static CrashReporter provideCrashReporter(ApplicationModule module) {
        // Delegates to the module and passes the result through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideCrashReporter());
    }
}
