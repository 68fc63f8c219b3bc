package app.di;

import inject.DependencyProvider;
import util.NonNullUnwrapper;

import com.squareup.moshi.Moshi;

public abstract class ConfigMoshiFactory implements DependencyProvider {
    public static Moshi provideMoshi(LocationModule module) {
        // Delegates to the module and passes the result through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideMoshi());
    }
}
