/*
 * Static provider for the Moshi that StorageModule configures for default-payment data.
 */
package app.di;

import com.squareup.moshi.Moshi;

/**
 * デフォルト支払い方法用 DefaultPayMoshi を提供します。
 */
public abstract class DefaultPayMoshiProvider implements dagger.internal.Factory {
  /**
   * デフォルト支払い方法用 DefaultPayMoshi の実装を提供
   */
  public static Moshi provide(final StorageModule storageModule) {
    // Each call asks the module again, which builds a new Moshi.
    return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideDefaultPayMoshi());
  }
}
