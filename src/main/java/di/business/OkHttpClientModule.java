/*
 * Dagger provider that passes the authenticator, the bearer token interceptor and the user agent
 * interceptor to NetworkModule.createOkHttpClient. It returns the resulting client and throws a
 * NullPointerException if the factory returns null.
 */
package di.business;

import okhttp3.OkHttpClient;

import app.network.UserAgentInterceptor;

import app.network.BearerTokenInterceptor;

import jp.soldario.userapp.data.api.soldario_business.SoldarioBusinessApiAuthenticator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class OkHttpClientModule implements Provider {
    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, SoldarioBusinessApiAuthenticator soldarioBusinessApiAuthenticator, BearerTokenInterceptor userTokenInterceptor, UserAgentInterceptor userAgentInterceptor) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(networkModule.createOkHttpClient(soldarioBusinessApiAuthenticator, userTokenInterceptor, userAgentInterceptor));
    }
}
