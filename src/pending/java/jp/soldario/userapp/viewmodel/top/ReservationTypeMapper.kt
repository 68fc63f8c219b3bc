/*
 * Rx mapper that reads the order type out of an OrderState.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function as l_2
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType

object ReservationTypeMapper : l_2<OrderState, OrderType> {
    override fun apply(it: OrderState): OrderType {
        return it.type
    }
}
