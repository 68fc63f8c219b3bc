/*
 * Supplies the Retrofit API service by passing its arguments to
 * RepositoryModule.createBaseSystemApiService; dagger's checkNotNullFromProvides throws a
 * NullPointerException if the module returns null.
 */
package api.client;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import app.core.StringResources;

import javax.inject.Provider;

import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService;

import okhttp3.OkHttpClient;

public abstract class ApiServiceProvider implements Provider {
  public static RetrofitBaseSystemApiService provideApiService(RepositoryModule module,
      StringResources resources, OkHttpClient client, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(module.createBaseSystemApiService(resources, client, moshi));
  }
}
