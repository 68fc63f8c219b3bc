/*
 * Reads the value held in an OrderResult back out as a UiActions.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Function
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupTopViewModel.UiActions
import jp.soldario.userapp.util.OrderResult

internal object OrderResultToUiActions : Function<OrderResult, UiActions> {

    override fun apply(t: OrderResult): UiActions = t.unwrapActions()

    /**
     * The cast throws ClassCastException if the unwrapped value is not a UiActions, for example an
     * Area produced by ServiceAreaToOrderResult.
     */
    private fun OrderResult.unwrapActions(): UiActions = unwrap() as UiActions
}
