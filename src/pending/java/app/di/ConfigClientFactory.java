package app.di;

import http.HttpClient;
import inject.DependencyProvider;
import util.NonNullUnwrapper;

public abstract class ConfigClientFactory implements DependencyProvider {
    public static HttpClient provideClient(LocationModule module) {
        // Delegates to the module and passes the result through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideClient());
    }
}
