package app.di;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * coroutine Dispatcher を提供します。
 */
public abstract class DispatcherProvider implements k7.a_2 {
  /**
   * CoroutineDispatcher の実装を提供
   */
  public static CoroutineDispatcher provide(final DispatcherModule dispatcherModule) {
    // Passes the module's result through w5.c_2.c and creates nothing here.
    return w5.c_2.c(dispatcherModule.provideDispatcher());
  }
}
