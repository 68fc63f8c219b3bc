/*
 * Static provider that forwards resources, an OkHttpClient and a Moshi to NetworkModule to build
 * the Retrofit service under api/v1/.
 */
package app.di;

import app.core.StringResources;
import com.squareup.moshi.Moshi;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService;
import okhttp3.OkHttpClient;

/**
 * 基本システム用 RetrofitBaseSystemService を提供
 */
public abstract class RetrofitBaseSystemServiceProvider implements dagger.internal.Factory {
  /**
   * 基本システム用 RetrofitBaseSystemService を提供
   */
  public static RetrofitBaseSystemService provide(final NetworkModule networkModule,
      final StringResources resources, final OkHttpClient httpClient, final Moshi moshi) {
    // The injected client decides how these API calls are authenticated, and the module builds a
    // new Retrofit each time this runs.
    return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideRetrofitBaseSystemService(
        resources,
        httpClient,
        moshi
    ));
  }
}
