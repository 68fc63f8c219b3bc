/*
 * Maps each order state to its order type by calling orderType(), so a state stream becomes an
 * order-type stream.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function as l_2
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType

internal object OrderTypeReader : l_2<OrderState, OrderType> {
    override fun apply(values: OrderState): OrderType {
        return values.orderType()
    }
}
