/*
 * Static provider that forwards resources, an OkHttpClient and a Moshi to NetworkModule to build
 * the Retrofit service under the OAuth/ path.
 */
package app.di;

import app.core.StringResources;
import com.squareup.moshi.Moshi;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService;
import okhttp3.OkHttpClient;

/**
 * OAuth 用 RetrofitBaseSystemAuthService を提供
 */
public abstract class RetrofitBaseSystemAuthServiceProvider implements dagger.internal.Factory {
  /**
   * OAuth 用 RetrofitBaseSystemAuthService を提供
   */
  public static RetrofitBaseSystemAuthService provide(final NetworkModule networkModule,
      final StringResources resources, final OkHttpClient httpClient, final Moshi moshi) {
    // The injected OkHttpClient decides which interceptors and authenticator the OAuth calls use;
    // a null result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideRetrofitBaseSystemAuthService(
        resources,
        httpClient,
        moshi
    ));
  }
}
