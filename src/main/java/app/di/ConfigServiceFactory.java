package app.di;

import app.core.StringResources;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioConfigService;

public abstract class ConfigServiceFactory implements Provider {
    public static RetrofitSoldarioConfigService provideConfigService(LocationModule module,
                                                                  StringResources resources,
                                                                  OkHttpClient client,
                                                                  Moshi moshi) {
        // Builds the config service from the module with the injected resources, client and Moshi,
        // then passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideConfigService(resources, client, moshi));
    }
}
