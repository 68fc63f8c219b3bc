package app.di;

import crash.CrashReporter;
import javax.inject.Provider;
import util.NonNullUnwrapper;

public abstract class CrashReporterFactory implements Provider {
    public static CrashReporter provideCrashReporter(ApplicationModule module) {
        // Delegates to the module and passes the result through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideCrashReporter());
    }
}
