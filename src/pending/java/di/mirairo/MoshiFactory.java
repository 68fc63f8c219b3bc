package di.mirairo;

import app.di.DependencyProvider;

import app.util.NonNullUnwrapper;

import com.squareup.moshi.Moshi;

public abstract class MoshiFactory implements DependencyProvider {
    public static Moshi createComponent(MapModule provider) {
        // Delegates to the module and passes the result through NonNullUnwrapper.
        return (Moshi) NonNullUnwrapper.unwrap(provider.provideMoshi());
    }
}
