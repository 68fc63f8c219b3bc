package app.di;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * coroutine Dispatcher を提供します。
 */
public final class DispatcherModule {

  /**
   * CoroutineDispatcher を提供
   */
  public CoroutineDispatcher provideDispatcher() {
    // The dispatcher choice lives in Dispatchers.getIO(); this module adds no configuration.
    return Dispatchers.getIO();
  }
}
