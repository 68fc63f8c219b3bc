/*
 * Rx mapping function that picks the pin animation for an order type by delegating to
 * PinAnimations.forOrderType.
 */
package jp.soldario.userapp.viewmodel.top.map

import app.map.state.PinAnimations
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderType

object OrderTypeToCategoryMapper : Function<OrderType, PinAnimations> {
    override fun apply(orderType: OrderType): PinAnimations =
        PinAnimations.forOrderType(orderType)

}
