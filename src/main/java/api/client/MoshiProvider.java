/*
 * Hands out the Moshi instance from RepositoryModule.createMoshi and throws a NullPointerException
 * if it is null.
 */
package api.client;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public abstract class MoshiProvider implements Provider {
  public static Moshi provideMoshi(RepositoryModule receiver) {
    return ((Moshi)Preconditions.checkNotNullFromProvides(receiver.createMoshi()));
  }
}
