package di.mirairo;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

public abstract class MoshiFactory implements Provider {
    public static Moshi createComponent(MapModule provider) {
        // Delegates to the module and passes the result through Preconditions.
        return (Moshi) Preconditions.checkNotNullFromProvides(provider.provideMoshi());
    }
}
