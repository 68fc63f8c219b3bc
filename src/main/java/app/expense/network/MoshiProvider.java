/*
 * Static factory that returns the Moshi built by SessionModule.provideMoshi, throwing through
 * Dagger's provides check if the result is null.
 */
package app.expense.network;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class MoshiProvider implements Provider {

    public static Moshi get(SessionModule instance) {
        return (Moshi) Preconditions.checkNotNullFromProvides(instance.provideMoshi());
    }
}
