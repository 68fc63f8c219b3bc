package app.di;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import app.network.UserAgentInterceptor;
import dagger.internal.Preconditions;

public abstract class ApiClientFactory implements Provider {
    public static OkHttpClient provideApiClient(ClockModule module,
                                              UserAgentInterceptor userAgentInterceptor) {
        // Delegates to the module with the user-agent interceptor and passes the result through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideApiClient(userAgentInterceptor));
    }
}
