/*
 * Builds the Mirairo network stack: an OkHttp client with an auth header interceptor and an
 * authenticator, a default Moshi, and a Retrofit-made MirairoApiService. provideMirairoApiService
 * takes the client and Moshi that the other two methods return, along with string resources for
 * the base URL.
 */
package di.mirairo;

import app.auth.interceptor.AuthHeaderInterceptor;

import app.core.StringResources;

import app.di2.ResourceIds;

import okhttp3.OkHttpClient;

import app.network.moshi.MoshiConverterFactory;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import jp.soldario.userapp.data.api.mirairo.MirairoApiService;
import jp.soldario.userapp.data.api.mirairo.MirairoAuthenticator;

public final class MapModule {

    public final OkHttpClient provideOkHttpClient(AuthHeaderInterceptor mirairoAccessTokenInterceptor, MirairoAuthenticator mirairoAuthenticator) {
        Intrinsics.checkNotNullParameter(mirairoAccessTokenInterceptor, "mirairoAccessTokenInterceptor");
        Intrinsics.checkNotNullParameter(mirairoAuthenticator, "mirairoAuthenticator");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 25 seconds.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The interceptor runs on every request, and OkHttp asks the authenticator for new
        // credentials when a response demands authentication.
        return builder.connectTimeout(25L, timeUnit).readTimeout(25L, timeUnit).writeTimeout(25L, timeUnit)
                .addInterceptor(mirairoAccessTokenInterceptor)
                .authenticator(mirairoAuthenticator).build();
    }

    public final Moshi provideMoshi() {
        Moshi build = new Moshi.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .build()");
        return build;
    }

    public final MirairoApiService provideMirairoApiService(StringResources resources, OkHttpClient client, Moshi moshi) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The base URL is the resource string plus "v1/", so service paths resolve under that
        // segment; calls are subscribed on RxJava's io scheduler, and JSON is parsed leniently by
        // Moshi.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(resources.getString(ResourceIds.MIRAIRO_BASE_URL) + "v1/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .client(client)
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026ent)\n            .build()");
        // Retrofit returns a generated implementation of the interface whose calls go through the
        // client and converter set above.
        return (MirairoApiService) retrofit.create(MirairoApiService.class);
    }
}
