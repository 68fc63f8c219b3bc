package app.di;

import inject.DependencyProvider;
import util.NonNullUnwrapper;

import com.squareup.moshi.Moshi;

public abstract class ApiMoshiFactory implements DependencyProvider {
    public static Moshi provideApiMoshi(ClockModule module) {
        // Delegates to the module and passes the result through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideApiMoshi());
    }
}
