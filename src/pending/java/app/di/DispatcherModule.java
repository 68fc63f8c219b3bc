package app.di;

import Hc.L_2;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * coroutine Dispatcher を提供します。
 */
public final class DispatcherModule {

  /**
   * CoroutineDispatcher を提供
   */
  public CoroutineDispatcher provideDispatcher() {
    // The dispatcher choice lives in L_2.b(); this module adds no configuration.
    return L_2.b();
  }
}
