/*
 * Wraps a flow of booking changes so that each collection sends upstream values through
 * RideChangeFilterCollector, which forwards only the changes it accepts.
 */
package jp.soldario.userapp.domain.usecase.top

import app.rx.Change
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RideChangeFilter(
  private val upstream: Flow<Change<MyBookingItemWrapper, MyBookingItemWrapper>>
) : Flow<Change<MyBookingItemWrapper, MyBookingItemWrapper>> {
  override suspend fun collect(
    collector: FlowCollector<Change<MyBookingItemWrapper, MyBookingItemWrapper>>
  ) {
    upstream.collect(RideChangeFilterCollector(collector))
  }
}
