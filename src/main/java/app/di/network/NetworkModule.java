/*
 * Builds the networking objects: an OkHttpClient with 25-second connect, read and write timeouts,
 * and a Retrofit service whose base URL comes from a string resource and whose calls run on the
 * given client. The two Dagger provider classes in this package call these methods.
 */
package app.di.network;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService;

import app.di2.ResourceIds;

import app.core.StringResources;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class NetworkModule {
    public final OkHttpClient createHttpClient() {
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(25L, TimeUnit.SECONDS)
            .readTimeout(25L, TimeUnit.SECONDS)
            .writeTimeout(25L, TimeUnit.SECONDS)
            .build();
        return client;
    }

    public final RetrofitZenmedexApiService createZenmedexApiService(StringResources stringResources, OkHttpClient client) {
        Intrinsics.checkNotNullParameter(stringResources, "resources");
        Intrinsics.checkNotNullParameter(client, "client");
        // Retrofit needs a base URL before build; the resource value must be a URL Retrofit
        // accepts, including a trailing slash on its path, or building throws.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(stringResources.getString(ResourceIds.zenmedexApiBaseUrl))
            .client(client)
            .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b…ent)\n            .build()");
        // Retrofit generates a proxy that implements the interface; the cast only restores the
        // type lost through the Object variable.
        Object service = retrofit.create(RetrofitZenmedexApiService.class);
        return (RetrofitZenmedexApiService) service;
    }
}
