package app.di;

import javax.inject.Provider;
import util.NonNullUnwrapper;

import com.squareup.moshi.Moshi;

public abstract class ApiMoshiFactory implements Provider {
    public static Moshi provideApiMoshi(ClockModule module) {
        // Delegates to the module and passes the result through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideApiMoshi());
    }
}
