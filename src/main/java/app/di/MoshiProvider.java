/*
 * Static provider for the adapter-configured Moshi built by NetworkModule; a null result throws in
 * checkNotNullFromProvides.
 */
package app.di;

import com.squareup.moshi.Moshi;

/**
 * Moshi を提供します。
 */
public abstract class MoshiProvider implements dagger.internal.Factory {
  /**
   * Moshi の実装を提供
   */
  public static Moshi provide(final NetworkModule networkModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideMoshi());
  }
}
