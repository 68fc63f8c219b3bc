/*
 * Emits a stored order only if enabled, its reserve code is NORMAL and it is not yet checked.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<OrderModel>.collectReservedOrder(
    enabled: Boolean,
    orderOrEmpty: Option<Any?>
) {
    // An empty option or a null value stops here before any check.
    val order = orderOrEmpty.orNull() as OrderModel? ?: return

    if ((enabled && order.reserveCode == ReserveCode.NORMAL) && !order.orderChecked) {
        emit(order)
    }
}
