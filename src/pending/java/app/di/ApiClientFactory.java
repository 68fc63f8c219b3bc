package app.di;

import http.HttpClient;
import javax.inject.Provider;
import app.network.UserAgentInterceptor;
import util.NonNullUnwrapper;

public abstract class ApiClientFactory implements Provider {
    public static HttpClient provideApiClient(ClockModule module,
                                              UserAgentInterceptor userAgentInterceptor) {
        // Delegates to the module with the user-agent interceptor and passes the result through
        // NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideApiClient(userAgentInterceptor));
    }
}
