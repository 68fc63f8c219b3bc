/*
 * Turns each order state into a mode label, choosing the coupon label when the view model's coupon
 * check passes and the normal label otherwise; ModeMappingFlow attaches it to a source flow.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderState
import resource.ModeResourceIds
import uimodel.ModeLabel

internal class ModeMappingCollector(
    private val downstream: FlowCollector<ModeLabel>,
    private val viewModel: OrderInfoSetupTopPremiumFragmentViewModel,
) : FlowCollector<OrderState> {
    override suspend fun emit(value: OrderState) {
        // The label follows the view model's coupon rule, evaluated fresh on every state.
        val resId = if (viewModel.isCouponUsable(value)) {
            ModeResourceIds.couponMode
        } else {
            ModeResourceIds.normalMode
        }
        // One label is emitted for every incoming state, so equal consecutive labels are not
        // filtered out here.
        downstream.emit(ModeLabel.of(resId))
    }
}
