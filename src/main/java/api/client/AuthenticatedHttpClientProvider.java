/*
 * Supplies the OkHttp client that carries both the authenticator and the bearer-token interceptor,
 * built by RepositoryModule.createAuthenticatedHttpClient; checkNotNullFromProvides turns a null
 * result into a NullPointerException.
 */
package api.client;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthenticator;

import app.network.BearerTokenInterceptor;

import okhttp3.OkHttpClient;

public abstract class AuthenticatedHttpClientProvider implements Provider {
  public static OkHttpClient provideAuthenticatedHttpClient(RepositoryModule module,
      BaseSystemAuthenticator authenticator, BearerTokenInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(module.createAuthenticatedHttpClient(authenticator, interceptor));
  }
}
