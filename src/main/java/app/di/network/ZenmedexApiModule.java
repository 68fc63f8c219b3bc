/*
 * Static Dagger provider that delegates to NetworkModule.createZenmedexApiService with the given
 * resources and client, and fails rather than passing a null service on to injected code.
 */
package app.di.network;

import okhttp3.OkHttpClient;

import jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService;

import dagger.internal.Factory;

import app.core.StringResources;

public abstract class ZenmedexApiModule implements Factory {
    public static RetrofitZenmedexApiService provideZenmedexApiService(NetworkModule networkModule, StringResources stringResources, OkHttpClient client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.createZenmedexApiService(stringResources, client));
    }
}
