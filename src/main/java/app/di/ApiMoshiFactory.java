package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

public abstract class ApiMoshiFactory implements Provider {
    public static Moshi provideApiMoshi(ClockModule module) {
        // Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideApiMoshi());
    }
}
