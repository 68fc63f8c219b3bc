/*
 * Dagger provider that returns the Moshi built by NetworkModule.createMoshi and throws a
 * NullPointerException if that is null.
 */
package di.business;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class MoshiModule implements Provider {
    public static Moshi provideMoshi(NetworkModule networkModule) {
        return (Moshi) Preconditions.checkNotNullFromProvides(networkModule.createMoshi());
    }
}
