package app.di.network;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService;

import app.di2.ResourceIds;

import app.core.StringResources;

import kotlin.jvm.internal.Intrinsics;

import xd.s_2;

public final class NetworkModule {
    /**
     * Builds one HTTP client with three 25-second timeouts.
     */
    public final OkHttpClient createHttpClient() {
        OkHttpClient client = new OkHttpClient.Builder()
            .f(25L, TimeUnit.SECONDS)
            .M(25L, TimeUnit.SECONDS)
            .V(25L, TimeUnit.SECONDS)
            .d();
        return client;
    }

    /**
     * The base URL comes from a string resource, so changing the endpoint only needs a resource
     * change.
     */
    public final RetrofitZenmedexApiService createZenmedexApiService(StringResources stringResources, OkHttpClient client) {
        Intrinsics.checkNotNullParameter(stringResources, "resources");
        Intrinsics.checkNotNullParameter(client, "client");
        s_2 retrofit = new s_2.b_2()
            .d(stringResources.getString(ResourceIds.zenmedexApiBaseUrl))
            .g(client)
            .e();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b…ent)\n            .build()");
        // Retrofit builds the API implementation at runtime from the interface annotations.
        Object service = retrofit.c(RetrofitZenmedexApiService.class);
        return (RetrofitZenmedexApiService) service;
    }
}
