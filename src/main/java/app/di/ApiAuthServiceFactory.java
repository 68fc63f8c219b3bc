package app.di;

import app.core.StringResources;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService;

public abstract class ApiAuthServiceFactory implements Provider {
    public static RetrofitSoldarioAuthService provideAuthService(ClockModule module,
                                                              StringResources resources,
                                                              OkHttpClient client,
                                                              Moshi moshi) {
        // Builds the auth service from the module with the injected resources, client and Moshi,
        // then passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideAuthService(resources, client, moshi));
    }
}
