package app.di;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import app.network.AuthInterceptor;
import app.network.SoldarioAuthInterceptor;
import app.network.UserAgentInterceptor;
import dagger.internal.Preconditions;

import jp.soldario.userapp.domain.repository.api.okhttp.SoldarioAuthenticator;

public abstract class ApiAuthClientFactory implements Provider {
    public static OkHttpClient provideAuthClient(ClockModule module,
                                               SoldarioAuthenticator authenticator,
                                               SoldarioAuthInterceptor authorizationInterceptor,
                                               AuthInterceptor checkerInterceptor,
                                               UserAgentInterceptor userAgentInterceptor) {
        // Passes the authenticator and the three interceptors straight to the module, whose
        // builder adds them in the order authorization, checker, user-agent; the result goes
        // through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideAuthClient(authenticator, authorizationInterceptor, checkerInterceptor, userAgentInterceptor));
    }
}
