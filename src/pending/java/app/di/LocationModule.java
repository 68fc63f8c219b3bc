package app.di;

import app.core.StringResources;
import app.di2.ResourceIds;
import http.HttpClient;
import app.network.moshi.MoshiConverterFactory;
import calladapter.CallAdapterFactory;
import xd.RetrofitClient;
import schedule.SchedulerProvider;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioConfigService;

import java.util.concurrent.TimeUnit;

public final class LocationModule {

    /**
     * No custom adapters are registered, unlike the API Moshi in ClockModule.
     */
    public final Moshi provideMoshi() {
        return new Moshi.Builder().build();
    }

    public final HttpClient provideClient() {
        // Connect, read and write each time out after 25 seconds; no interceptors or authenticator
        // are added.
        return new HttpClient.HttpClientBuilder()
                .connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
                .build();
    }

    public final RetrofitSoldarioConfigService provideConfigService(StringResources resources,
                                                                 HttpClient client,
                                                                 Moshi moshi) {
        // The base URL is taken from configBaseUrl as is, with no "v1/" suffix; calls are adapted
        // onto the io scheduler.
        RetrofitClient retrofitClient = new RetrofitClient.RetrofitBuilder()
                .baseUrl(resources.getString(ResourceIds.configBaseUrl))
                .addCallAdapterFactory(CallAdapterFactory.create(SchedulerProvider.ioScheduler()))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .build();
        return retrofitClient.create(RetrofitSoldarioConfigService.class);

    }
}
