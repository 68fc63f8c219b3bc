/*
 * Supplies the plain OkHttpClient, whose only interceptor is the user-agent one, from
 * NetworkApiFactory.createHttpClient; checkNotNullFromProvides throws if the factory returns null.
 */
package app.network.api;

import okhttp3.OkHttpClient;

import app.network.UserAgentInterceptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class HttpClientProvider implements Provider {
    public static OkHttpClient provideHttpClient(NetworkApiFactory networkApiFactory, UserAgentInterceptor userAgentInterceptor) {
        OkHttpClient createHttpClient = networkApiFactory.createHttpClient(userAgentInterceptor);
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(createHttpClient);
    }
}
