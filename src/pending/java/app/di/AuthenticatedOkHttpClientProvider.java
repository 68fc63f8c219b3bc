package app.di;

import app.network.BearerTokenInterceptor;
import jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthenticator;
import okhttp3.OkHttpClient;

/**
 * 認証付き OkHttpClient を提供
 */
public abstract class AuthenticatedOkHttpClientProvider implements k7.a_2 {
  /**
   * 認証付き OkHttpClient の実装を提供
   */
  public static OkHttpClient provide(final NetworkModule networkModule,
      final BaseSystemAuthenticator baseSystemAuthenticator,
      final BearerTokenInterceptor bearerTokenInterceptor) {
    // Builds a fresh client on every call. Unlike OkHttpClientProvider, 401 responses go to the
    // authenticator, and every call passes the bearer-token interceptor.
    return w5.c_2.c(networkModule.provideAuthenticatedOkHttpClient(
        baseSystemAuthenticator,
        bearerTokenInterceptor)
    );
  }
}
