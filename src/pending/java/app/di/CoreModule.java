package app.di;

import Hc.E_2;
import Hc.X_2;

/**
 * Core 実行コンテキストを提供するモジュール
 */
public final class CoreModule {

  /**
   * Core 実行コンテキストを提供
   */
  public E_2 provideCoreExecutor() {
    // Hands out the static field X_2.a instead of creating an instance per call.
    return X_2.a;
  }
}
