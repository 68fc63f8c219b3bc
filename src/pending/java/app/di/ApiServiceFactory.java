package app.di;

import app.core.StringResources;
import http.HttpClient;
import javax.inject.Provider;
import util.NonNullUnwrapper;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioService;

public abstract class ApiServiceFactory implements Provider {
    public static RetrofitSoldarioService provideService(ClockModule module, StringResources resources,
                                                      HttpClient client, Moshi moshi) {
        // Builds the main service from the module with the injected arguments and passes it
        // through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideService(resources, client, moshi));
    }
}
