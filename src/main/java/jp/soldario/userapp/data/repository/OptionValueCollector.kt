/*
 * Unwraps each upstream value as an Option and forwards its getOrNull result, dropping no
 * emissions, null included.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class OptionValueCollector(
  private val collector: FlowCollector<Any?>
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    (value as Option<*>).getOrNull().run {
      collector.emit(this)
    }
  }
}
