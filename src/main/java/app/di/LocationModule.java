/*
 * Builds the pieces for the config endpoints: a Moshi with no registered adapters, a client with
 * the API clients' 25-second timeouts, and two Retrofit services on configBaseUrl. Unlike
 * ClockModule, no "v1/" is appended, so the resource string itself must end in a slash.
 */
package app.di;

import app.core.StringResources;
import app.di2.ResourceIds;
import okhttp3.OkHttpClient;
import app.network.moshi.MoshiConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.data.api.soldario_config.SoldarioConfigApiService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioConfigService;

import java.util.concurrent.TimeUnit;

public final class LocationModule {

    /**
     * Only Moshi's built-in adapters are available here; none of the domain-type adapters from
     * ClockModule.provideApiMoshi are registered.
     */
    public final Moshi provideMoshi() {
        return new Moshi.Builder().build();
    }

    /**
     * None of the interceptors or the authenticator used by ClockModule's clients are added; only
     * the timeouts match.
     */
    public final OkHttpClient provideClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
                .build();
    }

    public final RetrofitSoldarioConfigService provideConfigService(StringResources resources,
                                                                 OkHttpClient client,
                                                                 Moshi moshi) {
        // Uses the RxJava 2 adapter on the io scheduler like the API services, so its methods can
        // return RxJava 2 types. The base URL is the raw resource string.
        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl(resources.getString(ResourceIds.configBaseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .build();
        return retrofitClient.create(RetrofitSoldarioConfigService.class);

    }

    /**
     * The suspending config service (config.json and the other documents) on the same configBaseUrl; its calls
     * suspend, so no call adapter is added.
     */
    public final SoldarioConfigApiService provideSoldarioConfigApiService(StringResources resources,
                                                                       OkHttpClient client,
                                                                       Moshi moshi) {
        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl(resources.getString(ResourceIds.configBaseUrl))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .build();
        return retrofitClient.create(SoldarioConfigApiService.class);
    }
}
