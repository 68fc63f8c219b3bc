package app.di;

import http.HttpClient;
import javax.inject.Provider;
import app.network.AuthInterceptor;
import network.AuthorizationInterceptor;
import app.network.UserAgentInterceptor;
import util.NonNullUnwrapper;

import jp.soldario.userapp.domain.repository.api.okhttp.SoldarioAuthenticator;

public abstract class ApiAuthClientFactory implements Provider {
    public static HttpClient provideAuthClient(ClockModule module,
                                               SoldarioAuthenticator authenticator,
                                               AuthorizationInterceptor authorizationInterceptor,
                                               AuthInterceptor checkerInterceptor,
                                               UserAgentInterceptor userAgentInterceptor) {
        // Passes the authenticator and the three interceptors straight to the module, whose
        // builder adds them in the order authorization, checker, user-agent; the result goes
        // through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideAuthClient(authenticator, authorizationInterceptor, checkerInterceptor, userAgentInterceptor));
    }
}
