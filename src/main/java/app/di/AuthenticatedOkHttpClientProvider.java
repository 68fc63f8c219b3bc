/*
 * Static provider that has NetworkModule build the authenticated OkHttpClient, passing the
 * BaseSystemAuthenticator and BearerTokenInterceptor straight through.
 */
package app.di;

import app.network.BearerTokenInterceptor;
import jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthenticator;
import okhttp3.OkHttpClient;

/**
 * 認証付き OkHttpClient を提供
 */
public abstract class AuthenticatedOkHttpClientProvider implements dagger.internal.Factory {
  /**
   * 認証付き OkHttpClient の実装を提供
   */
  public static OkHttpClient provide(final NetworkModule networkModule,
      final BaseSystemAuthenticator baseSystemAuthenticator,
      final BearerTokenInterceptor bearerTokenInterceptor) {
    // checkNotNullFromProvides throws if the module returns null, so a null client never reaches
    // an injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideAuthenticatedOkHttpClient(
        baseSystemAuthenticator,
        bearerTokenInterceptor)
    );
  }
}
