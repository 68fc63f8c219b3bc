/*
 * Sits between an upstream flow and a downstream collector, passing accepted changes on unchanged
 * and dropping the rest, without buffering or reordering.
 */
package jp.soldario.userapp.domain.usecase.top

import app.rx.Change
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.util.Maybe
import kotlinx.coroutines.flow.FlowCollector

class RideChangeFilterCollector(
  private val downstream: FlowCollector<Change<MyBookingItemWrapper, MyBookingItemWrapper>>
) : FlowCollector<Change<MyBookingItemWrapper, MyBookingItemWrapper>> {
  override suspend fun emit(value: Change<MyBookingItemWrapper, MyBookingItemWrapper>) {
    val previous: Maybe<MyBookingItemWrapper> = value.previous
    // The new order model sits in current.second.first, while the earlier order date comes from
    // previous.first.
    val next: OrderModel = value.current.second.first
    // 前回値がなければ未確認の注文のとき、あれば注文日時が前回より後のときだけ流す
    if (
      when {
        // Because the comparison is strict, an equal order date counts as not newer, and that
        // change is dropped.
        previous.isNone() -> !next.orderChecked
        else -> previous.unwrap().first.orderDate < next.orderDate
      }
    ) {
      downstream.emit(value)
    }
  }
}
