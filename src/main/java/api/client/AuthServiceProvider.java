/*
 * Supplies the OAuth Retrofit service by passing its arguments to
 * RepositoryModule.createBaseSystemAuthService; checkNotNullFromProvides rejects a null result
 * with a NullPointerException rather than handing it to the dependency graph.
 */
package api.client;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import app.core.StringResources;

import javax.inject.Provider;

import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService;

import okhttp3.OkHttpClient;

public abstract class AuthServiceProvider implements Provider {
  public static RetrofitBaseSystemApiAuthService provideAuthService(RepositoryModule module,
      StringResources resources, OkHttpClient client, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(module.createBaseSystemAuthService(resources, client, moshi));
  }
}
