/*
 * Pairs an order status with the Option's content, taken as nullable through getOrNull.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.Option

suspend fun <T> pairOrderStatus(
    orderStatus: OrderStatus2,
    option: Option<T>
): Pair<OrderStatus2, T?> {
    return orderStatus to option.getOrNull()
}
