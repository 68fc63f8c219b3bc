/*
 * Maps a Boolean to a wrapped UiActions value. True gives Recommended and false gives
 * NotRecommended, so both inputs produce a result built with Optionals.of.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Function
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupTopViewModel.UiActions
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

internal object BooleanToOrderResult : Function<Boolean, OrderResult> {

    override fun apply(t: Boolean): OrderResult = t.toOption()

    private fun Boolean.toOption(): OrderResult =
            if (this) Optionals.of(UiActions.Recommended)
            else Optionals.of(UiActions.NotRecommended)
}
