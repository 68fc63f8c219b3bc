/*
 * Builds the authenticated OkHttpClient by handing the authenticator and the three interceptors to
 * NetworkApiFactory.createAuthenticatedHttpClient in the same order it takes them. A null client
 * from the factory is rejected by Dagger's checkNotNullFromProvides, which throws rather than
 * returning it.
 */
package app.network.api;

import okhttp3.OkHttpClient;

import app.network.AuthInterceptor;
import app.network.SoldarioAuthInterceptor;
import app.network.UserAgentInterceptor;

import jp.soldario.userapp.domain.repository.api.okhttp.SoldarioAuthenticator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class AuthenticatedHttpClientProvider implements Provider {
    public static OkHttpClient provideAuthenticatedHttpClient(NetworkApiFactory networkApiFactory, SoldarioAuthenticator soldarioApiAuthenticator, SoldarioAuthInterceptor soldarioAuthInterceptor, AuthInterceptor authInterceptor, UserAgentInterceptor userAgentInterceptor) {
        OkHttpClient createAuthenticatedHttpClient = networkApiFactory.createAuthenticatedHttpClient(soldarioApiAuthenticator, soldarioAuthInterceptor, authInterceptor, userAgentInterceptor);
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(createAuthenticatedHttpClient);
    }
}
