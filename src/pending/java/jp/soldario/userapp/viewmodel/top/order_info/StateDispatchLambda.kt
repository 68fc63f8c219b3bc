/*
 * Routes one screen event to the view model sender for its kind, so each event kind reaches its
 * own stream.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.state.OrderType
import screen.DetailEvent
import screen.OrderTypeEvent
import screen.ScreenEvent

internal class StateDispatchLambda(
    private val event: ScreenEvent,
    private val viewModel: OrderInfoSetupTopPremiumFragmentViewModel,
) {
    suspend operator fun invoke() {
        // Order-type events are always sent paired with OrderType.NORMAL, and Reset carries no
        // data, so it emits Unit.
        when (event) {
            is ScreenEvent.Payment -> viewModel.paymentSender.emit(event.payment)
            is OrderTypeEvent -> viewModel.orderTypeSender.emit(
                Pair(
                    event.value,
                    OrderType.NORMAL,
                )
            )
            is DetailEvent -> viewModel.detailSender.emit(event.detail)
            is ScreenEvent.Reset -> viewModel.resetSender.emit(Unit)
        }
    }
}
