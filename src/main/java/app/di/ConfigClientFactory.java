package app.di;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public abstract class ConfigClientFactory implements Provider {
    public static OkHttpClient provideClient(LocationModule module) {
        // Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideClient());
    }
}
