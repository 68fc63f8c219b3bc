/*
 * Supplies the main API service from NetworkApiFactory.createSoldarioApiService, the one builder
 * of the three that puts ResponseConverterFactory ahead of Moshi; checkNotNullFromProvides throws
 * if the factory yields null instead of a service.
 */
package app.network.api;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import app.core.StringResources;

import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SoldarioApiServiceProvider implements Provider {
    public static RetrofitSoldarioApiService provideSoldarioApiService(NetworkApiFactory networkApiFactory, StringResources stringResources, OkHttpClient client, Moshi moshi) {
        RetrofitSoldarioApiService createSoldarioApiService = networkApiFactory.createSoldarioApiService(stringResources, client, moshi);
        return (RetrofitSoldarioApiService) Preconditions.checkNotNullFromProvides(createSoldarioApiService);
    }
}
