package app.di;

import app.core.StringResources;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioService;

public abstract class ApiServiceFactory implements Provider {
    public static RetrofitSoldarioService provideService(ClockModule module, StringResources resources,
                                                      OkHttpClient client, Moshi moshi) {
        // Builds the main service from the module with the injected arguments and passes it
        // through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideService(resources, client, moshi));
    }
}
