package app.di;

import Hc.E_2;

/**
 * Core 実行コンテキストを提供します。
 */
public abstract class CoreExecutorProvider implements k7.a_2 {
  /**
   * Core 実行コンテキストの実装を提供
   */
  public static E_2 provide(final CoreModule coreModule) {
    // Passes the module's result through w5.c_2.c and creates nothing here.
    return w5.c_2.c(coreModule.provideCoreExecutor());
  }
}
