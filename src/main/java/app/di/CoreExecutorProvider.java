package app.di;

import kotlinx.coroutines.CoroutineScope;

/**
 * Core 実行コンテキストを提供します。
 */
public abstract class CoreExecutorProvider implements dagger.internal.Factory {
  /**
   * Core 実行コンテキストの実装を提供
   */
  public static CoroutineScope provide(final CoreModule coreModule) {
    // Passes the module's result through dagger.internal.Preconditions.checkNotNullFromProvides and creates nothing here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideCoreExecutor());
  }
}
