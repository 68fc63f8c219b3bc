package di.mirairo;

import app.core.StringResources;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.data.api.mirairo.MirairoApiService;

public abstract class MirairoApiServiceFactory implements Provider {
    public static MirairoApiService createComponent(MapModule provider, StringResources dep0, OkHttpClient dep1, Moshi dep2) {
        // Arguments pass to the module in order: resources, client, moshi. Preconditions
        // handles the result.
        return (MirairoApiService) Preconditions.checkNotNullFromProvides(provider.provideMirairoApiService(dep0, dep1, dep2));
    }
}
