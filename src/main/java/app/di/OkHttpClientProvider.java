/*
 * Static provider that has NetworkModule build the plain OkHttpClient around the given
 * BaseSystemAuthInterceptor.
 */
package app.di;

import jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthInterceptor;
import okhttp3.OkHttpClient;

/**
 * OkHttpClient を提供
 */
public abstract class OkHttpClientProvider implements dagger.internal.Factory {
  /**
   * OkHttpClient の実装を提供
   */
  public static OkHttpClient provide(final NetworkModule networkModule,
      final BaseSystemAuthInterceptor baseSystemAuthInterceptor) {
    // checkNotNullFromProvides throws if the module returns null, so injection never sees a null
    // client.
    return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(baseSystemAuthInterceptor));
  }
}
