package app.di;

import http.HttpClient;
import javax.inject.Provider;
import util.NonNullUnwrapper;

public abstract class ConfigClientFactory implements Provider {
    public static HttpClient provideClient(LocationModule module) {
        // Delegates to the module and passes the result through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideClient());
    }
}
