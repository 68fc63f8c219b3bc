/*
 * Wraps a UiActions as an OrderResult, the reverse of OrderResultToUiActions. This lets actions
 * flow through stages that are typed on OrderResult.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Function
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupTopViewModel.UiActions
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

internal object UiActionsToOrderResult : Function<UiActions, OrderResult> {

    override fun apply(t: UiActions): OrderResult = t.toOption()

    private fun UiActions.toOption(): OrderResult = Optionals.of(this)
}
