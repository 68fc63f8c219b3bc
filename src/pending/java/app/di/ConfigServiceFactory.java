package app.di;

import app.core.StringResources;
import http.HttpClient;
import javax.inject.Provider;
import util.NonNullUnwrapper;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioConfigService;

public abstract class ConfigServiceFactory implements Provider {
    public static RetrofitSoldarioConfigService provideConfigService(LocationModule module,
                                                                  StringResources resources,
                                                                  HttpClient client,
                                                                  Moshi moshi) {
        // Builds the config service from the module with the injected resources, client and Moshi,
        // then passes it through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideConfigService(resources, client, moshi));
    }
}
