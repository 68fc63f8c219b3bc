package app.di;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * Core 実行コンテキストを提供するモジュール
 */
public final class CoreModule {

  /**
   * Core 実行コンテキストを提供
   */
  public CoroutineScope provideCoreExecutor() {
    // Hands out the static field GlobalScope.INSTANCE instead of creating an instance per call.
    return GlobalScope.INSTANCE;
  }
}
