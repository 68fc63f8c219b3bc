/*
 * Wraps an upstream flow so each collection unwraps Option values through a new
 * OptionValueCollector2.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OptionValueFlow2(
  private val upstream: Flow<Any>
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(OptionValueCollector2(collector))
  }
}
