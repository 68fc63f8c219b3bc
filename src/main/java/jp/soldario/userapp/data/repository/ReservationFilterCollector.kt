/*
 * Forwards an upstream Pair unchanged only when its Choice is SecondChoice and its OrderType is
 * RESERVATION; every other pair is dropped.
 */
package jp.soldario.userapp.data.repository

import choice.Choice
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.FlowCollector

class ReservationFilterCollector(
  private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

  override suspend fun emit(value: Any) {
    (value as Pair<Choice, OrderType>).run {
      if (first is Choice.SecondChoice) {
        if (second == OrderType.RESERVATION) {
          collector.emit(value)
        }
      }
    }
  }
}
