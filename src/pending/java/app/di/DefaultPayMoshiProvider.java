package app.di;

import com.squareup.moshi.Moshi;

/**
 * デフォルト支払い方法用 DefaultPayMoshi を提供します。
 */
public abstract class DefaultPayMoshiProvider implements k7.a_2 {
  /**
   * デフォルト支払い方法用 DefaultPayMoshi の実装を提供
   */
  public static Moshi provide(final StorageModule storageModule) {
    // A new Moshi is built on every call and is separate from the network one.
    return w5.c_2.c(storageModule.provideDefaultPayMoshi());
  }
}
