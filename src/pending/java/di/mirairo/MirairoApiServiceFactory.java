package di.mirairo;

import app.core.StringResources;

import javax.inject.Provider;

import app.network.http.HttpClient;

import app.util.NonNullUnwrapper;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.data.api.mirairo.MirairoApiService;

public abstract class MirairoApiServiceFactory implements Provider {
    public static MirairoApiService createComponent(MapModule provider, StringResources dep0, HttpClient dep1, Moshi dep2) {
        // Arguments pass to the module in order: resources, client, moshi. NonNullUnwrapper
        // handles the result.
        return (MirairoApiService) NonNullUnwrapper.unwrap(provider.provideMirairoApiService(dep0, dep1, dep2));
    }
}
