package app.di;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * coroutine Dispatcher を提供します。
 */
public abstract class DispatcherProvider implements dagger.internal.Factory {
  /**
   * CoroutineDispatcher の実装を提供
   */
  public static CoroutineDispatcher provide(final DispatcherModule dispatcherModule) {
    // Passes the module's result through dagger.internal.Preconditions.checkNotNullFromProvides and creates nothing here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(dispatcherModule.provideDispatcher());
  }
}
