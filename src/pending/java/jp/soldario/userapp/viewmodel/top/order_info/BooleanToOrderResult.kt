package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Function
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupTopViewModel.UiActions
import optional.OrderResult
import optional.OrderResultMapper

/**
 * Maps a boolean flag onto the recommended or not-recommended action, wrapped so it can join other
 * result streams.
 */
internal object BooleanToOrderResult : Function<Boolean, OrderResult> {

    override fun apply(t: Boolean): OrderResult = t.toOption()

    private fun Boolean.toOption(): OrderResult =
            if (this) OrderResultMapper.wrap(UiActions.Recommended)
            else OrderResultMapper.wrap(UiActions.NotRecommended)
}
