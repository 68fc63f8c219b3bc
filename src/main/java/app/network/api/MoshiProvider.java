/*
 * Supplies the Moshi instance built by NetworkApiFactory.createMoshi, throwing through
 * checkNotNullFromProvides if it is null.
 */
package app.network.api;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class MoshiProvider implements Provider {
    public static Moshi provideMoshi(NetworkApiFactory networkApiFactory) {
        Moshi createMoshi = networkApiFactory.createMoshi();
        return (Moshi) Preconditions.checkNotNullFromProvides(createMoshi);
    }
}
