/*
 * Combines an order status, two flags and a NormalOrder into a Triple of the order's enabled
 * state, the effective second flag and a ButtonState; it works as an RxJava Function4 combiner.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import button.ButtonState
import io.reactivex.rxjava3.functions.Function4 as h_2
import order.NormalOrder
import jp.soldario.userapp.state.OrderStatus2

internal object OrderStateCombiner: h_2<OrderStatus2, Boolean, Boolean, NormalOrder, Triple<Boolean, Boolean, ButtonState>> {
    // 無効な注文では二つ目のフラグを常にtrueとして扱う
    private fun buildState(orderState: OrderStatus2, primaryFlag: Boolean, secondaryFlag: Boolean, normalOrder: NormalOrder): Triple<Boolean, Boolean, ButtonState> {
        val enabled: Boolean = normalOrder.order.isEnabled()
        // Example: a disabled order with secondaryFlag false yields (false, true,
        // ButtonState(primaryFlag, true, orderState)), while an enabled order passes secondaryFlag
        // through in both places.
        return Triple(enabled, if (enabled) { secondaryFlag } else true, ButtonState(primaryFlag, if (enabled) { secondaryFlag } else true, orderState))
    }

    override fun apply(orderState: OrderStatus2, primaryFlag: Boolean, secondaryFlag: Boolean, normalOrder: NormalOrder): Triple<Boolean, Boolean, ButtonState> {
        return buildState(orderState, primaryFlag, secondaryFlag, normalOrder)
    }
}
