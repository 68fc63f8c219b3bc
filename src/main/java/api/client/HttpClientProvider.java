/*
 * Supplies the OkHttp client built by RepositoryModule.createHttpClient around the auth
 * interceptor, with no authenticator; a null result throws a NullPointerException.
 */
package api.client;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthInterceptor;

import okhttp3.OkHttpClient;

public abstract class HttpClientProvider implements Provider {
  public static OkHttpClient provideHttpClient(RepositoryModule module,
      BaseSystemAuthInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(module.createHttpClient(interceptor));
  }
}
