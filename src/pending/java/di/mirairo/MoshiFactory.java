package di.mirairo;

import javax.inject.Provider;

import app.util.NonNullUnwrapper;

import com.squareup.moshi.Moshi;

public abstract class MoshiFactory implements Provider {
    public static Moshi createComponent(MapModule provider) {
        // Delegates to the module and passes the result through NonNullUnwrapper.
        return (Moshi) NonNullUnwrapper.unwrap(provider.provideMoshi());
    }
}
