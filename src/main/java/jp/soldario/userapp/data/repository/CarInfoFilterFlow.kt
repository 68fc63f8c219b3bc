/*
 * Filters an upstream flow by routing each collection through a new CarInfoFilterCollector around
 * the downstream collector.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CarInfoFilterFlow(
  private val upstream: Flow<Any>
) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect(CarInfoFilterCollector(collector))
  }
}
