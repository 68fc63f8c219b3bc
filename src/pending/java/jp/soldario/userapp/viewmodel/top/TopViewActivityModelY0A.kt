/*
 * RxJava Function that pairs each incoming OrderData, unchanged, with the car type captured at
 * construction.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.persist.CarType
import uh.OrderData

// From class: TopViewActivityModel
internal class TopViewActivityModelY0A(
    val `$carType`: CarType
) : Function<OrderData, Pair<OrderData, CarType>> {
  public override fun apply(order: OrderData): Pair<OrderData, CarType> = order to `$carType`
}
