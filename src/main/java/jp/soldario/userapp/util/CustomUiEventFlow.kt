package jp.soldario.userapp.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps values emitted while nobody is subscribed and sends them once a subscriber appears.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CustomUiEventFlow<T>(
  private val actual: MutableSharedFlow<T>, scope: CoroutineScope
) : MutableSharedFlow<T> by actual {

  private val buffer = ArrayDeque<T>()
  private val mutex = Mutex()

  init {
    scope.launch {
      // Only the change between having and lacking subscribers matters; collectLatest cancels a
      // flush in progress if subscribers drop to zero.
      actual.subscriptionCount.map { it > 0 }.distinctUntilChanged().collectLatest { hasSubscriber ->
        if (hasSubscriber) {
          mutex.withLock {
            while (true) {
              // Drains in arrival order until empty, holding the lock so a concurrent emit cannot
              // overtake buffered values.
              val data: T = buffer.removeFirstOrNull() ?: break
              actual.emit(data)
            }
          }
        }
      }
    }
  }

  override suspend fun emit(value: T) {
    // The buffer is only touched under the lock, which the flush holds while it drains.
    mutex.withLock {
      if (subscriptionCount.value <= 0) {
        buffer.add(value)
      } else {
        actual.emit(value)
      }
    }
  }
}
